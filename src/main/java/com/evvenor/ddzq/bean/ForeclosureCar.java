/*
 * Holds one vehicle auction entry as 22 private instance fields, each read and written through a
 * getter and setter that pass values through unchanged. The no-argument constructor leaves every
 * field null or 0. The 19-argument constructor fills every field except PublishUserID,
 * ReceiveUserID and Result, which only their setters change. toString lists all 22 fields.
 */
package com.evvenor.ddzq.bean;

public class ForeclosureCar {

    private String PublishUserID;//发布人id

    public String getPublishUserID() {
        return PublishUserID;
    }

    public void setPublishUserID(String publishUserID) {
        PublishUserID = publishUserID;
    }

    public String getReceiveUserID() {
        return ReceiveUserID;
    }

    public void setReceiveUserID(String receiveUserID) {
        ReceiveUserID = receiveUserID;
    }

    /**
     * This field is declared below the accessors that use it. Java resolves fields by name
     * anywhere in the class, so moving declarations around does not change behaviour.
     */
    private String ReceiveUserID;//接单人id

    /**
     * Result has no constructor parameter, so it reads null until setResult is called.
     */
    private String Result;//投标结果
    private String AuctionPeriod;//拍卖期数
    private String BeginDate;//拍卖时间
    /**
     * BeginPrice, GuidancePrice, MarketPrice and Miles are doubles, so values such as 0.1 + 0.2
     * come back with binary rounding as 0.30000000000000004.
     */
    private double BeginPrice;//拍卖底价
    private String CarAdress;//拍卖地点
    private String CarIntroduction;//车辆简介
    private String CarName;//车辆名称
    private String CarTag;
    private String Linkman;//联系人
    private String ContactWay;//联系人电话
    private String EndDate;//截止日期
    private double GuidancePrice;//指导价
    private String HandleUnit;//经办单位
    private String ID;//车辆信息编号
    /**
     * KeepPrice and PreemptionName are raw ints here. ForeclosureDetail has fields of the same
     * names whose getters turn 1 into 有 and any other value into 无.
     */
    private int KeepPrice;//是否保价
    private double MarketPrice;//市场价
    private int PreemptionName;//是否优先购买
    private int State;//状态
    private String CarUrl;//图片链接
    private double Miles;//车辆里程


    /**
     * Leaves every field null or 0, for callers that fill the object through setters.
     */
    public ForeclosureCar() {

    }

    /**
     * Assigns each parameter to the field of the same name, one to one. carAdress through endDate
     * are seven Strings in a row, and preemptionName and state are adjacent ints. A shifted
     * argument therefore still compiles and lands in the wrong field.
     */
    public ForeclosureCar(String auctionPeriod, String beginDate, double beginPrice,
                          String carAdress, String carIntroduction, String carName,
                          String carTag, String linkman, String contactWay, String endDate,
                          double guidancePrice, String handleUnit, String ID, int keepPrice,
                          double marketPrice, int preemptionName, int state, String carUrl,double miles) {
        AuctionPeriod = auctionPeriod;
        BeginDate = beginDate;
        BeginPrice = beginPrice;
        CarAdress = carAdress;
        CarIntroduction = carIntroduction;
        CarName = carName;
        CarTag = carTag;
        Linkman = linkman;
        ContactWay = contactWay;
        EndDate = endDate;
        GuidancePrice = guidancePrice;
        HandleUnit = handleUnit;
        // The parameter ID has the same name as the field, so the this. prefix is needed. A bare
        // ID = ID would assign the parameter to itself and leave the field null.
        this.ID = ID;
        KeepPrice = keepPrice;
        MarketPrice = marketPrice;
        PreemptionName = preemptionName;
        State = state;
        CarUrl = carUrl;
        Miles=miles;
    }

    public double getMiles(){return Miles;}
    public void setMiles(double miles){this.Miles=miles;}

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getAuctionPeriod() {
        return AuctionPeriod;
    }

    public void setAuctionPeriod(String auctionPeriod) {
        AuctionPeriod = auctionPeriod;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public double getBeginPrice() {
        return BeginPrice;
    }

    public void setBeginPrice(double beginPrice) {
        BeginPrice = beginPrice;
    }

    public String getCarAdress() {
        return CarAdress;
    }

    public void setCarAdress(String carAdress) {
        CarAdress = carAdress;
    }

    public String getCarIntroduction() {
        return CarIntroduction;
    }

    public void setCarIntroduction(String carIntroduction) {
        CarIntroduction = carIntroduction;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String carName) {
        CarName = carName;
    }

    public String getCarTag() {
        return CarTag;
    }

    public void setCarTag(String carTag) {
        CarTag = carTag;
    }

    public String getLinkman() {
        return Linkman;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public String getContactWay() {
        return ContactWay;
    }

    public void setContactWay(String contactWay) {
        ContactWay = contactWay;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public double getGuidancePrice() {
        return GuidancePrice;
    }

    public void setGuidancePrice(double guidancePrice) {
        GuidancePrice = guidancePrice;
    }

    public String getHandleUnit() {
        return HandleUnit;
    }

    public void setHandleUnit(String handleUnit) {
        HandleUnit = handleUnit;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // Uses the this. prefix for the same shadowing reason as in the constructor.
        this.ID = ID;
    }

    public int getKeepPrice() {
        return KeepPrice;
    }

    public void setKeepPrice(int keepPrice) {
        KeepPrice = keepPrice;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        MarketPrice = marketPrice;
    }

    public int getPreemptionName() {
        return PreemptionName;
    }

    public void setPreemptionName(int preemptionName) {
        PreemptionName = preemptionName;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCarUrl() {
        return CarUrl;
    }

    public void setCarUrl(String carUrl) {
        CarUrl = carUrl;
    }

    /**
     * Wraps string fields in single quotes, and also BeginPrice, PreemptionName and Miles, while
     * GuidancePrice, KeepPrice, MarketPrice and State print bare. A null string shows inside the
     * quotes, so before setResult the output contains Result='null'.
     */
    @Override
    public String toString() {
        return "ForeclosureCar{" +
                "Result='" + Result + '\'' +
                ", AuctionPeriod='" + AuctionPeriod + '\'' +
                ", BeginDate='" + BeginDate + '\'' +
                ", BeginPrice='" + BeginPrice + '\'' +
                ", CarAdress='" + CarAdress + '\'' +
                ", CarIntroduction='" + CarIntroduction + '\'' +
                ", CarName='" + CarName + '\'' +
                ", CarTag='" + CarTag + '\'' +
                ", Linkman='" + Linkman + '\'' +
                ", ContactWay='" + ContactWay + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", GuidancePrice=" + GuidancePrice +
                ", HandleUnit='" + HandleUnit + '\'' +
                ", ID='" + ID + '\'' +
                ", KeepPrice=" + KeepPrice +
                ", MarketPrice=" + MarketPrice +
                ", PreemptionName='" + PreemptionName + '\'' +
                ", PublishUserID='" + PublishUserID + '\'' +
                ", ReceiveUserID='" + ReceiveUserID + '\'' +
                ", State=" + State +
                ", CarUrl='" + CarUrl + '\'' +
                ", Miles='" + Miles + '\'' +
                '}';
    }
}
