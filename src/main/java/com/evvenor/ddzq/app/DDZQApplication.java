/*
 * Sets up process-wide services once, when Android creates the application object. onCreate builds
 * a Volley request queue, a LocationService and the vibrator handle, then initializes WriteLog.
 * Other code reaches the queue through the static getHttpQueues accessor.
 */
package com.evvenor.ddzq.app;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evvenor.ddzq.position.LocationService;
import com.evvenor.ddzq.position.WriteLog;

public class DDZQApplication extends Application {
    public static RequestQueue queue;
    public LocationService locationService;
    public Vibrator mVibrator;
    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application context so the queue holds no reference to any single Activity. The
        // queue is assigned to the static field here, so before onCreate runs the accessor below
        // returns null.
        queue= Volley.newRequestQueue(getApplicationContext());
        locationService = new LocationService(getApplicationContext());
        mVibrator =(Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        //初始化自定义日志方法
        WriteLog.getInstance().init();

    }

    /**
     * Returns the shared static queue, which is null until onCreate has run.
     */
    public static RequestQueue getHttpQueues(){
        return queue;
    }


}
