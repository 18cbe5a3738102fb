/*
 * Drives a login screen that serves several app user types. A saved JSON list of user types
 * decides which type is active, whether the branch field and the forgot-password link appear, and
 * which hints the fields show. The show and branchShow flags track the saved-account and branch
 * dropdown panels, and each toggle method reads and flips them. onCreate binds the views, wires
 * the field listeners, builds the user-type grid, then prefills the account from the launching
 * intent. On login the input is checked, the number goes into QtpayAppData, and phone and password
 * go to the inherited login request.
 */
package com.symevan.benefitcode.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.CompleteUserInfoAdapter;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.AppUserTypeBean;
import com.symevan.benefitcode.presenter.UsercenterPresenter;
import com.symevan.benefitcode.utils.PhoneinfoUtils;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.view.MyGridView;

import java.util.List;

/**
 * Login screen built on the inherited presenter, which supplies the saved account list, the agency
 * list, the branch lookup, the login request and the input helpers used here.
 */
public class LoginPageActivity extends UsercenterPresenter {

    @BindView(R.id.lp_et_username)
    EditText et_user;
    @BindView(R.id.lp_et_password)
    EditText et_password;
    @BindView(R.id.lp_iv_remenber)
    ImageView showlist_iv;
    @BindView(R.id.pw_iv_clear)
    ImageView pw_iv_clear;
    @BindView(R.id.user_iv_clear)
    ImageView user_iv_clear;
    @BindView(R.id.login_listview)
    ListView lv_remenber;
    @BindView(R.id.login_user_select)
    LinearLayout linear_list;
    @BindView(R.id.lp_et_branch)
    EditText et_branch;
    @BindView(R.id.branch_iv_clear)
    ImageView branch_iv_clear;
    @BindView(R.id.lp_iv_branch)
    ImageView showbranchlist_iv;
    @BindView(R.id.lp_branch)
    LinearLayout lp_branch;
    @BindView(R.id.login_branch_listview)
    ListView lv_branch;
    @BindView(R.id.login_branch_select)
    LinearLayout linear_branch_list;

    /**
     * Id of the chosen branch agency; empty means none is chosen yet. Editing the account resets
     * it, and onTextChanged on the branch field may fill it.
     */
    private String agencyId = "";

    private String phone;
    private String pwd;
    /**
     * Password-visibility flag. ToClosePassWord reads it to pick the input type, then inverts it,
     * so it holds the state the next toggle will undo.
     */
    private boolean is_see = false;
    /**
     * True while the saved-account panel is open. changeListVisibility opens the panel only when
     * this is false, so setting it to true before a call forces the panel closed.
     */
    private boolean show=false;
    /**
     * Same open/closed toggle as show, but for the branch panel and changeBranchListVisibility.
     */
    private boolean branchShow = false;
    /**
     * Set by showBranchNameOrNot from the active user type. It decides whether the account must be
     * a valid phone number with a branch, and whether typing triggers a branch lookup.
     */
    private boolean isBranchType = false;

    private HorizontalScrollView horizontalScrollView;
    public static int MAX_DISPALY_COLUMES = 3;
    private CompleteUserInfoAdapter completeUserInfoAdapter;
    private BranchListAdapter branchlistAdapter;
    private UserListAdapter userlistAdapter;
    private List<AppUserTypeBean.DataBean.ResultListBean> appUserTypeList;
    private GridView gridView;

    @OnClick(R.id.lp_btn)
    void dologin(){
        doUmeng("frb0001_001");
        ToLogin();
    }

    @OnClick(R.id.lp_forgetpasswod)
    void ForgetPassword(){
        FindPassword();
    }

    /**
     * Forcing branchShow to true first makes changeBranchListVisibility close the branch panel, so
     * the two panels are never open together. The saved-account panel then toggles.
     */
    @OnClick(R.id.lp_iv_remenber)
    void doshow(){
        initUserList(getAppUserType() + "account.obj");
        branchShow = true;
        changeBranchListVisibility();
        changeListVisibility();
    }

