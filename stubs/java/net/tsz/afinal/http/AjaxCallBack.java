/*
 * Stand-in for the afinal library's AjaxCallBack: the callback FinalHttp.get calls on the main
 * thread, with the reply body on success or the error on failure. Both methods do nothing by
 * default, so callers override only what they need and may call super.
 */
package net.tsz.afinal.http;

/**
 * afinal's AjaxCallBack also has onStart and onLoading; this stub has neither.
 */
public abstract class AjaxCallBack<T> {

    /** Called with the reply body (a String). */
    public void onSuccess(T t) {
    }

    /**
     * Called when the request fails: errorNo is the HTTP status code, or 0 when no reply came;
     * strMsg tells what went wrong.
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
