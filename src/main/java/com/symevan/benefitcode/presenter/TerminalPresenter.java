/*
 * Backs the terminal dispatch, terminal return and terminal rate screens as an abstract activity
 * whose subclasses override its empty hooks (showConfirm, doJumpActivity, doShowUpMerchant,
 * showTvNum, sendDaTaReq and the two refresh methods). Three linked inputs hold a 15-character
 * start code, a count and an end code. Text changes on the focused field are cached in start_i,
 * count_i and end_i, and calculationData then uses termnNum to derive the missing or stale value
 * and passes the result to showTvNum. Requests go out through promptJson or exec, and
 * doAfterRequestSuccess routes each response code to a hook, using the setType saved by the submit
 * call to choose between confirming and jumping. Camera scans pass a permission check before
 * CaptureActivity is started.
 */
package com.symevan.benefitcode.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.symevan.benefit.R;
import com.symevan.benefitcode.base.BaseUIActivity;
import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.bean.AgentBean;
import com.symevan.benefitcode.bean.CommonBean;
import com.symevan.benefitcode.bean.RecordBean;
import com.symevan.benefitcode.bean.TemplateBean;
import com.symevan.benefitcode.keyboard.KeyboardUtil;
import com.symevan.benefitcode.model.FRBelowBranchQuery;
import com.symevan.benefitcode.model.FRTemplateQuery;
import com.symevan.benefitcode.model.GetTermDownRecordInfo;
import com.symevan.benefitcode.model.GetUpAgencyId;
import com.symevan.benefitcode.model.LaunchTermReturn;
import com.symevan.benefitcode.model.Param;
import com.symevan.benefitcode.model.SetTermRateFirstConfirm;
import com.symevan.benefitcode.model.TermDownConfirm;
import com.symevan.benefitcode.model.TermDownDetailRecord;
import com.symevan.benefitcode.net.RequestJsonUtils;
import com.symevan.benefitcode.ui.terminaldown.DownAgentList;
import com.symevan.benefitcode.ui.terminaldown.TerminalDownHistory;
import com.symevan.benefitcode.ui.terminaldown.TerminalDownStep3;
import com.symevan.benefitcode.ui.terminalrate.TerminalSetRateStep2;
import com.symevan.benefitcode.utils.KBUtils;
import com.symevan.benefitcode.utils.LogUtil;
import com.symevan.benefitcode.utils.PermissionUtils;
import com.symevan.benefitcode.utils.StringUnit;
import com.symevan.benefitcode.utils.StringUtils;
import com.symevan.benefitcode.zxing.CaptureActivity;
import com.symevan.toolboxlibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 终端下发，回拨，调整费率的presenter
 */
public  abstract  class TerminalPresenter  extends BaseUIActivity {


	/**
	 * Enabled by changeButtonStatus only while start, count and end all pass isInputValid.
	 */
	protected Button activity_next_bt;

	/**
	 * Start code, count and end code inputs; afterTextChanged and the focus listener compare views
	 * by reference against these to tell which field fired.
	 */
	protected EditText start_terminal_et;
	protected EditText terminal_num_et;
	protected EditText end_terminal_et;

	protected ImageView iv_start_scan;
	protected ImageView iv_end_scan;
	//选择的设置类型
	protected String setType = "";
	private FRBelowBranchQuery mFRBelowBranchQuery;
	private FRTemplateQuery mFRTemplateQuery;
	private ArrayList<TemplateBean> templateList = new ArrayList<TemplateBean>();
	private ArrayList<AgentBean> agentList = new ArrayList<AgentBean>();
	private ArrayList<AgentBean> tempAgentList = new ArrayList<AgentBean>();
	private ArrayList<RecordBean> recordBeanList = new ArrayList<RecordBean>();
	/**
	 * Scratch values shared by every termnNum branch: the 7-digit serials of start and end, the
	 * count and the 8-digit prefix. They keep their last values between calls, so the "b" branch
	 * reuses the previous inum when num is empty.
	 */
	int istart = 0;
	int iend = 0;
	int inum = 0;
	String perfix = "";
	private GetTermDownRecordInfo getTermDownRecordInfo = new GetTermDownRecordInfo();
	private TermDownDetailRecord mTermDownDetail ;
	private TermDownConfirm termDownConfirm;
	private GetUpAgencyId mUpAgency;
	private ArrayList<CommonBean> commonBeanList = new ArrayList<>();

