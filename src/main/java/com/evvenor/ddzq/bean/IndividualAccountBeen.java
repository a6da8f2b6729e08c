/*
 * Keeps the balance figures and server date from the last account query in static String fields
 * shared across the app. Each setter replaces the earlier value, and the amounts stay text, so
 * callers must parse them before doing arithmetic.
 */
package com.evvenor.ddzq.bean;

/**
 * 用于查询个人账户信息后用户所剩的资金金额
 */

public class IndividualAccountBeen {
    /**
     * All four fields are null until their setters are first called.
     */
    private static String PersonalAmounts;
    private static String FrozenAmount;
    private static String AvailableAmount;
    private static String ServerDate;

    public static String getServerDate() {
        return ServerDate;
    }

    public static void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }

    public static String getAvailableAmount() {
        return AvailableAmount;
    }

    public static void setAvailableAmount(String availableAmount) {
        AvailableAmount = availableAmount;
    }

    public static String getPersonalAmounts() {
        return PersonalAmounts;
    }

    public static void setPersonalAmounts(String personalAmounts) {
        PersonalAmounts = personalAmounts;
    }

    public static String getFrozenAmount() {
        return FrozenAmount;
    }

    public static void setFrozenAmount(String frozenAmount) {
        FrozenAmount = frozenAmount;
    }
}
