/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry serves:
 * location is a device/service that is not rebuilt here.
 *
 * Setting: the Java system property "stub.location.city" names the city this "device" is in, e.g.
 * -Dstub.location.city=上海市 (read at each start()). Each start() posts one result to the main looper:
 * with the property set, type BDLocation.TypeNetWorkLocation and that city (no city unless the option
 * asks for the address); with it unset or empty, type BDLocation.TypeServerError and no city.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String CITY_PROPERTY = "stub.location.city";

    private final Handler mHandler;
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            String city = System.getProperty(CITY_PROPERTY);
            BDLocation location;
            if (city == null || city.isEmpty()) {
                location = new BDLocation(BDLocation.TypeServerError, null);
            } else {
                location = new BDLocation(BDLocation.TypeNetWorkLocation, mOption.isNeedAddress() ? city : null);
            }
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mReport);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }
}
