/*
 * Static store of a tag and six selected positions (renovation, property right, age limit, money
 * nature, money proof, month into), shared across the process so one piece of code can record a
 * choice and another can read it back later. No instance is needed; each setter overwrites the
 * single shared value.
 */
package com.evvenor.ddzq.bean;

public class DialogTag {

    /**
     * Every value starts at -1 rather than 0, so a reader can tell a position never stored from a
     * stored position 0; nothing here sets them back to -1 once a setter has run.
     */
    private static int TAG = -1;
    private static int RenovationPos = -1;
    private static int PropertyRightPos = -1;
    private static int AgelimitPos = -1;
    private static int MoneyNaturePos = -1;
    private static int MoneyProofPos = -1;
    private static int MonthIntoPos = -1;

    public static int getMonthIntoPos() {
        return MonthIntoPos;
    }

    public static void setMonthIntoPos(int monthIntoPos) {
        MonthIntoPos = monthIntoPos;
    }

    public static int getMoneyNaturePos() {
        return MoneyNaturePos;
    }

    public static void setMoneyNaturePos(int moneyNaturePos) {
        MoneyNaturePos = moneyNaturePos;
    }

    public static int getMoneyProofPos() {
        return MoneyProofPos;
    }

    public static void setMoneyProofPos(int moneyProofPos) {
        MoneyProofPos = moneyProofPos;
    }

    public static int getTAG() {
        return TAG;
    }

    public static void setTAG(int TAG) {
        // The class name qualifies TAG because the parameter of the same name shadows the field.
        DialogTag.TAG = TAG;
    }

    public static int getRenovationPos() {
        return RenovationPos;
    }

    public static void setRenovationPos(int renovationPos) {
        RenovationPos = renovationPos;
    }

    public static int getPropertyRightPos() {
        return PropertyRightPos;
    }

    public static void setPropertyRightPos(int propertyRightPos) {
        PropertyRightPos = propertyRightPos;
    }

    public static int getAgelimitPos() {
        return AgelimitPos;
    }

    public static void setAgelimitPos(int agelimitPos) {
        AgelimitPos = agelimitPos;
    }
}