	/**
	 * Opens TerminalSetRateStep2 with settype fixed to "TERMFEE" and the range passed as strings
	 * under startNum, endNum and count.
	 */
	public  void jumpToSetTerminalFee(String startNum, String endNum, String count) {
		Bundle mBundle = new Bundle();
		mBundle.putString("settype", "TERMFEE");
		mBundle.putString("startNum", startNum);
		mBundle.putString("endNum", endNum);
		mBundle.putString("count", count);
		startBaseActivity(TerminalSetRateStep2.class, mBundle);

	}

	public  void jumpToSucced(String type) {
		Bundle mBundle = new Bundle();
		mBundle.putString("type", type);
		startBaseActivity(TerminalDownStep3.class, mBundle);

	}

	public  void jumpAgent(String type) {
		Bundle mBundle = new Bundle();
		mBundle.putString("searchType", type);
		startBaseActivity(DownAgentList.class, mBundle);
	}

	public  void jumpToTerminalHistory() {
		Bundle mBundle = new Bundle();
		startBaseActivity(TerminalDownHistory.class, mBundle);
	}

	/**
	 * 终端下发提交
	 */
	protected void getTermDownConfirm(String startNum, String endNum, String count,String downAgencyId,String setType) {
		// Saved so that, when TermDownConfirm.Rsp arrives, doAfterRequestSuccess can call
		// doJumpActivity for "2" or showConfirm for "1"; any other value does nothing.
		this.setType = setType;
		// The sending agency comes from QtpayAppData, while downAgencyId names the receiving one.
		String agencyId = QtpayAppData.getInstance(this).getAgencyId();

		promptJson(RequestJsonUtils.getInstance(getApplicationContext()).termDownConfirm(agencyId,
				startNum, endNum, count,downAgencyId, setType), TermDownConfirm.class);
	}
	/**
	 * 终端费率调整提交(第一步的提交)
	 */
	protected void setTermRateFirstConfirm (String agentId, String start_code, String end_code, String num) {
		// Its response, SetTermRateFirstConfirm.Rsp, leads to showConfirm whatever setType holds.
		promptJson(RequestJsonUtils.getInstance(getApplicationContext()).setTermRateFirstConfirm(agentId, start_code , end_code , num),
				SetTermRateFirstConfirm.class);

	}


	/**
	 * 终端回拨：查询上级机构
	 */
	protected void getUpMerchant () {
		String agencyId = QtpayAppData.getInstance(this).getAgencyId();
		// The answer is handled under GetUpAgencyId.Rsp and passed on to doShowUpMerchant as name,
		// id and return flag.
		promptJson(RequestJsonUtils.getInstance(getApplicationContext()).getMerchant(agencyId),
				GetUpAgencyId.class);

	}

	/**
	 * 终端回拨提交
	 */
	protected void getTermBackConfirm(String startNum, String endNum, String count, String upAgencyId, String setType) {
		// Saved for the LaunchTermReturn.Rsp branch, where "1" calls doJumpActivity, "0" calls
		// showConfirm and anything else does nothing.
		this.setType = setType;
		String agencyId = QtpayAppData.getInstance(this).getAgencyId();

		promptJson(RequestJsonUtils.getInstance(getApplicationContext()).termBackConfirm(agencyId, startNum, endNum, count, upAgencyId, setType), LaunchTermReturn.class);
	}

	/**
	 * Empty hook called after a confirmation response; subclasses override it to show their
	 * dialog.
	 */
	protected void showConfirm(){}