    @OnClick(R.id.lp_iv_branch)
    void doBranchShow(){
        // Branch lookup needs a valid phone number, so the panel opens only for one. show is set
        // first so the account panel closes before the branch panel toggles.
        String phone = et_user.getText().toString();
        if(StringUnit.checkPhoneNumValid(phone.toString())){
            show = true;
            changeListVisibility();
            changeBranchListVisibility();
        }else {
            showToast("请输入11位有效手机号");
        }
    }

    @OnClick(R.id.lp_iv_see)
    void doshowpw(){
        ToClosePassWord();
    }

    @OnClick(R.id.pw_iv_clear)
    void clearEdittext(){
        clearInput(et_password);
    }

    @OnClick(R.id.lp_rl_go_back)
    void doclose(){
        finish();
    }

    @OnClick(R.id.user_iv_clear)
    void clearUserNum(){
        // A cleared account voids any branch picked for it, so the branch text, the agency list
        // and the branch panel are reset as well.
        clearInput(et_user);
        branchShow = false;
        clearInput(et_branch);
        if(getAgencyIdList() != null){
            getAgencyIdList().clear();
        }
        linear_branch_list.setVisibility(View.GONE);
        showbranchlist_iv.setImageResource(getViewId("mipmap", "start_select"));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rebate_login);
        ButterKnife.bind(this);

