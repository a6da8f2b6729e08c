/*
 * Models one row of the user's bid records in two shapes. A deal record is built from the order
 * number, price, time and payment flag; a freeze record is built from the freeze flag, frozen
 * amount, freeze time and order number. Each constructor fills only its own four fields and leaves
 * the rest null or 0.
 */
package com.evvenor.ddzq.bean;

/**
 * 从网络中获取的我参与的拍卖的订单的数据形成Bean 就是我出价的哪一些
 */

public class MyAuctionBeen {

    public String getBadAssetsNumber() {
        return BadAssetsNumber;
    }

    public void setBadAssetsNumber(String badAssetsNumber) {
        BadAssetsNumber = badAssetsNumber;
    }

    public String getClinchADealThePrice() {
        return ClinchADealThePrice;
    }

    public void setClinchADealThePrice(String clinchADealThePrice) {
        ClinchADealThePrice = clinchADealThePrice;
    }

    public String getClinchADealTheTime() {
        return ClinchADealTheTime;
    }

    public void setClinchADealTheTime(String clinchADealTheTime) {
        ClinchADealTheTime = clinchADealTheTime;
    }

    public int getWhetherOrNotToPay() {
        return WhetherOrNotToPay;
    }

    public void setWhetherOrNotToPay(int whetherOrNotToPay) {
        WhetherOrNotToPay = whetherOrNotToPay;
    }

    private String BadAssetsNumber; //不良资产取订单编号
    private String ClinchADealThePrice;//成交价格取竞价金额
    private String ClinchADealTheTime;//交易时间
    private int WhetherOrNotToPay;//是否支付

    /**
     * Deal shape: WhetherTheFreezing stays 0, and AmountFrozen and FreezeTime stay null.
     */
    public MyAuctionBeen(String badAssetsNumber, String clinchADealThePrice, String clinchADealTheTime, int whetherOrNotToPay) {
        BadAssetsNumber = badAssetsNumber;
        ClinchADealThePrice = clinchADealThePrice;
        ClinchADealTheTime = clinchADealTheTime;
        WhetherOrNotToPay = whetherOrNotToPay;
    }

    public int getWhetherTheFreezing() {
        return WhetherTheFreezing;
    }

    public void setWhetherTheFreezing(int whetherTheFreezing) {
        WhetherTheFreezing = whetherTheFreezing;
    }

    public String getAmountFrozen() {

        return AmountFrozen;
    }

    public void setAmountFrozen(String amountFrozen) {
        AmountFrozen = amountFrozen;
    }

    public String getFreezeTime() {
        return FreezeTime;
    }

    public void setFreezeTime(String freezeTime) {
        FreezeTime = freezeTime;
    }

    /**
     * An integer flag read only through its getter and setter; the class gives no meaning to
     * particular values.
     */
    private int WhetherTheFreezing;//是否冻结
    private String AmountFrozen;//冻结金额
    private String FreezeTime;//冻结时间

    /**
     * Freeze shape: only BadAssetsNumber is shared with the deal shape, so ClinchADealThePrice and
     * ClinchADealTheTime stay null and WhetherOrNotToPay stays 0.
     */
    public MyAuctionBeen(int whetherTheFreezing, String amountFrozen, String freezeTime, String badAssetsNumber) {
        WhetherTheFreezing = whetherTheFreezing;
        AmountFrozen = amountFrozen;
        FreezeTime = freezeTime;
        BadAssetsNumber = badAssetsNumber;
    }
}
