/*
 * Shows messages to the user in two ways. Request turns a server result code into a short Toast,
 * and wantToast shows a CustomDialog with a message, an image state and a single dismiss button.
 */
package com.evvenor.ddzq.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * TextUtils.equals returns false for a null Code against these strings, so null or unknown
	 * codes keep the default server-busy text.
	 */
	public static void Request(Context context,String Code) {
		String Message="服务器繁忙，请稍后再试";

		if(TextUtils.equals(Code,"MSG001")){
			 Message="操作失败";

		}else if(TextUtils.equals(Code,"MSG002")){
			Message="请求参数非法";

		}else if(TextUtils.equals(Code,"MSG003")){
			Message="签名验证失败";

		}else if(TextUtils.equals(Code,"MSG101")){
			Message="用户名已存在";

		}else if(TextUtils.equals(Code,"MSG102")){
			Message="用户名或密码错误";

		}else if(TextUtils.equals(Code,"MSG103")){
			Message="用户ID不存在";

		}else if(TextUtils.equals(Code,"MSG104")){
			Message="用户已认证";

		}else if(TextUtils.equals(Code,"MSG105")){
			Message="用户未认证";

		}else if(TextUtils.equals(Code,"MSG106")){
			Message="用户审核中";

		}else if(TextUtils.equals(Code,"MSG107")){
			Message="您已连续抢购5笔债权，请您在订单交易完成后再进行抢单操作。";

		}
		
		// A toast is always shown, even for codes not listed here.
		Toast.makeText(context, Message, Toast.LENGTH_SHORT).show();

	}
	
	public static void wantToast(Context mContext ,String msg ,String state){
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		// state is passed straight to the dialog builder to pick its image.
		builder.setImageview(state);
		builder.setMessage(msg);
		builder.setTitle("温馨提示");

		
		builder.setPositiveButton("我知道了",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The only button just closes the dialog and does nothing else.
						dialog.dismiss();

					}
				});
		builder.create().show();	}

}