        // initView must run before getData: showBranchNameOrNot(0) sets isBranchType, which
        // getData tests before asking for branches.
        initView();
        getData();
    }


    private void initView(){
        initEditText();
        showBranchNameOrNot(0);
        initHorizontalScrollView();
    }

    private void getData(){
        Bundle bundle = getIntent().getExtras();
        // Prefills the account passed as "zhanghao". A branch lookup is requested only when the
        // active type uses branches and the value is a valid phone number.
        if (null != bundle) {
            String zhanghao = bundle.getString("zhanghao");
            if (zhanghao == null||"".equals(zhanghao)){
                return;
            }else{
                et_user.setText(zhanghao);
                if(StringUnit.checkPhoneNumValid(zhanghao) && isBranchType){
                    GetAgencyIdRequest(zhanghao,et_branch);
                }
            }
        }
    }

    private void processGridviewItemClicked(int position){
        completeUserInfoAdapter.notifyDataSetChanged();
        clearViewContent(position);
    }

    /**
     * Resets the form for the user type at position. Setting both panel flags to true closes both
     * panels. Setting is_see to true makes the ToClosePassWord call below leave the password
     * masked and is_see false.
     */
    public void clearViewContent(int position){
        branchShow = true;
        show = true;
        is_see = true;
        changeBranchListVisibility();
        changeListVisibility();
        showBranchNameOrNot(position);
        clearInput(et_user);
        clearInput(et_branch);
        clearInput(et_password);
        et_user.setFocusableInTouchMode(true);
        et_user.requestFocus();
        ToClosePassWord();

        if (completeUserInfoAdapter != null) {
            completeUserInfoAdapter.setHilightedItem(position);
            completeUserInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the stored user-type JSON and applies entry pos. Empty or missing JSON, or an empty
     * list, hides the branch row and its divider. Otherwise the entry's isShowAgency value of "1"
     * shows the branch row, and isShowPassword "1" shows the forgot-password link. The agency id
     * in QtpayAppData is cleared on every call, because a branch chosen under one type must not
     * carry over to another.
     */
    private void showBranchNameOrNot(int pos){
        String strJson = PreferenceUtil.getInstance(this).getString("AppUserInfo", "");
        QtpayAppData.getInstance(this).setAgencyId("");
        if (strJson == null || strJson.isEmpty()) {
            isBranchType = false;
            lp_branch.setVisibility(View.GONE);
            getViewById("lp_tv_line1").setVisibility(View.GONE);
        }else {
            Gson gson = new Gson();
            // appUserTypeList is kept in a field, because initHorizontalScrollView builds the grid
            // adapter from it and the touch listener reads its size.
            appUserTypeList = gson.fromJson(strJson, new TypeToken<List<AppUserTypeBean.DataBean.ResultListBean>>() {}.getType());

            if(appUserTypeList != null && appUserTypeList.size() > 0){
                if("1".equals(appUserTypeList.get(pos).getIsShowAgency())){
                    isBranchType = true;
                    lp_branch.setVisibility(View.VISIBLE);
                    getViewById("lp_tv_line1").setVisibility(View.VISIBLE);

                }else{
                    isBranchType = false;
                    lp_branch.setVisibility(View.GONE);
                    getViewById("lp_tv_line1").setVisibility(View.GONE);
                }

                if("1".equals(appUserTypeList.get(pos).getIsShowPassword())){
                    getViewById("lp_forgetpasswod").setVisibility(View.VISIBLE);
                }else{
                    getViewById("lp_forgetpasswod").setVisibility(View.GONE);
                }

                // The chosen type's code and name are stored app-wide for use beyond this screen.
                QtpayAppData.getInstance(this).setLoginAppUserType(appUserTypeList.get(pos).getLoginAppUserType());
                QtpayAppData.getInstance(this).setLoginAppUserName(appUserTypeList.get(pos).getLoginAppUserName());
            } else {
                isBranchType = false;
                lp_branch.setVisibility(View.GONE);
                getViewById("lp_tv_line1").setVisibility(View.GONE);
            }

        }
        // Hints follow the final isBranchType, so they are set after every branch above.
        if(isBranchType){
            et_user.setHint(getResourceString("login_rtb_hint_name"));
            et_password.setHint(getResourceString("login_rtb_hint_pwd"));
        }else {
            et_user.setHint(getResourceString("login_hint_name"));
            et_password.setHint(getResourceString("login_hint_pwd"));
        }
    }

    /**
     * Builds one grid column per user type inside a horizontal scroll view. It relies on initView
     * having already called showBranchNameOrNot, which fills appUserTypeList; otherwise the
     * adapter gets a null list and no columns are sized.
     */
    private void initHorizontalScrollView() {

        // 新建一个completeUserInfoAdapter
        completeUserInfoAdapter = new CompleteUserInfoAdapter(this, appUserTypeList);
        completeUserInfoAdapter.setHilightedItem(0);
        gridView = (GridView) getViewById("app_icons_gridview");
        gridView.setAdapter(completeUserInfoAdapter);
        gridView.setHorizontalSpacing(0);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);

        if(appUserTypeList != null && appUserTypeList.size() >0 ){
            gridView.setNumColumns(appUserTypeList.size());
            int item_width;
            // Up to MAX_DISPALY_COLUMES types share the screen width evenly. For example, with a
            // 1080-pixel window and 2 types each column is 540 and the grid is 1080 wide. With
            // more types, each column gets a fixed fraction of the width and the grid grows wider
            // than the screen.
            if(appUserTypeList.size()<= MAX_DISPALY_COLUMES){
                item_width = PhoneinfoUtils.getWindowsWidth(this) / appUserTypeList.size();
            }else {
                item_width = PhoneinfoUtils.getWindowsWidth(this) / MyGridView.MAX_DISPALY_COLUMES;
            }
            int gridviewWidth = item_width * appUserTypeList.size();
            gridView.setColumnWidth(item_width);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            gridView.setLayoutParams(params);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                    processGridviewItemClicked(position);
                }
            });
        }

        horizontalScrollView = (HorizontalScrollView) getViewById("app_icons_hs");
        horizontalScrollView.setVisibility(View.VISIBLE);
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scrolling is only allowed when there are more items than fit on screen
                if(appUserTypeList != null && appUserTypeList.size() > MAX_DISPALY_COLUMES){
                    return false;
                }else {
                    return true;
                }
            }
        });
    }

    private void ToLogin() {
        // checkInput also stores phone and pwd, which sendUserInfo reads, so it must run first.
        if(checkInput()){
            sendUserInfo();
        }
    }

    private void sendUserInfo() {
        QtpayAppData.getInstance(CTX).setPhone(phone);
        QtpayAppData.getInstance(CTX).setMobileNo(phone);
        sendLoginRequestToServer(phone, pwd, false);
    }

    /**
     * Both clear icons are hidden on each toggle. After the input type changes, the caret is moved
     * back to the end of any text.
     */
    private void ToClosePassWord() {
        pw_iv_clear.setVisibility(View.GONE);
        user_iv_clear.setVisibility(View.GONE);
        if (is_see) {
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            findViewById(R.id.lp_iv_see).setBackgroundResource(R.mipmap.see_un);
            is_see = !is_see;
        } else {
            et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            et_password.setPressed(false);
            findViewById(R.id.lp_iv_see).setBackgroundResource(R.mipmap.see);
            is_see=!is_see;
        }
        Editable ea = et_password.getText();
        if (ea.toString() != null && ea.length() > 0) Selection.setSelection(ea, ea.length());
    }

    /**
     * Empty text fails before anything is sent. Branch-type logins also need an 11-digit valid
     * phone number and a branch name, checked in that order, so only the first problem found is
     * shown. Other logins accept any non-empty account. Prefixing with "" turns the text into a
     * new String held in the fields.
     */
    public boolean checkInput(){
        boolean ret = true;
        phone = ""+et_user.getText().toString();
        pwd = ""+et_password.getText().toString();
        String branch = et_branch.getText().toString();
        if(isBranchType){
            if (!StringUnit.checkPhoneNumValid(phone)) {
                showToast("请输入11位有效手机号");
                ret = false;
            }else if(branch == null ||"".equals(branch)){
                showToast(getResourceString("login_hint_branch"));
                ret = false;
            }else if (pwd == null||"".equals(pwd)) {
                showToast("请输入正确的密码");
                ret = false;
            }
        }else {
            if (phone == null||phone.length()==0) {
                showToast(getResources().getString(R.string.please_enter_correct_account));
                ret = false;
            }else if(pwd == null||"".equals(pwd)){
                showToast(getResources().getString(R.string.please_enter_pwd));
                ret = false;
            }
        }
        return ret;
    }

    public void changeListVisibility(){
        // Opens the panel only when it is closed and there are saved accounts. Any other call
        // closes it. The adapter and click listener are created once, then only refreshed.
        if(!show && getUserList() != null && getUserList().size() >0){
            show = true;
            showlist_iv.setImageResource(R.mipmap.start_select_up);
            linear_list.setVisibility(View.VISIBLE);
            if(userlistAdapter == null){
                userlistAdapter = new UserListAdapter();
                lv_remenber.setAdapter(userlistAdapter);
                lv_remenber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // Picking a saved account fills the field and closes the panel. Branch
                        // data found for the previous account is discarded.
                        et_user.setText(getUserList().get(arg2));
                        Editable ea = et_user.getText();
                        if (ea.toString() != null && ea.length() > 0) Selection.setSelection(ea, ea.length());
                        show = false;
                        showlist_iv.setImageResource(R.mipmap.start_select);
                        linear_list.setVisibility(View.GONE);

                        branchShow = false;
                        clearInput(et_branch);
                        if(getAgencyIdList() != null){
                            getAgencyIdList().clear();
                        }
                        linear_branch_list.setVisibility(View.GONE);
                        showbranchlist_iv.setImageResource(getViewId("mipmap", "start_select"));
                    }
                });
            }else{
                userlistAdapter.notifyDataSetChanged();
            }
        }else{
            show = false;
            showlist_iv.setImageResource(R.mipmap.start_select);
            linear_list.setVisibility(View.GONE);
        }
    }

    public void changeBranchListVisibility(){
        // Mirrors changeListVisibility for the agency list. The adapter is created on first open
        // and only refreshed after that.
        if(!branchShow && getAgencyIdList() != null && getAgencyIdList().size() >0){
            branchShow = true;
            showbranchlist_iv.setImageResource(R.mipmap.start_select_up);
            linear_branch_list.setVisibility(View.VISIBLE);

            if(branchlistAdapter == null){
                branchlistAdapter = new BranchListAdapter();
                lv_branch.setAdapter(branchlistAdapter);
                lv_branch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        et_branch.setText(getAgencyIdList().get(arg2).getAgencyName());
                        Editable ea = et_branch.getText();
                        if (ea.toString() != null && ea.length() > 0) Selection.setSelection(ea, ea.length());
                        branchShow = false;
                        showbranchlist_iv.setImageResource(R.mipmap.start_select);
                        linear_branch_list.setVisibility(View.GONE);
                        // Picking a branch records its agency id both locally and in QtpayAppData.
                        // The login path does not read this field directly.
                        agencyId = getAgencyIdList().get(arg2).getAgencyId();
                        QtpayAppData.getInstance(LoginPageActivity.this).setAgencyId(agencyId);
                    }
                });
            }else{
                branchlistAdapter.notifyDataSetChanged();
            }
        }else{
            branchShow = false;
            showbranchlist_iv.setImageResource(R.mipmap.start_select);
            linear_branch_list.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the account list under the same per-type name that doshow loads from, so the
        // accounts stay separate for each user type.
        saveUserList(et_user, getAppUserType() + "account.obj");
    }

    @Override
    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        if (editText == et_password) {
            if (s.length() == 0) {
                pw_iv_clear.setVisibility(View.GONE);
            } else {
                pw_iv_clear.setVisibility(View.VISIBLE);
            }
        }else if (editText == et_user) {
            // Any edit to the account drops the chosen agency. A valid phone number under a branch
            // type starts a new lookup. Any other non-empty text closes both panels and clears the
            // branch data.
            agencyId = "";
            if (s.length() > 0) {
                if (StringUnit.checkPhoneNumValid(s)&&isBranchType) {
                    GetAgencyIdRequest(s.toString(), et_branch);
                } else {
                    if(show){
                        show = false;
                        showlist_iv.setImageResource(getViewId("mipmap", "start_select"));
                        linear_list.setVisibility(View.GONE);
                    }
                    branchShow = false;
                    if(getAgencyIdList() != null){
                        getAgencyIdList().clear();
                    }
                    clearInput(et_branch);
                    linear_branch_list.setVisibility(View.GONE);
                    showbranchlist_iv.setImageResource(getViewId("mipmap", "start_select"));
                }
                user_iv_clear.setVisibility(View.VISIBLE);
            } else {
                user_iv_clear.setVisibility(View.GONE);
            }
        }else if (et_branch == editText) {
            // Auto-selects the only agency when the branch text changes while none is chosen. With
            // two or more agencies, the user must pick one from the panel.
            if("".equals(agencyId) && getAgencyIdList() != null && getAgencyIdList().size() == 1){
                agencyId = getAgencyIdList().get(0).getAgencyId();
                QtpayAppData.getInstance(this).setAgencyId(agencyId);
            }
        }
    }

    public void initEditText(){
        addTextChangedListener(et_password);
        addTextChangedListener(et_user);
        addTextChangedListener(et_branch);
        // Focus on one field hides the other field's clear icon and shows this field's icon when
        // it has text.
        et_user.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                pw_iv_clear.setVisibility(View.GONE);
                if(!"".equals(et_user.getText().toString())&&et_user.getText().toString()!=null){
                    user_iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                user_iv_clear.setVisibility(View.GONE);
                if(!"".equals(et_password.getText().toString())&&et_password.getText().toString()!=null) {
                    pw_iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void doUserListClick() {
        userlistAdapter.notifyDataSetChanged();
        // Once the saved list is emptied, the panel is closed and show is reset so a later toggle
        // starts from closed.
        if(getUserList().size() == 0){
            show = false;
            linear_list.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 8870 continues the login flow. 8871 resets the form to the first user type
        // and clears the agency list. Any other code goes to the superclass.
        if (resultCode == 8870) {
            doAfterLoginRequest();
        }else if(resultCode==8871){
            clearViewContent(0);
            clearAgencyList();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