	/**
	 * Holds the isLast value of the most recent non-empty history page; it is left unchanged when
	 * a page comes back empty or without the flag.
	 */
	protected String islast = "";
	public void sendGetTermDownRecord(String type, String currPage) {
		// Unlike the submit calls, the history queries send getBranchId, passed through
		// StringUnit.checknull first.
		String agencyId = StringUnit.checknull(QtpayAppData.getInstance(this)
				.getBranchId());
		// The matching response is handled under "GetTermDownRecord.Rsp" in doAfterRequestSuccess.
		exec("GetTermDownRecord", true,
				GetTermDownRecordInfo.class, new Param("agencyId",
						agencyId), new Param("currPage", currPage), new Param(
						"type", type));
	}

	public void getDeatilList(String batchNum) {
		String agencyId = StringUnit.checknull(QtpayAppData.getInstance(this)
				.getBranchId());
		// The answer is handled under "TermDownDetailRecord.Rsp", which turns it into six
		// label/value rows.
		exec("TermDownDetailRecord", true,
				TermDownDetailRecord.class, new Param("agencyId",
						agencyId), new Param("batchNo", batchNum));
	}


	/**
	 * Empty navigation and display hooks for subclasses; doShowUpMerchant receives the parent
	 * agency's name, id and return flag.
	 */
	public  void  doJumpActivity(){}
	public  void  doShowUpMerchant(String upname,String upid,String flag){}


	@Override
	protected void doAfterRequestSuccess(String code, Object data) {
		// Base handling runs first, then the response code selects a branch; codes not listed here
		// pass through with nothing else done.
		super.doAfterRequestSuccess(code, data);
		if ("TermDownConfirm.Rsp".equals(code)) {

			if ("2".equals(setType)) {
				doJumpActivity();
			} else if ("1".equals(setType)) {

				showConfirm();

			}

		}  else if ("SetTermRateFirstConfirm.Rsp".equals(code)) {
			showConfirm();

		}else if ("GetTermDownRecord.Rsp"
				.equals(code)) {
			getTermDownRecordInfo = (GetTermDownRecordInfo) data;
			if (getTermDownRecordInfo != null) {
				GetTermDownRecordInfo.DataBean dataBean = getTermDownRecordInfo.getData();
				if (dataBean != null&& dataBean.getResultList() != null) {

					if (dataBean.getResultList().size() > 0) {
						// The list is cleared only when the new page has rows, so an empty page
						// keeps the previous records and skips the refresh hook; each non-empty
						// page replaces the list rather than appending to it.
						recordBeanList.clear();

						if (dataBean.getIsLast() != null) {
							islast = dataBean.getIsLast();
						}

						List<GetTermDownRecordInfo.DataBean.ResultListBean> list = dataBean
								.getResultList();
						for (int i = 0; i < list.size(); i++) {
							GetTermDownRecordInfo.DataBean.ResultListBean RecordList = list
									.get(i);
							RecordBean RecordBean = new RecordBean();
							RecordBean.setBatchNo(RecordList.getBatchNo());
							RecordBean.setCreateDate(RecordList
									.getCreateDate());
							// The term count becomes a string and goes through
							// StringUtils.formatThound, the same formatter the count input uses.
							RecordBean.setTermCount(StringUtils.formatThound(RecordList
									.getTermCount() + ""));
							RecordBean.setStatus(RecordList.getStatus());
							RecordBean.setAgencyName(RecordList
									.getAgencyName());
							recordBeanList.add(RecordBean);
						}
						doRefreshTerminalDownHistory(recordBeanList);

					}
				}

			}


		} else if ("TermDownDetailRecord.Rsp".equals(code)) {
			mTermDownDetail = (TermDownDetailRecord) data;
			if (mTermDownDetail != null && mTermDownDetail.getData() != null)

			{
				TermDownDetailRecord.DataBean data1 = mTermDownDetail.getData();

				if (data1 != null && mTermDownDetail.getData().getResultBean() != null) {
					// Rebuilt from scratch on each response so repeated detail queries do not
					// stack rows; the rows are receiver, count with the 台 unit, time, status,
					// start code and end code, in that order.
					commonBeanList.clear();
					commonBeanList.add(new CommonBean("收货机构",data1.getResultBean().getRecvBranch()));
					commonBeanList.add(new CommonBean("终端数量",StringUtils.formatThound(data1.getResultBean().getTermCount())+"台"));
					commonBeanList.add(new CommonBean("操作时间",StringUnit.timeToShow(data1.getResultBean().getCreateDate())));
					commonBeanList.add(new CommonBean("操作状态",data1.getResultBean().getStatus()));
					commonBeanList.add(new CommonBean("起始编码",data1.getResultBean().getStartNum()));
					commonBeanList.add(new CommonBean("结束编码",data1.getResultBean().getEndNum()));
					doRefreshTerminalDownDetail(commonBeanList);

				}


			}
		}else if ("GetUpAgencyId.Rsp".equals(code)) {
			mUpAgency = (GetUpAgencyId)data;
			if(mUpAgency!=null&&mUpAgency.getData()!=null){

				GetUpAgencyId.DataBean dataBean = mUpAgency.getData();
				if(dataBean!=null&&mUpAgency.getData().getResultBean()!=null) {
					// Only reached when both data and resultBean are present; otherwise the
					// response is ignored without a message.
					doShowUpMerchant(dataBean.getResultBean().getUpAgencyName(), dataBean.getResultBean().getUpAgencyId(), dataBean.getResultBean().getReturnFlag());

				}



			}

		}else if ("LaunchTermReturn.Rsp".equals(code)) {
			if("1".equals(setType)){

				doJumpActivity();
			}else  if("0".equals(setType)){
				showConfirm();
			}

		}

	}

