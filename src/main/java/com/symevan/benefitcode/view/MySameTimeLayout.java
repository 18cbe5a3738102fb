/*
 * Compound view that shows three money amounts as horizontal bars: last month, the same point of
 * the previous period, and the same point of this period. Only the attribute constructor inflates
 * timemoneylayout, finds the child views and tints the three bar backgrounds. Callers should call
 * setXAndDensity before setThreeMoneyData or setBeanData, because every width is computed from x
 * and density, and both are 0 until set. Each data setter stores the amounts, copies them into
 * money_val, updates the texts and then resizes every bar against the largest amount.
 */
package com.symevan.benefitcode.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.model.MyDateInfo;
import com.symevan.benefitcode.model.SameAndLastTimeInfo;
import com.symevan.benefitcode.utils.DateUtil;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MySameTimeLayout extends LinearLayout{
	private Context context;
	private Activity activity;
	
	
	public DecimalFormat mDoubleFormat; 
    LinearLayout same_time_layout,last_time_layout,same_margin_left_layout,last_margin_left_layout;
	LinearLayout same_time_linearlayout,last_month_linearlayout,last_time_linearlayout,same_timemoney_linearlayout,last_monthmoney_linearlayout;
	TextView same_time_money_tv,thismonth_time_tv,last_time_tv,last_time_money_tv,last_time_month_tv,same_time_month_tv,money_hint_tv;
	
	private long last_month_money=0;
	private long last_time_money = 0;
	private long time_money = 0;
	/**
	 * Built from the fields while they are still 0; later changes to the long fields do not reach
	 * this array, so each data setter copies them in by hand before drawing. Index 0 is last
	 * month, 1 is last same-time and 2 is this same-time.
	 */
	long [] money_val =  {last_month_money,last_time_money,time_money};
	
	
	List<MyDateInfo> list = new ArrayList<MyDateInfo>();
	private float x;
	private float density;
	
	public MySameTimeLayout(Context context) {
		super(context);
		this.context = context;
		
	}
	public MySameTimeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater)context  
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		inflater.inflate(R.layout.timemoneylayout, this);  
		initView();
	}
	private void initView() {
		mDoubleFormat = new DecimalFormat("###,###,###,##0.00");  
		same_time_layout = (LinearLayout)findViewById(R.id.same_time_layout);
		last_time_layout= (LinearLayout)findViewById(R.id.last_time_layout);
		same_margin_left_layout = (LinearLayout)findViewById(R.id.same_margin_left_layout);
		last_margin_left_layout = (LinearLayout)findViewById(R.id.last_margin_left_layout);
		same_time_linearlayout = (LinearLayout)findViewById(R.id.thismonth_linearlayout);
		last_month_linearlayout = (LinearLayout)findViewById(R.id.last_month_linearlayout);
		last_time_linearlayout = (LinearLayout)findViewById(R.id.last_time_linearlayout);
		same_timemoney_linearlayout = (LinearLayout)findViewById(R.id.same_timemoney_linearlayout);
		last_monthmoney_linearlayout = (LinearLayout)findViewById(R.id.last_monthmoney_linearlayout);
		same_time_money_tv = (TextView)findViewById(R.id.same_time_money_tv);
		same_time_month_tv = (TextView)findViewById(R.id.same_time_month_tv);
		thismonth_time_tv = (TextView)findViewById(R.id.thismonth_time_tv);
		last_time_tv = (TextView)findViewById(R.id.last_time_tv);
		last_time_money_tv = (TextView)findViewById(R.id.last_time_money_tv);
		last_time_month_tv = (TextView)findViewById(R.id.last_time_month_tv);
		money_hint_tv = (TextView)findViewById(R.id.money_hint_tv);
		
		setLinearLayoutColor(same_time_linearlayout,R.color.theme_blue);
		setLinearLayoutColor(last_month_linearlayout,R.color.theme_hint_orange);
		setLinearLayoutColor(last_time_linearlayout,R.color.theme_orange);
		
	}
	/**
	 * 改变LinearLayout背景色
	 * @param ll 
	 */
	private void setLinearLayoutColor(LinearLayout ll,int rid) {
		// The cast needs the view's background to be a GradientDrawable; any other background type
		// throws ClassCastException here.
		GradientDrawable bgShape = (GradientDrawable) ll.getBackground();  
		bgShape.setColor(getResources().getColor(rid));  
	}
	/**
	 * A null argument leaves that TextView's current text unchanged.
	 */
	public void setSameAndLastMoney(String timeMoney,String lastMoney){
		if(timeMoney != null){
			same_time_money_tv.setText(timeMoney);
		}
		if(lastMoney != null){
			last_time_money_tv.setText(lastMoney);
		}
	}
	
	public void setDateText(List<MyDateInfo> listData,int flag){
		if(list != null) {
			list.clear();
		}
		list.addAll(listData);
		// Labels are written only when more than three entries are present; otherwise the list is
		// replaced but no text changes. In the non-zero branch, flag and flag+1 index the list, so
		// flag+1 must stay below its size.
		if(list != null && list.size() > 3){
			// With flag 0 the first label reads "本月" and the second takes the month of entry 1.
			// Both day labels use entry 0's day.
			if(flag == 0){
				thismonth_time_tv.setText("本月");
				last_time_tv.setText(DateUtil.dateTofillero((list.get(1).getMonth())) + "月");
				same_time_month_tv.setText(list.get(flag).getDay() + "日");
				last_time_month_tv.setText(list.get(flag).getDay() + "日");
			}else {
				thismonth_time_tv.setText(DateUtil.dateTofillero((list.get(flag).getMonth())) + "月");
				last_time_tv.setText(DateUtil.dateTofillero((list.get(flag+1).getMonth())) + "月");
				same_time_month_tv.setText(list.get(flag).getDay() + "日");
				last_time_month_tv.setText(list.get(flag+1).getDay() + "日");
			}
			
		}
		
	}
	
	public void setThreeMoneyData(long last_month,long last_same_month,long this_same_month){
		
		this.last_month_money = last_month;
		this.last_time_money = last_same_month;
		this.time_money = this_same_month;
		money_val[0] = last_month_money;
		money_val[1] = last_time_money;
		money_val[2] = time_money;
		// The two amounts are converted to strings and passed through StringUnit.subStringToShow
		// before they are displayed; last month's amount gets a bar but no text.
		setSameAndLastMoney(StringUnit.subStringToShow(this_same_month+"", ""), StringUnit.subStringToShow(last_same_month+"", ""));
		toDrawMoneyWigth();
	}
	
	/**
	 * Returns the largest entry of money_val. For example, {300, 1200, 800} yields 1200.
	 */
	private long getMoneyMax(){
		long max = money_val[0];
		if(money_val.length > 1){
			for(int i = 1;i < money_val.length; i++){
				if(max < money_val[i]){
					max = money_val[i]; 
				}
			}
		}
		return max;
	}
	
	
	
	
	
	
	private void toDrawMoneyWigth(){
		long Max_money = getMoneyMax();
		
		// Bars are sized against the largest of the three amounts, so the largest bar gets the
		// reference width.
		same_timemoney_linearlayout.setLayoutParams(ViewUtils.getLayoutWidht(same_timemoney_linearlayout, time_money,Max_money, x, density));
		last_monthmoney_linearlayout.setLayoutParams(ViewUtils.getLayoutWidht(last_monthmoney_linearlayout, last_time_money,Max_money, x, density));
		
		same_time_linearlayout.setLayoutParams(ViewUtils.getLayoutWidht(same_time_linearlayout, time_money,Max_money, x, density));
		
		// The last-month bar takes the larger of the two previous amounts. Example: last month 300
		// and last same-time 500 gives it the width for 500, matching the last same-time bar.
		if(last_time_money > last_month_money){
			last_time_linearlayout.setLayoutParams(ViewUtils.getLayoutWidht(last_time_linearlayout, last_time_money,Max_money, x, density));
			last_month_linearlayout.setLayoutParams(ViewUtils.getLayoutWidht(last_month_linearlayout, last_time_money,Max_money, x, density));
		}else {
			last_time_linearlayout.setLayoutParams(ViewUtils.getLayoutWidht(last_time_linearlayout, last_time_money,Max_money, x, density));
			last_month_linearlayout.setLayoutParams(ViewUtils.getLayoutWidht(last_month_linearlayout, last_month_money,Max_money, x, density));
		}
		// Places the amount labels for this period and for the previous same-time.
		setLeftLayout(money_val[2], same_margin_left_layout, same_time_layout,same_time_money_tv);
		setLeftLayout(money_val[1], last_margin_left_layout, last_time_layout,last_time_money_tv);
	}
	
	
	
	/**
	 * 设置宽度基准x以及屏幕密度
	 */
	public void setXAndDensity(float x,float density){
		this.x = x;
		this.density = density;
	}
	
	/**
	 * 设置beandata并重新绘制
	 */
	public void setBeanData(SameAndLastTimeInfo sameAndLastTimeInfo){
		// A null argument is ignored and the view keeps its previous amounts. The raw strings are
		// shown as text, while the parsed longs size the bars.
		if(sameAndLastTimeInfo != null){
			last_month_money = StringUnit.stringTolong(sameAndLastTimeInfo.getLastMonthTrade());
			last_time_money = StringUnit.stringTolong(sameAndLastTimeInfo.getLastSameTime());
			time_money = StringUnit.stringTolong(sameAndLastTimeInfo.getSameTime());
			setSameAndLastMoney(sameAndLastTimeInfo.getSameTime(), sameAndLastTimeInfo.getLastSameTime());
			money_val[0] = last_month_money;
			money_val[1] = last_time_money;
			money_val[2] = time_money;
			
			toDrawMoneyWigth();
		}
	}
	
	
	/**
	 * 设置页面提示文字
	 * @param type 1自营，2二级代理商，0合计
	 */
	public void setHintString(int type){
		// Any type other than 0, 1 or 2 leaves the hint text unchanged.
		if(0 == type)
			money_hint_tv.setText("月交易总金额同期对比");
		else if(1 == type){
			money_hint_tv.setText("自营交易金额同期对比");
		}else if(2 == type){
			money_hint_tv.setText("代理商交易金额同期对比");
		}
	}
	
	
	
	
	
	
	
	private void setLeftLayout(long data,LinearLayout margin_left_layout,LinearLayout time_layout,TextView time_money_tv){
		// The integer half of the maximum decides the layout. Example: with max 1200, an amount of
		// 500 is below 600, so a spacer sized from 500 is shown, the row stretches to the full max
		// width and the text sits on the left. An amount of 700 hides the spacer, sizes the row to
		// 700 and right-aligns the text.
		if(data < getMoneyMax()/2){
			  LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)margin_left_layout.getLayoutParams(); 
			  params.width = (int)ViewUtils.getLayoutWigth(data, getMoneyMax(), x, density); 
			  margin_left_layout.setLayoutParams(params);
			  margin_left_layout.setVisibility(View.VISIBLE);
			  time_layout.setLayoutParams(ViewUtils.getLayoutWidht(time_layout, getMoneyMax(), getMoneyMax(), x, density));
			  time_money_tv.setGravity(Gravity.LEFT);
		}else {
			margin_left_layout.setVisibility(View.GONE);
			time_layout.setLayoutParams(ViewUtils.getLayoutWidht(time_layout, data, getMoneyMax(), x, density));
			time_money_tv.setGravity(Gravity.RIGHT);
		}
		
	}
	
	
	
}
