/*
 * Stand-in for the afinal library's FinalHttp (no registry serves afinal): get() really fetches the
 * URL with HttpURLConnection on a background thread (HTTPS through the JVM's default trust store)
 * and calls the AjaxCallBack on the main thread, onSuccess with the body as a String for a 2xx
 * reply, onFailure otherwise.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {
    private static final int TIMEOUT_MS = 15000;

    public FinalHttp() {
    }

    /**
     * Only onSuccess or onFailure ever reaches the callback here. Unlike afinal's FinalHttp, this
     * stub never calls onStart before the request, and it starts a new daemon thread for each call
     * instead of using a shared pool.
     */
    public void get(final String url, final AjaxCallBack<?> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String body = null;
                Exception error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    try {
                        code = conn.getResponseCode();
                        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                        body = in == null ? "" : read(in, charset(conn.getContentType()));
                        if (code < 200 || code >= 300) {
                            error = new IOException("HTTP " + code + " " + conn.getResponseMessage());
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final int status = code;
                final String result = body;
                final Exception failure = error;
                main.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        if (failure == null) {
                            ((AjaxCallBack<Object>) callBack).onSuccess(result);
                        } else {
                            String msg = result != null && result.length() > 0 ? result : failure.getMessage();
                            callBack.onFailure(failure, status, msg != null ? msg : failure.toString());
                        }
                    }
                });
            }
        }, "FinalHttp");
        thread.setDaemon(true);
        thread.start();
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }

    private static String read(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), charset);
        } finally {
            in.close();
        }
    }
}
