/*
 * Holds the details of one debt order in static fields, so the class carries a single app-wide
 * order rather than one per object. Data gets in either through the fourteen-argument constructor,
 * which writes every field except mOrderDetail, or through the static setters. The getters are
 * static too, so readers need no instance.
 */
package com.evvenor.ddzq.bean;

public class MoneyDetail {
    /**
     * Every field is static, so any constructor call overwrites the values seen by earlier objects
     * and by all static getters.
     */
    private static double money;
    private static double ratio;
    private static int creditorType;
    private static int mortgageType;
    private static int orderStatus;
    private static double sourMoney;
    private static int lateTime;
    private static String obligorAddress;
    private static String orderCode;
    private static String orderID;
    private static String publishUserID;
    private static String claimCertificate;
    private static String remarks;
    /**
     * The constructor does not set this field; only setmOrderDetail fills it, so it can still hold
     * an earlier order's value after a new object is constructed.
     */
    private static String mOrderDetail;

    /**
     * Changes nothing: the static fields keep whatever the last constructor or setter left.
     */
    public MoneyDetail() {
    }

    /**
     * creditorAddress comes last among the arguments and goes into the field declared further
     * down. Writing this.x to a static field updates the shared class field, exactly as
     * MoneyDetail.x would.
     */
    public MoneyDetail(double money, double ratio, int creditorType, int mortgageType, int orderStatus, double sourMoney, int lateTime, String obligorAddress, String orderCode, String orderID, String publishUserID, String claimCertificate, String remarks, String creditorAddress) {
        this.money = money;
        this.ratio = ratio;
        this.creditorType = creditorType;
        this.mortgageType = mortgageType;
        this.orderStatus = orderStatus;
        this.sourMoney = sourMoney;
        this.lateTime = lateTime;
        this.obligorAddress = obligorAddress;
        this.orderCode = orderCode;
        this.orderID = orderID;
        this.publishUserID = publishUserID;
        this.claimCertificate = claimCertificate;
        this.remarks = remarks;
        // Compiles even though creditorAddress is declared below, because a constructor body may
        // use any field of its class regardless of where the field is declared.
        this.creditorAddress = creditorAddress;
    }

    public static String getmOrderDetail() {
        return mOrderDetail;
    }

    public static void setmOrderDetail(String mOrderDetail) {
        MoneyDetail.mOrderDetail = mOrderDetail;
    }

    private static String creditorAddress;

    public static String getCreditorAddress() {
        return creditorAddress;
    }

    public static void setCreditorAddress(String creditorAddress) {
        MoneyDetail.creditorAddress = creditorAddress;
    }

    public static double getMoney() {
        return money;
    }

    public static void setMoney(double money) {
        MoneyDetail.money = money;
    }

    public static double getRatio() {
        return ratio;
    }

    public static void setRatio(double ratio) {
        MoneyDetail.ratio = ratio;
    }

    public static int getCreditorType() {
        return creditorType;
    }

    public static void setCreditorType(int creditorType) {
        MoneyDetail.creditorType = creditorType;
    }

    public static int getMortgageType() {
        return mortgageType;
    }

    public static void setMortgageType(int mortgageType) {
        MoneyDetail.mortgageType = mortgageType;
    }

    public static int getOrderStatus() {
        return orderStatus;
    }

    public static void setOrderStatus(int orderStatus) {
        MoneyDetail.orderStatus = orderStatus;
    }

    public static double getSourMoney() {
        return sourMoney;
    }

    public static void setSourMoney(double sourMoney) {
        MoneyDetail.sourMoney = sourMoney;
    }

    public static int getLateTime() {
        return lateTime;
    }

    public static void setLateTime(int lateTime) {
        MoneyDetail.lateTime = lateTime;
    }

    public static String getObligorAddress() {
        return obligorAddress;
    }

    public static void setObligorAddress(String obligorAddress) {
        MoneyDetail.obligorAddress = obligorAddress;
    }

    public static String getOrderCode() {
        return orderCode;
    }

    public static void setOrderCode(String orderCode) {
        MoneyDetail.orderCode = orderCode;
    }

    public static String getOrderID() {
        return orderID;
    }

    public static void setOrderID(String orderID) {
        MoneyDetail.orderID = orderID;
    }

    public static String getPublishUserID() {
        return publishUserID;
    }

    public static void setPublishUserID(String publishUserID) {
        MoneyDetail.publishUserID = publishUserID;
    }

    public static String getClaimCertificate() {
        return claimCertificate;
    }

    public static void setClaimCertificate(String claimCertificate) {
        MoneyDetail.claimCertificate = claimCertificate;
    }

    public static String getRemarks() {
        return remarks;
    }

    public static void setRemarks(String remarks) {
        MoneyDetail.remarks = remarks;
    }

}
