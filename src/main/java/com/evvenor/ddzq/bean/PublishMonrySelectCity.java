/*
 * Keeps the region chosen for a debt posting in static fields, so one selection is shared across
 * the app until a setter replaces it.
 */
package com.evvenor.ddzq.bean;

/**
 * 不良债权中发布的地区选择从网络获取的Bean
 */

public class PublishMonrySelectCity {
    /**
     * Before any selection, TAG reads "0", Region_ID reads "1" and FullRegionName is null.
     */
    private static String TAG = "0";
    private static String Region_ID = "1";
    private static String FullRegionName = null;

    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String TAG) {
        PublishMonrySelectCity.TAG = TAG;
    }

    public static String getRegion_ID() {
        return Region_ID;
    }

    public static void setRegion_ID(String region_ID) {
        Region_ID = region_ID;
    }

    public static String getFullRegionName() {
        return FullRegionName;
    }

    public static void setFullRegionName(String fullRegionName) {
        FullRegionName = fullRegionName;
    }
}