	public void doRefreshTerminalDownDetail(ArrayList<CommonBean> commonBeanList) {
	}

	//刷新终端下发历史记录
	public void doRefreshTerminalDownHistory(ArrayList<RecordBean> list) {

	}

	/**
	 * 判断输入是否正确
	 *
	 * @param num
	 * @param termNum 输入的类型 num:输入终端数量的判断 term 输入终端合法的判断
	 * @return
	 */
	public boolean checktermNum(String num, String termNum) {
		// "num" mode accepts a positive integer, and callers pass count_i, which afterTextChanged
		// has stripped of commas and cut to 7 digits, so it fits an int; non-digit text would make
		// Integer.parseInt throw. "term" mode accepts exactly 15 characters, and any other mode
		// returns false without a toast.
		boolean flag = true;
		if ("num".equals(termNum)) {
			if ((num != null) && (!("").equals(num)) && (num.length() > 0)
					&& (Integer.parseInt(num) > 0)) {
				flag = true;
			} else {
				flag = false;
				LogUtil.showToast(getApplicationContext(),
						"请输入终端数量");
			}
		} else if ("term".equals(termNum)) {
			if ((num == null) || (("").equals(num))
					|| (num.length() != TERMINAL_CODE_MAX)) {
				flag = false;
				LogUtil.showToast(getApplicationContext(),
						"请输入" + TERMINAL_CODE_MAX + "位终端编码");
			} else {
				flag = true;
			}
		} else {
			flag = false;
		}


		return flag;
	}

