/*
 * Holds one app-wide area selection in static fields: the area and num strings plus an int TAG and
 * a boolean flag, each changed only by its own setter.
 */
package com.evvenor.ddzq.bean;

public class PublishSelectArea {
    /**
     * area and num start null, TAG starts at 0 and flag starts false until each is set.
     */
    private static String area;
    private static String num;
    private static int TAG = 0;
    private static boolean flag = false;

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        PublishSelectArea.flag = flag;
    }

    public static int getTAG() {
        return TAG;
    }

    public static void setTAG(int TAG) {
        PublishSelectArea.TAG = TAG;
    }

    public static String getArea() {
        return area;
    }

    public static void setArea(String area) {
        PublishSelectArea.area = area;
    }

    public static String getNum() {
        return num;
    }

    public static void setNum(String num) {
        PublishSelectArea.num = num;
    }
}
