/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: location is a
 * device/service that is not rebuilt here. See LocationClient for what this stand-in reports.
 */
package com.baidu.location;

/** One location result: its type and the city name. */
public class BDLocation {
    /** A location found through the network. */
    public static final int TypeNetWorkLocation = 161;
    /** The location service could not give a location. */
    public static final int TypeServerError = 167;

    private final int mLocType;
    private final String mCity;

    BDLocation(int locType, String city) {
        mLocType = locType;
        mCity = city;
    }

    public int getLocType() {
        return mLocType;
    }

    public String getCity() {
        return mCity;
    }
}