	/**
	 * 进行数据处理
	 *
	 * @param flag
	 * @param start
	 *            起始编码
	 * @param num
	 *            终端数量
	 * @param end
	 *            结束编码
	 */
	public void termnNum(String flag, String start, String num, String end) {
		if ("a".equals(flag)) {// 当start有数据时，根据end算出num或根据num算出end
			// Codes split into an 8-character prefix and a 7-digit serial; for example, start
			// 123456780000010 gives perfix 12345678 and istart 10.
			if (start != null && start.length() == TERMINAL_CODE_MAX) {
				perfix = start.substring(0, 8);
				istart = Integer.parseInt(start.substring(8));

				if (end != null
						&& end.length() == TERMINAL_CODE_MAX) {
					// Both codes must share the prefix, and start must not sort after end; for
					// equal-length digit strings, string order matches numeric order. For example,
					// serials 10 and 14 give inum 14 - 10 + 1 = 5.
					if (end.startsWith(perfix)) {
						if (start.compareTo(end) > 0) {
							LogUtil.showToast(getApplicationContext(),
									"起始编码不能大于结束编码，请核对后重新输入");
							return;
						} else {
							iend = Integer.parseInt(end.substring(8));
							inum = iend - istart + 1;
							num = inum + "";
						}
					} else {
						LogUtil.showToast(getApplicationContext(),
								"起始编码和结束编码前8位号段不一致，请核对后重新输入");
						return;
					}
				} else if (num != null && num.length() > 0) {// 当start和num有数据时，自动算出end
					inum = Integer.parseInt(num);
					if (inum > 0) {
						iend = istart + inum - 1;
						// Serial overflow carries into the prefix. With istart 9999998 and inum 5,
						// iend is 10000002, so the prefix is raised by one and padded to 8 digits,
						// and the leading "1" of iend is dropped to give serial 0000002. A result
						// longer than 15 characters becomes "".
						if (iend > 9999999) {
							String s1 = "" + (Integer.parseInt(perfix) + 1);
							s1 = StringUnit.fillNumZero(s1, 8, "0");
							s1 = s1 + ("" + iend).substring(1);
							if (s1.length() > TERMINAL_CODE_MAX) {
								s1 = "";
							}
							end = s1;
						} else {
							iend = istart + inum - 1;
							// Without overflow, istart 10 and inum 5 give iend 14, which
							// fillNumZero pads to 7 characters after the prefix.
							end = perfix + StringUnit.fillNumZero(iend + "", 7, "0");
						}
					} else {
						LogUtil.showToast(getApplicationContext(),
								"请输入有效的终端数量");
						return;
					}
				}
				// Reached only when no check failed; if neither end nor a count was present, the
				// hook still runs with the inputs unchanged.
				showTvNum(start, num, end);

			}
		} else if ("b".equals(flag)) {
			// 当num有数据时，根据start算出end，或根据end算出start
			if (num != null && num.length() > 0) {
				inum = Integer.parseInt(num);
				LogUtil.showLog(inum + "");
			}
			if (inum > 0) {
				// Start takes precedence when both codes are full, so end is recomputed from start
				// and count, and an older end is overwritten.
				if (start != null && start.length() == TERMINAL_CODE_MAX) {
					perfix = start.substring(0, 8);
					istart = Integer.parseInt(start.substring(8));
					iend = istart + inum - 1;
					if (iend > 9999999) {
						String s1 = "" + (Integer.parseInt(perfix) + 1);
						s1 = StringUnit.fillNumZero(s1, 8, "0");
						s1 = s1 + ("" + iend).substring(1);
						if (s1.length() > TERMINAL_CODE_MAX) {
							s1 = "";
						}
						end = s1;
					} else {
						iend = istart + inum - 1;
						end = perfix + StringUnit.fillNumZero(iend + "", 7, "0");
					}
				} else if (end != null
						&& end.length() == TERMINAL_CODE_MAX) {
					perfix = end.substring(0, 8);
					iend = Integer.parseInt(end.substring(8));

					// Counting back from the end serial, istart = iend - inum + 1; below zero it
					// borrows from the prefix. For example, end serial 3 and inum 5 give istart
					// -1, so the prefix drops by one and the serial becomes -1 + 10000000 =
					// 9999999.
					istart = iend - inum + 1;
					if (istart > 9999999) {
						String s1 = "" + (Integer.parseInt(perfix) + 1);
						s1 = StringUnit.fillNumZero(s1, 8, "0");
						s1 = s1 + ("" + istart).substring(1);
						if (s1.length() > TERMINAL_CODE_MAX) {
							s1 = "";
						}
						start = s1;
					} else if (istart < 0) {
						String s1 = "" + (Integer.parseInt(perfix) - 1);
						s1 = StringUnit.fillNumZero(s1, 8, "0");
						start = s1 + StringUnit.fillNumZero((istart + 10000000) + "", 7, "0");
					} else {
						start = perfix + StringUnit.fillNumZero(istart + "", 7, "0");
					}
				}
				showTvNum(start, num, end);
			} else {
				LogUtil.showToast(getApplicationContext(),
						"请输入有效的终端数量");
			}
		} else if ("c".equals(flag)) {// 当end有数据时，根据start算出num或根据num算出start
			// Mirror of "a" anchored on end: with a start of the same prefix the count is derived,
			// otherwise start is derived from end and count.
			if (end != null && end.length() == TERMINAL_CODE_MAX) {
				perfix = end.substring(0, 8);
				iend = Integer.parseInt(end.substring(8));
				if (start != null
						&& start.length() == TERMINAL_CODE_MAX) {
					if (start.startsWith(perfix)) {
						if (start.compareTo(end) > 0) {
							LogUtil.showToast(getApplicationContext(),
									"起始编码比结束编码大，请核对后重新输入");
							return;
						} else {
							istart = Integer.parseInt(start.substring(8));
							inum = iend - istart + 1;
							num = inum + "";
						}
					} else {
						LogUtil.showToast(getApplicationContext(),
								"起始编码和结束编码前8位号段不一致，请核对后重新输入");
						return;
					}

				} else if (num != null && num.length() > 0) {// 当end和num有数据时，自动算出start
					inum = Integer.parseInt(num);
					if (inum > 0) {
						istart = iend - inum + 1;
						if (istart > 9999999) {
							String s1 = "" + (Integer.parseInt(perfix) + 1);
							s1 = StringUnit.fillNumZero(s1, 8, "0");
							s1 = s1 + ("" + istart).substring(1);
							if (s1.length() > TERMINAL_CODE_MAX) {
								s1 = "";
							}
							start = s1;
						} else {
							start = perfix + StringUnit.fillNumZero(istart + "", 7, "0");
						}
					} else {
						LogUtil.showToast(getApplicationContext(),
								"请输入有效的终端数量");
						return;
					}
				}
				showTvNum(start, num, end);

			}
		}

	}

