/*
 * Stand-in for the hyphenate chat SDK's EMValueCallBack: the result of a call that yields a value,
 * such as joining a chat room.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
