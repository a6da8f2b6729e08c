/*
 * Adapts Volley's two callback types to a pair of abstract hooks. A subclass implements
 * onMySuccess and onMyError, then passes StringSuccessListener() and WrongListener() to a request,
 * and each listener forwards Volley's result to the matching hook. Each call builds a new listener
 * and also stores it in a static field that all instances share, so that field always holds the
 * listener made most recently by any instance.
 */
package com.evvenor.ddzq.utils;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 网络请求的回调：StringSuccessListener/WrongListener 把Volley的结果交给 onMySuccess/onMyError
 */
public abstract class VolleyInterface {
    public Context mContext;
    /** 最近一次创建的成功/失败监听 */
    public static Response.Listener<String> mListener;
    public static Response.ErrorListener mErrorListener;

    public VolleyInterface(Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.mContext = context;
    }

    public abstract void onMySuccess(String result);

    public abstract void onMyError(VolleyError error);

    public Response.Listener<String> StringSuccessListener() {
        mListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onMySuccess(response);
            }
        };
        return mListener;
    }

    public Response.ErrorListener WrongListener() {
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onMyError(error);
            }
        };
        return mErrorListener;
    }
}
