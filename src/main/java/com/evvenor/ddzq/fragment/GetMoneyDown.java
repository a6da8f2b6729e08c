/*
 * Collects a loan application from the form and posts it. The seekbar sets the amount, a list
 * dialog sets the monthly income, and a separate city-list activity stores the chosen region in
 * the static PublishMonrySelectCity, which onResume reads back. On submit, getMoneyData copies the
 * inputs into fields and onClick checks them in a fixed order. Only when every check passes does
 * getMoneyCommitData post them, with the loading dialog shown, and getGetmoneyJsonData then reads
 * the reply's Result code. init must be called after onCreateView, because it hooks the seekbar
 * found in initView and fills the income list the dialog uses.
 */
package com.evvenor.ddzq.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.HousePublishACityListActivity;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.publishAdapter;
import com.evvenor.ddzq.bean.DialogTag;
import com.evvenor.ddzq.bean.PublishMonrySelectCity;
import com.evvenor.ddzq.bean.QueryBeen;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.State_Enum;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.Progressbar_Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 申请贷款
 * 
 */
public class GetMoneyDown extends Fragment implements
		SeekBar.OnSeekBarChangeListener, View.OnClickListener {

	private SeekBar getMoney_SeekBar;
	private TextView getMoney_Seekbar_Txt;
	private EditText getMoney_Name_Edt;
	private EditText getMoney_Iphone_Edt;
	private RelativeLayout ry_getMoney_City;
	private RelativeLayout ry_getMoney_Month_Profit;
	private EditText getMoney_Word_Edt;
	private Button getMoney_Commit_Btn;
	/**
	 * Shared by onClick, which shows it, and by the network callbacks, which hide it on each
	 * outcome.
	 */
	private Dialog loadingDialog;

	private TextView getMongey_City_Txt;

	// Dialog
	private ListView mListViewGetmoney;
	private publishAdapter mAdapter;
	private TextView dialog_header;
	/**
	 * Holds the seven income choices from State_Enum.getmoney(1..7); it is null until init runs,
	 * so the income dialog needs init first.
	 */
	private List<QueryBeen> mList_getmoneys;
	private TextView month_Mrofit_Txt;

	// Request Data
	private String getMoney_Name;
	private String getMoney_Iphone_Num;
	private String getMoney_FullRegionName;
	private String getMoney_Region_ID;
	private String getMoney_Word;
	/**
	 * Zero means no income has been chosen yet; otherwise it is the chosen list position plus one,
	 * the value sent as Profit.
	 */
	private int getMoney_Month_Num;
	/**
	 * Starts at 5, so the amount check on submit passes even if the seekbar is never moved.
	 */
	private int getMoney_Money_Num = 5;// 默认是5万元

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.getmoney_down, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {

		loadingDialog = Progressbar_Dialog.createLoadingDialog(getActivity());
		getMoney_SeekBar = (SeekBar) view.findViewById(R.id.getmoney_seekbar);
		getMoney_Seekbar_Txt = (TextView) view
				.findViewById(R.id.getmoney_seekbar_txt);
		getMoney_Name_Edt = (EditText) view.findViewById(R.id.getmoney_name_edt);
		getMoney_Iphone_Edt = (EditText) view
				.findViewById(R.id.getmoney_iphone_edt);
		ry_getMoney_City = (RelativeLayout) view
				.findViewById(R.id.ry_getmoney_city);
		ry_getMoney_Month_Profit = (RelativeLayout) view
				.findViewById(R.id.ry_getmoney_month_profit);
		getMongey_City_Txt = (TextView) view.findViewById(R.id.getmongey_city_txt);
		month_Mrofit_Txt = (TextView) view.findViewById(R.id.month_profit_txt);
		getMoney_Word_Edt = (EditText) view.findViewById(R.id.getmoney_word);
		getMoney_Commit_Btn = (Button) view.findViewById(R.id.getmoney_commit_btn);
		getMoney_Commit_Btn.setOnClickListener(this);
		ry_getMoney_City.setOnClickListener(this);
		ry_getMoney_Month_Profit.setOnClickListener(this);
	}

	/**
	 * The choices are added in order 1 to 7, so list position p holds the text of getmoney(p + 1).
	 */
	public void init(){
		// Uses getMoney_SeekBar, so initView must have run before this.
		initListener();
		mList_getmoneys = new ArrayList<QueryBeen>();
		String one = State_Enum.getmoney(1).getText();
		String two = State_Enum.getmoney(2).getText();
		String three = State_Enum.getmoney(3).getText();
		String four = State_Enum.getmoney(4).getText();
		String five = State_Enum.getmoney(5).getText();
		String six = State_Enum.getmoney(6).getText();
		String seven = State_Enum.getmoney(7).getText();
		mList_getmoneys.add(new QueryBeen(one));
		mList_getmoneys.add(new QueryBeen(two));
		mList_getmoneys.add(new QueryBeen(three));
		mList_getmoneys.add(new QueryBeen(four));
		mList_getmoneys.add(new QueryBeen(five));
		mList_getmoneys.add(new QueryBeen(six));
		mList_getmoneys.add(new QueryBeen(seven));
	}
	
	
	private void initListener() {
		getMoney_SeekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Seekbar progress starts at 0, so one is added: progress 0 shows and stores 1万元, and
		// progress 9 stores 10.
		progress = progress + 1;
		getMoney_Seekbar_Txt.setText("贷款金额为：" + progress + "万元");
		getMoney_Money_Num = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onClick(View v) {
		// The dialog layout is inflated on every click, whichever view was tapped, and
		// dialog_header and mListViewGetmoney are replaced each time.
		LinearLayout ll_Dialog = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_publish_listview, null);
		dialog_header = (TextView) ll_Dialog.findViewById(R.id.dialog_publish_header);
		mListViewGetmoney = (ListView) ll_Dialog.findViewById(R.id.pubish_listview);
		switch (v.getId()) {
		case R.id.ry_getmoney_city://选择城市
			Intent intent = new Intent();
			// The activity gets TAG "6"; onResume looks for the same value in
			// PublishMonrySelectCity to know a city was picked for this form.
			String TAG = "6";
			intent.putExtra("TAG", TAG);
			intent.setClass(getActivity(), HousePublishACityListActivity.class);
			startActivity(intent);
			break;
		case R.id.ry_getmoney_month_profit://选择月收入
			// A shared DialogTag TAG of 10 clears the stored income position to -1; any other
			// value is overwritten with 6. Both happen before the adapter is built.
			if(DialogTag.getTAG() == 10){
				DialogTag.setMonthIntoPos(-1);
			}else{
				DialogTag.setTAG(6);
			}
			mAdapter = new publishAdapter(getActivity(), mList_getmoneys);
			mListViewGetmoney.setAdapter(mAdapter);
			dialog_header.setText("请选择月收入类型");
			final AlertDialog dialog_renovations = new AlertDialog.Builder(getActivity()).create();
			dialog_renovations.setCancelable(false);
			dialog_renovations.show();
			// The content is set after show(), since AlertDialog installs its own layout when
			// first shown and would otherwise replace this one.
			dialog_renovations.getWindow().setContentView(ll_Dialog);
			dialog_renovations.setCanceledOnTouchOutside(true);
			mListViewGetmoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					month_Mrofit_Txt.setTextColor(Color.parseColor("#1f1f1f"));
					// Selecting item p shows its text, records p in DialogTag and stores p + 1;
					// for example, the third item gives getMoney_Month_Num 3.
					month_Mrofit_Txt.setText(mList_getmoneys.get(position).getText());
					DialogTag.setTAG(6);
					DialogTag.setMonthIntoPos(position);
					getMoney_Month_Num = position + 1;
					dialog_renovations.dismiss();
				}
			});
			break;
		case R.id.getmoney_commit_btn://提交
			// Reads the inputs into the fields before any check, so the checks and the request see
			// the same trimmed values.
			getMoneyData();
			if (OtherUtils.isBlank(getMoney_Name_Edt.getText().toString().trim())) {
				ToastUtils.wantToast(getActivity(), "姓名不能为空", "3");
			} else if (OtherUtils.isBlank(getMoney_Iphone_Num)) {
				ToastUtils.wantToast(getActivity(), "手机号不能为空", "3");
			} else if (!OtherUtils.isBlank(getMoney_Iphone_Num)) {
				Boolean isRight = false;
				// Accepts exactly 11 digits: 1, then a digit 2–9, then nine more, e.g.
				// "13812345678".
				String regex = "^((1[2-9][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
				Pattern p = Pattern.compile(regex);
				Matcher m = p.matcher(getMoney_Iphone_Num);
				isRight = m.matches();
				if (!isRight) {
					ToastUtils.wantToast(getActivity(), "请输入正确的手机号！", "3");
				} else if (OtherUtils.isBlank(PublishMonrySelectCity.getFullRegionName()))  {
					ToastUtils.wantToast(getActivity(), "请选择城市", "3");
				} else if (getMoney_Month_Num == 0){
					ToastUtils.wantToast(getActivity(), "请选择月收入", "3");
				} else if (getMoney_Money_Num == 0){
					ToastUtils.wantToast(getActivity(), "请选择贷款金额", "3");
				} else if (OtherUtils.isBlank(getMoney_Word_Edt.getText().toString().trim())){
					ToastUtils.wantToast(getActivity(), "请填写贷款留言", "3");
				} else {
					// The reply or the network error hides the loading dialog again.
					loadingDialog.show();
					getMoneyCommitData();
				}
			}
			break;

		default:
			break;
		}
	}

	// Data
	private void getMoneyData() {
		getMoney_Name = getMoney_Name_Edt.getText().toString().trim();
		getMoney_Iphone_Num = getMoney_Iphone_Edt.getText().toString().trim();
		getMoney_Region_ID = PublishMonrySelectCity.getRegion_ID();
		getMoney_FullRegionName = PublishMonrySelectCity.getFullRegionName();
		getMoney_Word = getMoney_Word_Edt.getText().toString().trim();
	}

	// requestData
	private void getMoneyCommitData() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Name, region name and remarks are Base64-encoded from getBytes() in the platform default
		// charset; mobile and region ID are sent as plain text.
		String getMongey_name = Base64Utils.encode(getMoney_Name.getBytes());
		params.put("UserName", getMongey_name);
		params.put("Mobile", getMoney_Iphone_Num);
		String full_region_name = Base64Utils.encode(getMoney_FullRegionName.getBytes());
		params.put("RegionName", full_region_name);
		params.put("RegionID", getMoney_Region_ID);
		// Both numbers are sent as decimal strings; for example, income position 2 and seekbar
		// progress 9 give Profit "3" and Amount "10".
		params.put("Profit", String.valueOf(getMoney_Month_Num));
		params.put("Amount", String.valueOf(getMoney_Money_Num));
		String remarks = Base64Utils.encode(getMoney_Word.getBytes());
		params.put("Remarks", remarks);
		VolleyRequest.RequestPost(getActivity(), "https://api.app-backend.example/api/Loan/AddLoan", "LOAN123", params, new VolleyInterface(
				getActivity(), VolleyInterface.mListener,
				VolleyInterface.mErrorListener) {
			@Override
			public void onMySuccess(String result) {
				// A reply that does not decode is shown as a failure.
				String data = OtherUtils.deCode(result);
				if (data != null) {
					getGetmoneyJsonData(data);
				} else {
					loadingDialog.hide();
					ToastUtils.Request(getActivity(), null);
				}
				
			}
			@Override
			public void onMyError(VolleyError error) {
				// A network failure only logs and shows a toast; the form keeps its input, so the
				// user can submit again.
				Log.d("Rain", "Error:" + error);
				loadingDialog.hide();
				ToastUtils.wantToast(getActivity(), "贷款申请提交失败", "2");
			}

		});
	}

	/**
	 * Only Result "MSG000" counts as success and closes the hosting activity. Other codes and
	 * parse failures hide the loading dialog and show the failure.
	 */
	private void getGetmoneyJsonData(String data) {

		try {

			JSONObject json = new JSONObject(data);
			// getString throws when Result is missing, and that case lands in the catch below as a
			// failure.
			String result = json.getString("Result");
			Log.e("rain", "我的到的resule:" + result);
			if (TextUtils.equals(result, "MSG000")) {
				loadingDialog.hide();
				ToastUtils.wantToast(getActivity(), "提交成功，请耐心等候！", "1");
				// Closes the hosting activity, so the form is not shown again after a success.
				getActivity().finish();
			} else {
				loadingDialog.hide();
				// The non-success code is passed to ToastUtils.Request for the message.
				ToastUtils.Request(getActivity(), result);
			}

		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.hide();
			ToastUtils.Request(getActivity(), null);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Integer.valueOf throws NumberFormatException if the stored tag is not a number.
		String tag = PublishMonrySelectCity.getTAG();
		int TAG = Integer.valueOf(tag);
		// TAG 6 shows the picked region once and resets TAG to "0", so a later resume without a
		// new pick shows the grey placeholder again, while the region itself stays stored for
		// submit.
		if (TAG == 6) {
			getMongey_City_Txt.setTextColor(Color.parseColor("#1f1f1f"));
			getMongey_City_Txt.setText(PublishMonrySelectCity.getFullRegionName());
			PublishMonrySelectCity.setTAG("0");
		} else {
			getMongey_City_Txt.setTextColor(Color.parseColor("#aeaeae"));
			getMongey_City_Txt.setText("请选择城市");
		}
	}

	@SuppressWarnings("unused")
	public boolean isPhone() {
		Boolean flag = false;
		String regex = "^((1[2-9][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(getMoney_Iphone_Num);
		flag = m.matches();
		if (!flag) {
			ToastUtils.wantToast(getActivity(), "请输入正确的手机号！", "2");
		}
		return flag;
	}
	
	/**
	 * Tests the given string against the same pattern, with no toast.
	 */
	public boolean isPhonenum(String phone) {
		Boolean flag = false;
		String regex = "^((1[2-9][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(phone);
		return flag = m.matches();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// System.gc only asks the VM to collect; it does not force a collection.
		System.gc();
	}

}
