/*
 * Edits a list of rate rows in one of two modes chosen by the intent's settype. "COST" sets the
 * cost of agency agentbranchid and includes a daily-settlement switch. "TERMFEE" sets the fee for
 * a range of terminal numbers. initModule asks the presenter for limits, and the presenter calls
 * back doRefreshRateList and doRefreshSwitch to fill the adapter and the switch. The adapter
 * reports button taps and typed values through the Callback methods, which pass them to
 * calculateRate or changListValue on the inherited rateList. The confirm button checks every row
 * before packing and sending.
 */
package com.symevan.benefitcode.ui.terminalrate;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.adapter.SetRateAdapter;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.SetRateInfo;
import com.symevan.benefitcode.presenter.SetFeePresenter;
import com.symevan.benefitcode.utils.LogUtil;

import java.util.ArrayList;

/**
 * 设置费率步骤 2
 */
public class TerminalSetRateStep2 extends SetFeePresenter implements SetRateAdapter.Callback{
	
	//---------------------费率------------------------------------------

	private TextView set_rate_hint_tv;
	private RelativeLayout daily_layout;
	private Button activity_next_bt;
	private ListView details_listview;
	LinearLayout have_other_layout;
	private Switch mSwitch; //*日结开关
	/**
	 * Built at field initialization with this activity as both context and callback, so its
	 * callbacks can reach the activity's methods.
	 */
	private SetRateAdapter setRateAdapter =new SetRateAdapter(this,this);
	private ArrayList<SetRateInfo> list = new ArrayList<SetRateInfo>();
	
	private String agentname = "";
	private String agentbranchid  = "";
	private String settype  = "";
	private String titleName = "";
	private String strList ;
	private String strTermList ;
	
	private String startNum = "";
	private String endNum  = "";
	private String count = "";
	
	@Override
	public void initModule() {
		super.initModule();
		getIntentData();
	}
	
	private void getIntentData(){
		// Expects the starting intent to carry extras. Missing keys give null strings, so a null
		// settype matches neither branch and no limits are requested.
		Bundle bundle = getIntent().getExtras();
		agentname = bundle.getString("agentname");
		agentbranchid  = bundle.getString("agentbranchid");
		settype = bundle.getString("settype");
		startNum = bundle.getString("startNum");
		endNum  = bundle.getString("endNum");
		count= bundle.getString("count");
		
		if("COST".equals(settype)){
			// In COST mode the agency name itself is used as the page title.
			config("set_rate_step2", agentname);
			getCostLimit(QtpayAppData.getInstance(this).getBranchId(),agentbranchid);
			// The switch is looked up only in COST mode, so mSwitch is set only there and
			// initDailySwitch depends on it.
			mSwitch = (Switch) this.getViewById("voice_switch");
		}else if("TERMFEE".equals(settype)){
			config("set_rate_step2", "set_rate_title",true);
			getFeeLimit(QtpayAppData.getInstance(this).getBranchId(),agentbranchid);
		}
	}
	
	/**
	 * Sets the checked state before adding the listener, so on the first call the starting value
	 * is not reported as a user toggle.
	 */
	private void initDailySwitch(boolean switches){
		mSwitch.setChecked(switches);
		mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					// The inherited isSetDaily holds "1" or "0" and is sent with setCost on
					// confirm.
					isSetDaily="1";
				}else{
					isSetDaily="0";
				}
				//根据开关显示日结界面和费率的第三行布局
				setRateAdapter.setDailySwitch("1", isSetDaily);
				// Redraws the rows so the adapter's switch-dependent layout takes effect.
				setRateAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void initModuleView() {
		super.initModuleView();
		setTitleLeftBack();
		activity_next_bt=(Button) this.getViewById("activity_next_bt");
		details_listview = (ListView) this.getViewById("details_listview");
		daily_layout= (RelativeLayout) this.getViewById("daily_layout");
		
		// Gives the adapter the mode before it is attached, so the first drawn rows already match
		// COST or TERMFEE.
		setRateAdapter.setType(settype);
		details_listview.setAdapter(setRateAdapter);
		
		set_rate_hint_tv=(TextView) this.getViewById("set_rate_hint_tv");
		
		if("COST".equals(settype)){
			set_rate_hint_tv.setText(Html.fromHtml("<font color='#ff2b323a'>*为保障您的收益，请输入</font><font color='#f85f5f'>不低于本机构的成本值</font><font color='#ff2b323a'>。修改后实时生效！</font>"));
			set_rate_hint_tv.setVisibility(View.VISIBLE);
			daily_layout.setVisibility(View.VISIBLE);
		}else if("TERMFEE".equals(settype)){
			set_rate_hint_tv.setVisibility(View.GONE);
			daily_layout.setVisibility(View.GONE);
		}

		activity_next_bt.setText("确定");
		activity_next_bt.setOnClickListener(this);
		changeButtonStyle(activity_next_bt, true);
	}
	
