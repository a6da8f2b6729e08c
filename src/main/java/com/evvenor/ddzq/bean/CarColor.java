/*
 * Holds a colour string and a boolean flag in static fields, shared across the whole process and
 * null/false until set.
 */
package com.evvenor.ddzq.bean;

public class CarColor {

    /*用来存储颜色*/
    private static String color;

    private static boolean flag;

    public static String getColor() {
        return color;
    }

    public static void setColor(String color) {
        CarColor.color = color;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        CarColor.flag = flag;
    }
}
