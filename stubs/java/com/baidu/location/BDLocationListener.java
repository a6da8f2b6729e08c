/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: location is a
 * device/service that is not rebuilt here. See LocationClient for what this stand-in reports.
 */
package com.baidu.location;

/** Receives the results of a LocationClient. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