	@Override
	public void doClick(View view) {
		super.doClick(view);
		if (activity_next_bt == view) {
		
			// Checks both the percentage part and the fixed-value part of each row against its
			// default, max, min and step. The first failure returns, and nothing is submitted.
			for (int i = 0; i < rateList.size(); i++) {
				//校验费率层数值是否符合要求
				if(!this.checkvalue(settype,"rate",rateList.get(i).getRate_hint(),rateList.get(i).getPercentDeafult(),rateList.get(i).getPercentMax(),rateList.get(i).getPercentMin(),rateList.get(i).getRateStep())){
					return;
				}
				//校验固定值一层数值是否符合要求
				if(!this.checkvalue(settype,"fix",rateList.get(i).getRate_hint(),rateList.get(i).getFixedValueDefault(),rateList.get(i).getFixedValueMax(),rateList.get(i).getFixedValueMin(),rateList.get(i).getFixStep())){
					return;
				}
			}
			
			//机构成本调用接口
			if("COST".equals(settype)){
				strList=this.packCost();
				// Sends the packed rows with the daily-settlement flag for the selected agency.
				this.setCost(QtpayAppData.getInstance(this).getBranchId(),agentbranchid,isSetDaily,strList);
			}
			//终端费率调用接口
			else if("TERMFEE".equals(settype)){
				strTermList= this.packTermCost();
				// TERMFEE uses the terminal range startNum, endNum and count taken from the
				// intent.
				this.setFee(QtpayAppData.getInstance(this).getBranchId(), startNum, endNum, count, strTermList);
			}
		}
	}

	@Override
	protected void doRefreshRateList(ArrayList<SetRateInfo> list,boolean isShow) {
		super.doRefreshRateList(list, isShow);
		setRateAdapter.setAdapterList(list,isShow);
	}
	
	//根据设置日结切换显示日结界面
	@Override
	protected void doRefreshSwitch(String setDaily, String ifSetDaily) {
		super.doRefreshSwitch(setDaily, ifSetDaily);
		
		// ifSetDaily decides whether the daily section shows at all, and setDaily decides the
		// switch state. Only "0" turns the switch off; "1", null or any other value turns it on.
		if("1".equals(ifSetDaily)){
			daily_layout.setVisibility(View.VISIBLE);
		}else {
			daily_layout.setVisibility(View.GONE);
		}
		//日结开关的值
		if("0".equals(setDaily)){
			initDailySwitch(false);
		}else if("1".equals(setDaily)){
			initDailySwitch(true);
		}else{
			initDailySwitch(true);
		}
		
		setRateAdapter.setDailySwitch("1",setDaily);
		setRateAdapter.notifyDataSetChanged();
	}

	//按钮点击监听
	@Override
	public void click(View v) {
		// The adapter tags each button with its row position, which indexes rateList.
		int pos = (Integer) v.getTag();
		switch (v.getId()) {
		case R.id.percent_minus_tv:
			// A button step passes "minus" or "add" with the row's own limits and step, and an
			// empty typed value.
			calculateRate(settype, "rate", "minus", pos, rateList.get(pos).getPercentDeafult(), rateList.get(pos).getRateStep(), rateList.get(pos).getPercentMax(), rateList.get(pos).getPercentMin(),"");
			break;
		case R.id.percent_add_tv:
			calculateRate(settype, "rate", "add", pos, rateList.get(pos).getPercentDeafult(), rateList.get(pos).getRateStep(), rateList.get(pos).getPercentMax(), rateList.get(pos).getPercentMin(),"");
			break;
		case R.id.fixedvalue_minus_tv:
			calculateRate(settype, "fix", "minus", pos, rateList.get(pos).getFixedValueDefault(), rateList.get(pos).getFixStep(), rateList.get(pos).getFixedValueMax(), rateList.get(pos).getFixedValueMin(),"");
			break;
		case R.id.fixedvalue_add_tv:
			calculateRate(settype, "fix", "add", pos, rateList.get(pos).getFixedValueDefault(), rateList.get(pos).getFixStep(), rateList.get(pos).getFixedValueMax(), rateList.get(pos).getFixedValueMin(),"");
			break;

		default:
			break;
		}
		
	}

	@Override
	public void change(int postion, String value,String type) {
		LogUtil.printInfo("change" + value + "---postion==" + postion+"-type-"+type);
		if("rate".equals(type)){
			// A typed value passes an empty operation and the entered text, with the fixed type
			// "cost" instead of settype.
			calculateRate("cost", "rate", "", postion, rateList.get(postion).getPercentDeafult(), rateList.get(postion).getRateStep(), rateList.get(postion).getPercentMax(), rateList.get(postion).getPercentMin(),value);
		}else if("fix".equals(type)){
			calculateRate("cost", "fix", "", postion, rateList.get(postion).getFixedValueDefault(), rateList.get(postion).getFixStep(), rateList.get(postion).getFixedValueMax(), rateList.get(postion).getFixedValueMin(),value);
		}
	}

	@Override
	public void change(View view, String value,String type) {
		LogUtil.showToast(this,""+value);
		int pos = (Integer) view.getTag();
		if("rate".equals(type)){
			calculateRate("cost", "rate", "", pos, rateList.get(pos).getPercentDeafult(), rateList.get(pos).getRateStep(), rateList.get(pos).getPercentMax(), rateList.get(pos).getPercentMin(), value);
		}else if("fix".equals(type)){
			calculateRate("cost", "fix", "", pos, rateList.get(pos).getFixedValueDefault(), rateList.get(pos).getFixStep(), rateList.get(pos).getFixedValueMax(), rateList.get(pos).getFixedValueMin(), value);
		}
	}

	@Override
	public void inputchange(int postion, String value,String type) {
		// Writes the raw input into the list row, without the step or range calculation used
		// above.
		this.changListValue(type, postion, value);
	}
}
