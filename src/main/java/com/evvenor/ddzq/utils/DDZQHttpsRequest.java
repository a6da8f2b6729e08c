/*
 * Wraps a POST so callers get simple success and failure callbacks. Post hands the request to
 * VolleyRequest.RequestPost and passes each VolleyInterface callback on to the caller's
 * DDZQHttpsRequest subclass.
 */
package com.evvenor.ddzq.utils;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.Map;

/**
 * 获取http请求
 * 
 */
public abstract class DDZQHttpsRequest {

	/**
	 * Post 请求
	 * 
	 * @param mContext
	 * @param url
	 *            访问地址
	 * @param Tag
	 *            请求的标签
	 * @param params
	 *            ：参数，
	 * @param mRequest
	 *            :获取访问的数据
	 */
	public static void Post(Context mContext, String url, String Tag,
			Map<String, String> params, DDZQHttpsRequest mRequest) {

		// The Tag goes to RequestPost, which cancels any pending request with the same tag first,
		// so only the latest call per tag gets a reply.
		VolleyRequest.RequestPost(mContext, url, Tag, params,
				new VolleyInterface(mContext, VolleyInterface.mListener,
						VolleyInterface.mErrorListener) {
					@Override
					public void onMySuccess(String result) {
						// The response body is handed on unchanged to the caller's handler.
						mRequest.onMySuccess(result);
					}

					@Override
					public void onMyError(VolleyError error) {
						// Failures are handed on as the raw VolleyError.
						mRequest.onMyError(error);
					}
				});
	}

	/**
	 * 访问成功
	 * 
	 * @param result
	 */
	public abstract void onMySuccess(String result);

	/**
	 * 访问失败
	 * 
	 * @param error
	 */
	public abstract void onMyError(VolleyError error);
}
