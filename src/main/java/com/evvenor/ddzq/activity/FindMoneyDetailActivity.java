/*
 * Shows a money order's details in two fragments stacked inside a DragLayout and lets the current
 * user take the order. onCreate builds the fragments, wires the back and take-order buttons, then
 * posts a request for the publisher's details and stores the response in MoneyDetail. onResume
 * reads the order status and publisher ID from MoneyDetail to decide whether the take-order button
 * is enabled. Pressing it posts a TakeOrder request, and getJsonData maps the returned Result code
 * to a dialog or a toast.
 */
package com.evvenor.ddzq.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.bean.MoneyDetail;
import com.evvenor.ddzq.fragment.MoneyDetailDown;
import com.evvenor.ddzq.fragment.MoneyDetailUp;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.DragLayout;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FindMoneyDetailActivity extends FragmentActivity implements
		View.OnClickListener {
	private ImageView mBack;
	private TextView mBuyOrder;
	private MoneyDetailUp mUp;
	private MoneyDetailDown mDown;
	private DragLayout mDragLayout;
	/**
	 * Only initData sets this, and only to true; nothing resets it, so once the order is buyable
	 * it stays buyable for this activity's lifetime.
	 */
	private boolean isCanBuy = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_money_detail);
		MyActivityManager.getInstance().addActivity(this);
		// initView and initListener must run here, before the first onResume, because initData
		// there uses mBuyOrder.
		initView();
		initListener();
		getOrderDetail();
	}

	/**
	 * 返回订单详情
	 */
	private void getOrderDetail() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UserID", MoneyDetail.getPublishUserID());

		// The response goes through OtherUtils.deCode, and a null result is silently dropped; on
		// failure the error is only logged, so the user sees nothing.
		VolleyRequest.RequestPost(this, "https://api.sample-app.example/api/UserDetail/GetDetail",
				"FindMoneyDetail", map, new VolleyInterface(this,
						VolleyInterface.mListener,
						VolleyInterface.mErrorListener) {

					@Override
					public void onMySuccess(String result) {
						String doWork = OtherUtils.deCode(result);
						if (doWork != null) {
							MoneyDetail.setmOrderDetail(doWork);
						}
					}

					@Override
					public void onMyError(VolleyError error) {
						Log.d("Rain", "Error:" + error);
					}

				});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The buyable check runs on every resume, not only once, so it picks up changes made to
		// MoneyDetail while the activity was paused.
		initData();
	}

	private void initListener() {
		mBack = (ImageView) findViewById(R.id.money_detail_back);
		mBuyOrder = (TextView) findViewById(R.id.money_detail_buyorder);

		mBack.setOnClickListener(this);
		mBuyOrder.setOnClickListener(this);
	}

	private void initView() {

		mUp = new MoneyDetailUp();
		mDown = new MoneyDetailDown();

		mDragLayout = (DragLayout) findViewById(R.id.money_detail_draglayout);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.money_detail_up, mUp).add(R.id.money_detail_down, mDown).commit();

		// When the layout reports a drag to the next page, mDown is initialised at that moment
		// rather than when the page is created.
		DragLayout.ShowNextPageNotifier ShowNextPageNotifier = new DragLayout.ShowNextPageNotifier() {

			@Override
			public void onDragNext() {
				mDown.init();
			}
		};

		mDragLayout.setNextPageListener(ShowNextPageNotifier);

	}

	private void initData() {
		// For example, status 2 with publisher "15" and stored user_id "16" makes the order
		// buyable, while status 2 with user_id "15" leaves it unbuyable because users cannot take
		// their own orders.
		if (MoneyDetail.getOrderStatus() == 2 && !TextUtils.equals(
						MoneyDetail.getPublishUserID(),
						PreferencesUtils.getSharePreStr(this,
								"user_id"))) {
			isCanBuy = true;
			mBuyOrder.setBackgroundColor(Color.rgb(43, 184, 170));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.money_detail_back:
			finish();
			break;

		case R.id.money_detail_buyorder:

			if (isCanBuy) {
				getSubmit();
			} else {
				ToastUtils.wantToast(this, "此状态的订单无法被购买",
						"3");
			}

			break;
		}

	}

	/**
	 * 抢单
	 */

	private void getSubmit() {
		HashMap<String, String> map = new HashMap<String, String>();
		// The taker is the logged-in user from preferences, and the order ID comes from
		// MoneyDetail.
		map.put("ReceiveUserID",
				PreferencesUtils.getSharePreStr(this, "user_id"));
		map.put("ID", MoneyDetail.getOrderID());

		VolleyRequest.RequestPost(FindMoneyDetailActivity.this,
				"https://api.sample-app.example/api/Order/TakeOrder", "FindMoneyDetail1", map,
				new VolleyInterface(FindMoneyDetailActivity.this,
						VolleyInterface.mListener,
						VolleyInterface.mErrorListener) {

					@Override
					public void onMySuccess(String result) {
						String doWork = OtherUtils.deCode(result);
						if (doWork != null) {
							getJsonData(doWork);
						}
					}

					@Override
					public void onMyError(VolleyError error) {
						Log.d("Rain", "Error:" + error);
					}

				});
	}

	private void getJsonData(String data) {

		try {
			// A missing or non-string Result throws JSONException; the catch only prints the stack
			// trace, so the user gets no feedback.
			String result = new JSONObject(data).getString("Result");
			if (TextUtils.equals(result, "MSG000")) {

				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setImageview("1");
				builder.setMessage("抢单成功");
				builder.setTitle("温馨提示");
				builder.setPositiveButton("我知道了",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// After the user acknowledges success, this opens the buy-and-sell
								// screen with moneyTag "1" and closes this detail screen.
								Intent intent = new Intent();
								intent.putExtra("moneyTag", "1");
								intent.setClass(FindMoneyDetailActivity.this,
										Accout_BuyAndSellMoney_Activity.class);
								startActivity(intent);
								finish();
							}
						});

				builder.create().show();
			} else if (TextUtils.equals(result, "MSG106")) {
				ToastUtils.wantToast(this, "用户认证审核中，请耐心等待",
						"3");

			} else if (TextUtils.equals(result, "MSG107")) {
				ToastUtils.wantToast(this, "您抢单已超过五单，暂不能继续抢单",
						"3");
			} else {
				// Any code other than the three handled above is passed to ToastUtils.Request
				// unchanged.
				ToastUtils.Request(this, result);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This asks for a garbage collection once the activity has been torn down.
        System.gc();
    }
}
