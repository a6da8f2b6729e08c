/*
 * Stand-in for the hyphenate chat SDK's EMCallBack (the SDK is served by no registry): the result
 * of a login or of sending a message.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