	/**
	 * 显示计算后的数据
	 *
	 * @param start
	 * @param num
	 * @param end
	 */
	public void showTvNum(String start, String num, String end) {

	}

	/**
	 * Enlarges the characters after the eighth with a 1.2 relative size span so the serial stands
	 * out from the prefix; an empty string leaves the view untouched. setText here fires
	 * afterTextChanged again, which is why callers wrap it in isInput.
	 */
	public void formatTermNum(EditText view, String orignal) {
		if (orignal.length() != 0) {
			SpannableString spanString = new SpannableString(orignal);

			int length = orignal.length();
			if (length > 8) {
				spanString
						.setSpan(new RelativeSizeSpan((float) 1.2), 8, length,
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			// 前8位之后的字符放大显示
			view.setText(spanString);
		}

	}
	/**
	 * Set by the focus listener to mark which input has focus; afterTextChanged acts only on the
	 * focused one, and InputOKListener validates only that one.
	 */
	protected boolean ISSATRT = false;
	protected boolean ISNUM = false;
	protected boolean ISEND = false;
	/**
	 * Compared with start_i, count_i and end_i in calculationData to find which of the three
	 * changed when all are filled.
	 */
	protected   String startNum = "";
	protected String endNum = "";
	protected String count = "";
	//初始化start的输入值
	protected String start_i = "";
	//初始化end的输入值
	protected String end_i = "";
	//初始化count的输入值
	protected String count_i = "";
	/**
	 * Re-entry guard: while it is true, the nested afterTextChanged call caused by setText returns
	 * early, before changeButtonStatus.
	 */
	protected boolean isInput = false;

	@Override
	public void afterTextChanged(EditText editText, Editable s) {
		super.afterTextChanged(editText, s);
		if (editText == start_terminal_et && ISSATRT) {

			// Codes of 8 characters or fewer are not restyled and clear start_i; longer ones are
			// restyled, but only a value of 15 or more characters is cached, so partial codes
			// never feed calculationData.
			if (s.toString() != null && s.toString().length() > 8) {
				if (isInput)
					return;
				if (s.toString().length() >= TERMINAL_CODE_MAX) {
					start_i = s.toString();
				} else {
					start_i = "";
				}
				isInput = true; // 设置一个标志位，防止输入时出现死循环，重复调用formatTermNum方法，这样也提高了效率
				formatTermNum(
						start_terminal_et,
						s.toString());
				start_terminal_et.setSelection(s.toString().length());
				isInput = false;
				start_terminal_et.invalidate();
			} else {
				start_i = "";
			}
		} else if (editText == terminal_num_et && ISNUM) {

			if (s.toString() != null && s.toString().replace(",", "").length() > 0) {
				if (isInput)
					return;
				isInput = true;
				// The commas are removed so count_i holds plain digits for Integer.parseInt, and
				// past 7 digits only the first 7 are kept.
				if (s.toString().replace(",", "").length() > 7) {
					count_i = s.toString().replace(",", "").substring(0, 7);
				} else {
					count_i = s.toString().replace(",", "");
				}
				// The field is rewritten through formatThound with the cursor moved to the end,
				// while count_i keeps the plain digits.
				terminal_num_et.setText(StringUtils
						.formatThound(count_i));
				terminal_num_et
						.setSelection(StringUtils.formatThound(
								count_i).length());
				isInput = false;
			} else {
				count_i = "";
			}
		} else if (editText == end_terminal_et && ISEND) {
			if (s.toString() != null && s.toString().length() > 8) {
				if (isInput)
					return;
				if (s.toString().length() >= TERMINAL_CODE_MAX) {
					end_i = s.toString();
				} else {
					end_i = "";
				}
				isInput = true; // 设置一个标志位，防止输入时出现死循环，重复调用formatTermNum方法，这样也提高了效率
				formatTermNum(end_terminal_et, s.toString());
				end_terminal_et.setSelection(s.toString().length());
				isInput = false;
				end_terminal_et.invalidate();
			} else {
				end_i = "";
			}

		}
		// Runs after every handled change, so the next button follows the inputs as they are
		// typed.
		changeButtonStatus();
	}


	//仅仅是对edittext 来设置焦点的
	public void edittextSetOnFocusChangeListener (View v) {
		// Gaining focus sets the field's flag and recomputes, and losing focus clears it; passing
		// false means no request is sent from here.
		v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (v == start_terminal_et) {
					ISSATRT = hasFocus;
					if (hasFocus) {
						calculationData(false);
					}
				} else if (v == terminal_num_et) {
					ISNUM = hasFocus;
					if (hasFocus) {
						calculationData(false);
					}
				} else if (v == end_terminal_et) {
					ISEND = hasFocus;
					if (hasFocus) {
						calculationData(false);
					}
				}
			}
		});
	}

	/**
	 * Needs 15 characters in both code fields and at least one in the count, as checked by
	 * isInputValid.
	 */
	public void changeButtonStatus() {
		if (isInputValid(start_terminal_et, TERMINAL_CODE_MAX) && isInputValid(terminal_num_et, 1) && isInputValid(end_terminal_et, TERMINAL_CODE_MAX)) {
			changeButtonStyle(activity_next_bt, true);
		} else {
			changeButtonStyle(activity_next_bt, false);
		}
	}


	/**
	 * 根据已输入的值计算起始编码、数量和结束编码
	 * @param isFirst  为true且数据没有变化时发送请求
	 */
	public void calculationData (boolean isFirst) {
		// Chooses by which inputs are complete: start and count without a full end takes "a" to
		// derive end, end and count without a full start takes "b" to derive start, and both codes
		// without a count take "c" to derive the count.
		if (checkCodingLength(start_i) && checkNumLength(count_i) && !checkCodingLength(end_i)) {

			termnNum("a", start_i, count_i, end_i);
		} else if (checkCodingLength(end_i) && checkNumLength(count_i) && !checkCodingLength(start_i)) {

			termnNum("b", start_i, count_i, end_i);
		} else if (checkCodingLength(start_i) && checkCodingLength(end_i) && !checkNumLength(count_i)) {

			termnNum("c", start_i, count_i, end_i);
		} else if (checkCodingLength(start_i) && checkNumLength(count_i) && checkCodingLength(end_i)) {

			// With all three filled, the first field that differs from its stored value wins and
			// the dependent value is blanked: a changed start or end recomputes the count, and a
			// changed count recomputes end from start.
			if (start_i.compareTo(startNum) != 0) {
				termnNum("a", start_i, "", end_i);
			} else if (count_i.compareTo(count) != 0) {
				termnNum("b", start_i, count_i, "");
			} else if (end_i.compareTo(endNum) != 0) {
				termnNum("c", start_i, "", end_i);
			} else {
				// sendDaTaReq runs only when nothing changed and isFirst is true; the focus, touch
				// and keyboard callers here all pass false.
				if (isFirst){
					sendDaTaReq();
				}
			}
		}
	}

	/**
	 * 发送请求
	 */
	public void sendDaTaReq () {

	}

	/**
	 * A press on root_layout moves focus to the root, which clears the focused input's flag
	 * through the focus listener, and then recomputes; returning false lets the touch continue to
	 * normal handling.
	 */
	public  void setViewOnTouchListener (View view) {
		if (view != null) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (v == root_layout) {
							v.setFocusableInTouchMode(true);
							v.requestFocus();
							calculationData(false);
						}
					}
					return false;
				}
			});
		}
	}

	public boolean checkCodingLength(String terminalCoding) {
		if (terminalCoding != null && terminalCoding.length() == TERMINAL_CODE_MAX) {
			return true;
		}
		return false;
	}

	public boolean checkNumLength(String terminalCoding) {
		if (terminalCoding != null && terminalCoding.length() > 0) {
			return true;
		}
		return false;
	}


	/**
	 * The same custom keyboard, with InputOKListener as its finish callback, is attached to all
	 * three inputs.
	 */
	public void initMoveKeyBoard() {
		kbutils = new KBUtils(this, root_layout,
				new InputOKListener());
		kbutils.useCustomKeyBoard(end_terminal_et, 11, -1, true);// 单个使用键盘
		kbutils.useCustomKeyBoard(terminal_num_et, 11, -1, true);// 单个使用键盘
		kbutils.useCustomKeyBoard(start_terminal_et, 11, -1, true);// 单个使用键盘

	}

	public class InputOKListener implements KeyboardUtil.InputFinishListener {

		@Override
		public void inputHasOver(int onclickType, EditText editText) {
			// Values are recomputed first, then only the field that still has focus is validated,
			// which may show a toast.
			calculationData(false);

			if (ISSATRT) {
				checktermNum(start_i, "term");
				//  检测编码
			} else if (ISNUM) {
				// 检测数量
				checktermNum(count_i,"num");

			} else if (ISEND){
				//  检测编码
				checktermNum(end_i,"term");
			}
		}

	}

	private void startCaptureActivity(int requestCode) {
		Intent startIntent = new Intent(CTX, CaptureActivity.class);
		startActivityForResult(startIntent, requestCode);
	}

	/**
	 * Codes are 15 characters long: an 8-digit prefix followed by a 7-digit serial, as termnNum
	 * splits them.
	 */
	private final int TERMINAL_CODE_MAX = 15;
	/**
	 * Each is used both as the permission type and as the activity request code, so the two scan
	 * buttons come back with different codes.
	 */
	protected final int TOSTARTSCAN = 1130;
	protected final int TOENDSCAN = 1131;

	public void startScanActivity (int type) {


		// The scan starts only in afterPermissionOpen once camera permission is granted; type
		// passes through unchanged.
		checkPermission(type, afterRequestPermission, PermissionUtils.ONLY_CARMER);
	}

	@Override
	public void afterPermissionOpen(int type) {
		super.afterPermissionOpen(type);
		// The request code equals the type; any other type starts nothing.
		int requestCode = 0;
		switch (type) {
			case TOSTARTSCAN:
				requestCode = TOSTARTSCAN;

				startCaptureActivity(requestCode);
				break;
			case TOENDSCAN:
				requestCode = TOENDSCAN;

				startCaptureActivity(requestCode);
				break;
			default:
				break;

		}
	}


	@Override
	public void afterPermissionClose(int type) {
		super.afterPermissionClose(type);
		switch (type) {
			case TOSTARTSCAN:
			case TOENDSCAN:

				// Denied camera permission for either scan shows a hint toast instead of scanning.
				LogUtils.showToast(CTX, getBaseResource(R.string.new_carmer_permission_hint));
				break;
			default:
				break;

		}
	}



}
