/*
 * Process-wide selection state: a tag, an area, a number, a car name and a car ID kept in static
 * fields, so one piece of code can store a choice and any other can read it back later without
 * passing an object. Values persist until overwritten; strings start null and the ints 0.
 */
package com.evvenor.ddzq.bean;

public class DataSelect {

    private static int TAG;
    private static String area;
    private static String num;
    private static String carName;
    private static int carID;

    public static int getTAG() {
        return TAG;
    }

    public static void setTAG(int tAG) {
        TAG = tAG;
    }

    public static String getArea() {
        return area;
    }

    public static void setArea(String area) {
        DataSelect.area = area;
    }

    public static String getNum() {
        return num;
    }

    public static void setNum(String num) {
        DataSelect.num = num;
    }

    public static String getCarName() {
        return carName;
    }

    public static void setCarName(String carName) {
        DataSelect.carName = carName;
    }

    public static int getCarID() {
        return carID;
    }

    public static void setCarID(int carID) {
        DataSelect.carID = carID;
    }
}
