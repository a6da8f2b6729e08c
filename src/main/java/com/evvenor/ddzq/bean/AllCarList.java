/*
 * Keeps three car-name lists in static fields, grouped by the letter ranges noted on each field.
 * Any code in the process reads and replaces them through the static getters and setters.
 */
package com.evvenor.ddzq.bean;

import java.util.List;

/**
 * 描述: 车名集合
 */

public class AllCarList {

    /*A-E*/
        private static List<CarName> mList_one;


        /*F-J*/
       private static List<CarName> mList_two;

        /*K-S*/
        private static List<CarName> mList_three;


    public static List<CarName> getmList_one() {
        return mList_one;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are seen through
     * the getter. Each getter returns null until its setter has been called.
     */
    public static void setmList_one(List<CarName> mList_one) {
        AllCarList.mList_one = mList_one;
    }

    public static List<CarName> getmList_two() {
        return mList_two;
    }

    public static void setmList_two(List<CarName> mList_two) {
        AllCarList.mList_two = mList_two;
    }

    public static List<CarName> getmList_three() {
        return mList_three;
    }

    public static void setmList_three(List<CarName> mList_three) {
        AllCarList.mList_three = mList_three;
    }
}
