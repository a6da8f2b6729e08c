/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: location is a
 * device/service that is not rebuilt here. See LocationClient for what this stand-in reports.
 */
package com.baidu.location;

/** Options of a LocationClient: only whether the address (city) is wanted. */
public class LocationClientOption {
    private boolean mNeedAddress;

    public void setIsNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }
}
