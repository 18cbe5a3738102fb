/*
 * Feeds a ListView with one editable row per SetRateInfo, each row holding a percent field and a
 * fixed-value field, each with its own minus and plus buttons. setAdapterList installs the list
 * and can fill each item's display strings from its defaults. getView shows or hides parts of the
 * row from the hasDaily and dailySwitch flags and the item's own fields, and it enables the
 * buttons by comparing the item's default against its min and max. Typed text goes through per-row
 * TextWatchers into the item and then out through Callback.inputchange. Button taps go to
 * Callback.click, with the row position stored in the view's tag. Which field has focus is kept as
 * flags on the items, so check and getView can restore it when rows are rebuilt.
 */
package com.symevan.benefitcode.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.bean.SetRateInfo;
import com.symevan.benefitcode.utils.Arith;
import com.symevan.benefitcode.utils.StringUtils;

import java.util.ArrayList;

/**
 * Serves as the one click listener shared by all four step buttons of every row, so a click is
 * told apart only by the clicked view and its position tag.
 */
public class SetRateAdapter extends BaseAdapter implements
        View.OnClickListener {
    Context mContext;
    ArrayList<SetRateInfo> mList;
    private ViewHolder finalViewHolder;
    /**
     * Called without a null check from the text watchers and from onClick, so every constructor
     * must be given a non-null callback.
     */
    private Callback mCallback;
    private int index = -1;

    private boolean isShow;

    /**
     * Leaves mList null, so getCount returns 0 and nothing is drawn until setAdapterList is
     * called.
     */
    public SetRateAdapter(Context context, Callback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Same as the two-argument constructor, and it also sets the business type that getView uses
     * to build the hint text.
     */
    public SetRateAdapter(Context context, Callback callback, String type) {
        this.mContext = context;
        this.mCallback = callback;
        this.type = type;
    }


    public SetRateAdapter(Context context, ArrayList<SetRateInfo> list,
                          Callback callback) {
        this.mContext = context;
        this.mList = list;
        this.mCallback = callback;
    }

    /**
     * Receives the adapter's output: inputchange for edits to either field, and click for the step
     * buttons.
     */
    public interface Callback {
        public void change(View v, String rate, String fix);
        public void change(int position, String rate, String fix);
        public void click(View v);
        /**
         * Gets the row position, the value already put through the Arith and StringUtils
         * conversion (or "" when the field is cleared), and "rate" or "fix" to say which field
         * changed.
         */
        public void inputchange(int position, String value, String TPR);
    }

    private String hasDaily = "0";// 是否一看日结编辑项
    private String dailySwitch = "0";// 日结是否开通  0 是未开通，1是开通
    /**
     * "COST" and "TERMFEE" wrap the item's hint in extra prompt text in getView. Any other value,
     * null included, shows the hint as it is.
     */
    private String type;//业务类型

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Both values are only compared against "1" in getView. This method does not refresh the list,
     * so call it before setAdapterList or call notifyDataSetChanged afterwards.
     */
    public void setDailySwitch(String hasDaily,String dailySwitch){
        this.hasDaily = hasDaily;
        this.dailySwitch = dailySwitch;
    }

    /**
     * With isShow true, every item's display strings are rebuilt from its defaults, so unsaved
     * edits are thrown away. With isShow false, whatever display strings the items already carry
     * are kept. The list must be non-null when isShow is true.
     */
    public void setAdapterList(ArrayList<SetRateInfo> list,boolean isShow){
        this.mList = list;
        this.isShow = isShow;
        if(isShow){
            for (int i = 0; i < mList.size(); i++) {
                // An empty default gives an empty field rather than a formatted zero. A non-empty
                // default is run through formatRateFee and then getPrettyNumber before it is
                // shown.
                if(TextUtils.isEmpty(mList.get(i).getPercentDeafult())){
                    mList.get(i).setPercentShowTemp("");
                }else {
                    mList.get(i).setPercentShowTemp(Arith.getPrettyNumber(StringUtils.formatRateFee(mList.get(i).getPercentDeafult())));
                }
                if(TextUtils.isEmpty(mList.get(i).getFixedValueDefault())){
                    mList.get(i).setFixedShowTemp("");
                }else {
                    mList.get(i).setFixedShowTemp(Arith.getPrettyNumber(StringUtils.formatRateFix(mList.get(i).getFixedValueDefault())));
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {

        // Returning 0 while no list is set keeps the ListView from calling getItem or getView
        // against the null mList.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {

        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable across setAdapterList calls.
        return i;
    }

    /**
     * A row is built in this order: visibility, then the old watchers are detached, then the text
     * and focus are restored, then new watchers are attached, then the hint text, then the button
     * enable states. This order matters because the text must be set while no watcher is
     * listening.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.set_rate_adapter_layout, null);
            viewHolder.set_rate_hint_tv = (TextView) view.findViewById(R.id.set_rate_hint_tv);
            viewHolder.percent_minus_tv = (TextView) view.findViewById(R.id.percent_minus_tv);
            viewHolder.percent_et = (EditText) view.findViewById(R.id.percent_et);
            viewHolder.percent_add_tv = (TextView) view.findViewById(R.id.percent_add_tv);
            viewHolder.fixedvalue_minus_tv = (TextView) view.findViewById(R.id.fixedvalue_minus_tv);
            viewHolder.fixedvalue_et = (EditText) view.findViewById(R.id.fixedvalue_et);
            viewHolder.fixedvalue_add_tv = (TextView) view.findViewById(R.id.fixedvalue_add_tv);

            // A temporary Integer tag. It is replaced by the row's TextWatcher further down, and
            // the instanceof checks there skip it on a freshly inflated row.
            viewHolder.percent_et.setTag(i);
            viewHolder.fixedvalue_et.setTag(i);
            viewHolder.percent_et.clearFocus();
            viewHolder.fixedvalue_et.clearFocus();
            viewHolder.desc_tv = (TextView) view.findViewById(R.id.desc_tv);
            viewHolder.rel_rate = (RelativeLayout) view.findViewById(R.id.rel_rate);
            viewHolder.fixedvalue_tv = (TextView) view.findViewById(R.id.fixedvalue_tv);
            viewHolder.percent_tv = (TextView) view.findViewById(R.id.percent_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final SetRateInfo line = mList.get(i);
        // When hasDaily is not "1", the whole row is shown without the description. Otherwise
        // buttonContorl, dailySwitch and watchStatus choose which of the two input groups appear.
        if("1".equals(hasDaily)){//是否有编辑日结项
            viewHolder.desc_tv.setText(line.getWordDesc());
            if("1".equals(line.getButtonContorl())){//控制日结描述的显示隐藏
                if ("1".equals(dailySwitch)) {//日结是否开通
                    viewHolder.rel_rate.setVisibility(View.VISIBLE);
                    // watchStatus "0" shows only the percent group and "1" shows only the fixed
                    // group, both with the description visible.
                    if ("0".equals(line.getWatchStatus())) {//根据费率还是定值来动态展示
                        viewHolder.desc_tv.setVisibility(View.VISIBLE);
                        viewHolder.percent_minus_tv.setVisibility(View.VISIBLE);
                        viewHolder.percent_et.setVisibility(View.VISIBLE);
                        viewHolder.percent_add_tv.setVisibility(View.VISIBLE);
                        viewHolder.percent_tv.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_tv.setVisibility(View.GONE);
                        viewHolder.fixedvalue_minus_tv.setVisibility(View.GONE);
                        viewHolder.fixedvalue_et.setVisibility(View.GONE);
                        viewHolder.fixedvalue_add_tv.setVisibility(View.GONE);
                    }else if("1".equals(line.getWatchStatus())){
                        viewHolder.desc_tv.setVisibility(View.VISIBLE);
                        viewHolder.percent_minus_tv.setVisibility(View.GONE);
                        viewHolder.percent_et.setVisibility(View.GONE);
                        viewHolder.percent_add_tv.setVisibility(View.GONE);
                        viewHolder.percent_tv.setVisibility(View.GONE);
                        viewHolder.fixedvalue_tv.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_minus_tv.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_et.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_add_tv.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.desc_tv.setVisibility(View.GONE);
                        viewHolder.percent_minus_tv.setVisibility(View.VISIBLE);
                        viewHolder.percent_et.setVisibility(View.VISIBLE);
                        viewHolder.percent_add_tv.setVisibility(View.VISIBLE);
                        viewHolder.percent_tv.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_tv.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_minus_tv.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_et.setVisibility(View.VISIBLE);
                        viewHolder.fixedvalue_add_tv.setVisibility(View.VISIBLE);
                    }
                }else{
                    viewHolder.rel_rate.setVisibility(View.GONE);
                    viewHolder.percent_minus_tv.setVisibility(View.VISIBLE);
                    viewHolder.percent_et.setVisibility(View.VISIBLE);
                    viewHolder.percent_add_tv.setVisibility(View.VISIBLE);
                    viewHolder.percent_tv.setVisibility(View.VISIBLE);
                    viewHolder.fixedvalue_tv.setVisibility(View.VISIBLE);
                    viewHolder.fixedvalue_minus_tv.setVisibility(View.VISIBLE);
                    viewHolder.fixedvalue_et.setVisibility(View.VISIBLE);
                    viewHolder.fixedvalue_add_tv.setVisibility(View.VISIBLE);
                    viewHolder.desc_tv.setVisibility(View.GONE);
                }
            }else {
                viewHolder.rel_rate.setVisibility(View.VISIBLE);
                viewHolder.desc_tv.setVisibility(View.GONE);
                viewHolder.percent_minus_tv.setVisibility(View.VISIBLE);
                viewHolder.percent_et.setVisibility(View.VISIBLE);
                viewHolder.percent_add_tv.setVisibility(View.VISIBLE);
                viewHolder.percent_tv.setVisibility(View.VISIBLE);
                viewHolder.fixedvalue_tv.setVisibility(View.VISIBLE);
                viewHolder.fixedvalue_minus_tv.setVisibility(View.VISIBLE);
                viewHolder.fixedvalue_et.setVisibility(View.VISIBLE);
                viewHolder.fixedvalue_add_tv.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.desc_tv.setVisibility(View.GONE);
            viewHolder.percent_minus_tv.setVisibility(View.VISIBLE);
            viewHolder.percent_et.setVisibility(View.VISIBLE);
            viewHolder.percent_add_tv.setVisibility(View.VISIBLE);
            viewHolder.percent_tv.setVisibility(View.VISIBLE);
            viewHolder.fixedvalue_tv.setVisibility(View.VISIBLE);
            viewHolder.fixedvalue_minus_tv.setVisibility(View.VISIBLE);
            viewHolder.fixedvalue_et.setVisibility(View.VISIBLE);
            viewHolder.fixedvalue_add_tv.setVisibility(View.VISIBLE);
            viewHolder.rel_rate.setVisibility(View.VISIBLE);
        }

        // A recycled row still carries the watcher from its previous position. If it were left
        // attached, the setText below would write this row's text into the other item and fire
        // inputchange with the wrong position.
        if (viewHolder.percent_et.getTag() instanceof TextWatcher) {
            viewHolder.percent_et.removeTextChangedListener((TextWatcher) viewHolder.percent_et.getTag());
        }
        if (viewHolder.fixedvalue_et.getTag() instanceof TextWatcher) {
            viewHolder.fixedvalue_et.removeTextChangedListener((TextWatcher) viewHolder.fixedvalue_et.getTag());
        }

        // Set while no watcher is attached, so filling the row does not count as user input or
        // call the callback.
        viewHolder.percent_et.setText(mList.get(i).getPercentShowTemp());
        viewHolder.fixedvalue_et.setText(mList.get(i).getFixedShowTemp());

        // Restores focus from the item flags that check sets, because recycling the view can move
        // focus to another row. The cursor is put at the end of the text.
        if(line.isRatefocus()){
            if(!viewHolder.percent_et.isFocused()){
                viewHolder.percent_et.requestFocus();
            }
            String temp = line.getPercentDeafult();
            viewHolder.percent_et.setSelection(viewHolder.percent_et.getText().length());
        }else if(viewHolder.percent_et.isFocused()){
            viewHolder.percent_et.clearFocus();
        }
        if(line.isFixfocus()){
            if(!viewHolder.fixedvalue_et.isFocused()){
                viewHolder.fixedvalue_et.requestFocus();
            }
            String temp = line.getFixedValueDefault();
            viewHolder.fixedvalue_et.setSelection(viewHolder.fixedvalue_et.getText().length());
        }else if(viewHolder.fixedvalue_et.isFocused()){
            viewHolder.fixedvalue_et.clearFocus();
        }

        // A final copy of the holder for the touch listeners below.
        final ViewHolder holder = viewHolder;
        viewHolder.percent_et.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On the finger lift, the old flag is read before check clears all flags. Focus is
                // only forced when this field was neither flagged nor focused, and the other field
                // of the same row is then cleared.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    boolean isFocus = line.isRatefocus();
                    check(i,"rate");
                    if (!isFocus && !holder.percent_et.isFocused()) {
                        holder.percent_et.requestFocus();
                        holder.percent_et.onWindowFocusChanged(true);
                        holder.fixedvalue_et.clearFocus();
                    }
                }
                // Returning false lets the EditText handle the touch itself, for example placing
                // the cursor and showing the keyboard.
                return false;
            }
        });

        viewHolder.fixedvalue_et.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    boolean isFocus = line.isFixfocus();
                    check(i,"fix");
                    if (!isFocus && !holder.fixedvalue_et.isFocused()) {
                        holder.fixedvalue_et.requestFocus();
                        holder.fixedvalue_et.onWindowFocusChanged(true);
                        holder.percent_et.clearFocus();
                    }
                }
                return false;
            }
        });

        // An anonymous subclass of SimpeTextWather, bound to this row's position and item. line is
        // the same object as mList.get(i), so the normalized value and the raw display text both
        // go to one item.
        TextWatcher ratewatcher = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores "" in both strings and still reports "" through
                // inputchange.
                if(TextUtils.isEmpty(s)){
                    line.setPercentTemp("");
                    mList.get(i).setPercentShowTemp("");
                }else {
                    // The stored value is converted with transferRateFee and a second argument of
                    // 10, then passed through getPrettyNumber. The display string keeps the raw
                    // typed text, so what the user typed comes back unchanged when the row is
                    // redrawn.
                    line.setPercentTemp(Arith.getPrettyNumber(StringUtils.transferRateFee(s.toString(),
                            10)));
                    mList.get(i).setPercentShowTemp(s.toString());
                }
                mCallback.inputchange(i,line.getPercentTemp(), "rate");
            }
        };
        // Mirrors the rate watcher for the fixed value: it converts with transferRateFix and
        // reports "fix" to inputchange.
        TextWatcher fixwatcher = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    line.setFixedValueTemp("");
                    mList.get(i).setFixedShowTemp("");
                }else {
                    line.setFixedValueTemp(Arith.getPrettyNumber(StringUtils.transferRateFix(s.toString())));
                    mList.get(i).setFixedShowTemp(s.toString());
                }
                mCallback.inputchange(i,line.getFixedValueTemp(), "fix");
            }
        };
        // Each watcher is also kept as the field's tag, so the next getView for this view can find
        // it and remove it.
        viewHolder.percent_et.addTextChangedListener(ratewatcher);
        viewHolder.percent_et.setTag(ratewatcher);
        viewHolder.fixedvalue_et.addTextChangedListener(fixwatcher);
        viewHolder.fixedvalue_et.setTag(fixwatcher);

        // The business type chooses the hint wording. Both special cases put the item's rate hint
        // between a prefix and a suffix.
        if("COST".equals(type)){
            viewHolder.set_rate_hint_tv.setText("请输入" + mList.get(i).getRate_hint()+"成本值");
        }else if("TERMFEE".equals(type)) {
            viewHolder.set_rate_hint_tv.setText("请输入终端" + mList.get(i).getRate_hint()+"费率");
        }else {
            viewHolder.set_rate_hint_tv.setText(mList.get(i).getRate_hint());
        }

        // The position tags let the Callback.click receiver tell which row a step button belongs
        // to.
        viewHolder.percent_minus_tv.setOnClickListener(this);
        viewHolder.percent_minus_tv.setTag(i);
        viewHolder.percent_add_tv.setOnClickListener(this);
        viewHolder.percent_add_tv.setTag(i);
        viewHolder.fixedvalue_minus_tv.setOnClickListener(this);
        viewHolder.fixedvalue_minus_tv.setTag(i);
        viewHolder.fixedvalue_add_tv.setOnClickListener(this);
        viewHolder.fixedvalue_add_tv.setTag(i);

        // Only items whose status is "1" can be edited. Any other status disables both groups and
        // greys all four buttons.
        if ("1".equals(mList.get(i).getStatus())) {
            // The checks run in order, so equal min and max locks the whole percent group, even
            // when the default lies outside the range. If not, the minus button is disabled when
            // min compares at or above the default, and the plus button when the default compares
            // at or above max.
            if (StringUtils.compareString(mList.get(i).getPercentMin(),
                    mList.get(i).getPercentMax()) == 0) {
                viewHolder.percent_minus_tv.setEnabled(false);
                viewHolder.percent_et.setEnabled(false);
                viewHolder.percent_add_tv.setEnabled(false);
                viewHolder.percent_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
                viewHolder.percent_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
            } else if (StringUtils.compareString(mList.get(i).getPercentMin(),mList.get(i).getPercentDeafult())>=0) {//最小费率>=默认费率
                viewHolder.percent_minus_tv.setEnabled(false);
                viewHolder.percent_et.setEnabled(true);
                viewHolder.percent_add_tv.setEnabled(true);
                viewHolder.percent_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
                viewHolder.percent_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
            } else if (StringUtils.compareString(mList.get(i).getPercentDeafult(), mList.get(i).getPercentMax()) >= 0) {
                viewHolder.percent_minus_tv.setEnabled(true);
                viewHolder.percent_et.setEnabled(true);
                viewHolder.percent_add_tv.setEnabled(false);
                viewHolder.percent_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
                viewHolder.percent_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
            } else {
                viewHolder.percent_minus_tv.setEnabled(true);
                viewHolder.percent_et.setEnabled(true);
                viewHolder.percent_add_tv.setEnabled(true);
                viewHolder.percent_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
                viewHolder.percent_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
            }

            // The fixed-value group follows the same order of checks, using the fixed min, max and
            // default.
            if (StringUtils.compareString(mList.get(i).getFixedValueMin(),mList.get(i).getFixedValueMax())==0) { //最小值==最大值
                viewHolder.fixedvalue_minus_tv.setEnabled(false);
                viewHolder.fixedvalue_et.setEnabled(false);
                viewHolder.fixedvalue_add_tv.setEnabled(false);
                viewHolder.fixedvalue_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
                viewHolder.fixedvalue_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
            } else if (StringUtils.compareString(mList.get(i).getFixedValueMin(),mList.get(i).getFixedValueDefault())>=0) { //最小值>=默认值
                viewHolder.fixedvalue_minus_tv.setEnabled(false);
                viewHolder.fixedvalue_et.setEnabled(true);
                viewHolder.fixedvalue_add_tv.setEnabled(true);
                viewHolder.fixedvalue_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
                viewHolder.fixedvalue_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
            } else if (StringUtils.compareString(mList.get(i).getFixedValueDefault(),mList.get(i).getFixedValueMax())>=0) { //默认值>=最大值
                viewHolder.fixedvalue_minus_tv.setEnabled(true);
                viewHolder.fixedvalue_et.setEnabled(true);
                viewHolder.fixedvalue_add_tv.setEnabled(false);
                viewHolder.fixedvalue_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
                viewHolder.fixedvalue_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
            } else {
                viewHolder.fixedvalue_minus_tv.setEnabled(true);
                viewHolder.fixedvalue_et.setEnabled(true);
                viewHolder.fixedvalue_add_tv.setEnabled(true);
                viewHolder.fixedvalue_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
                viewHolder.fixedvalue_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.public_blue));
            }
        } else {
            viewHolder.percent_minus_tv.setEnabled(false);
            viewHolder.percent_et.setEnabled(false);
            viewHolder.percent_add_tv.setEnabled(false);
            viewHolder.fixedvalue_minus_tv.setEnabled(false);
            viewHolder.fixedvalue_et.setEnabled(false);
            viewHolder.fixedvalue_add_tv.setEnabled(false);
            viewHolder.percent_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
            viewHolder.percent_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
            viewHolder.fixedvalue_minus_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
            viewHolder.fixedvalue_add_tv.setBackgroundColor(mContext.getResources().getColor(R.color.bg_public));
        }
        return view;
    }

    /**
     * Clears both focus flags on every item and then sets the one that was asked for, so at most
     * one field in the whole list is marked. A TPR other than "rate" or "fix" just clears them
     * all.
     */
    private void check(int i,String TPR){
        for(SetRateInfo l:mList){
            l.setRatefocus(false);
            l.setFixfocus(false);
        }
        if("rate".equals(TPR)){
            mList.get(i).setRatefocus(true);
        }else if("fix".equals(TPR)){
            mList.get(i).setFixfocus(true);
        }
    }

    /**
     * Passes the tapped step button straight to the callback. Its tag holds the row position set
     * in getView.
     */
    @Override
    public void onClick(View view) {
        mCallback.click(view);
    }

    /**
     * Cached child views of one row, kept as the row view's tag so that recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        public TextView set_rate_hint_tv;//描述tv
        public TextView percent_minus_tv; //减号
        public EditText percent_et; //费率值
        public TextView percent_tv; //%
        public TextView percent_add_tv; //加号
        public TextView fixedvalue_minus_tv;//减号
        public EditText fixedvalue_et;//定值
        public TextView fixedvalue_tv;//元
        public TextView fixedvalue_add_tv;//加号

        public TextView desc_tv;
        public RelativeLayout rel_rate;
    }

}
