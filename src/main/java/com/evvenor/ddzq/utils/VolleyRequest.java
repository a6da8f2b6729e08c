/*
 * Sends GET and POST string requests through the app-wide Volley queue. Each call first cancels
 * queued requests with the same tag, then builds a request whose success and error listeners come
 * from the VolleyInterface argument, and adds it to the queue.
 */
package com.evvenor.ddzq.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.evvenor.ddzq.app.DDZQApplication;

import java.util.Map;

public class VolleyRequest {
	//上下文和当前请求
	public static Context mContext;
	/**
	 * Holds only the most recently built request, and every call overwrites it.
	 */
	public static StringRequest mRequest;
	
	/**
	 * Get请求。
	 * @param context 上下文
	 * @param url 请求地址
	 * @param Tag 此次请求Tag
	 * @param vif 回调接口
	 */
	public static void RequestGet(Context context, String url,String Tag, VolleyInterface vif){
		// Cancelling by tag first means a repeat call replaces any earlier request with the same
		// tag that has not finished.
		DDZQApplication.getHttpQueues().cancelAll(Tag);
		mRequest = new StringRequest(Request.Method.GET, url, vif.StringSuccessListener(), vif.WrongListener());
		mRequest.setTag(Tag);
		DDZQApplication.getHttpQueues().add(mRequest);
		// GET starts the shared queue itself after adding the request.
		DDZQApplication.getHttpQueues().start();
	}
	/**
	 * Post请求。重写getParams方法传递参数，并附加Token。
	 * @param context 上下文
	 * @param url 请求地址
	 * @param Tag 此次请求Tag
	 * @param params 参数集合
	 * @param vif 回调接口
	 */
	public static void RequestPost(Context context, String url,String Tag, final Map<String, String> params,  VolleyInterface vif){
		DDZQApplication.getHttpQueues().cancelAll(Tag);

		mRequest = new StringRequest(Request.Method.POST,url,vif.StringSuccessListener(), vif.WrongListener()){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls getParams to build the POST body. The Token is put into the
				// caller's own map, which changes it and replaces any Token entry already there.
				params.put("Token", "YOUR_API_TOKEN");
				return params;
			}
		};
		mRequest.setTag(Tag);
		DDZQApplication.getHttpQueues().add(mRequest);
	}
	
}
