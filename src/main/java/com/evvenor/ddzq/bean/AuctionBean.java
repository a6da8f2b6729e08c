/*
 * Plain data holder for one auction item: its prices, timing, order identifiers, bidding counters,
 * state codes and payment flags. It offers a no-arg constructor, one value constructor that fills
 * a subset of the fields, and getter/setter pairs for all of them. toString prints every field,
 * which makes the whole bean visible in logs.
 */
package com.evvenor.ddzq.bean;

/**
 * 描述:拍卖品界面bean
 */

public class AuctionBean {

    /*当前轮次价格*/
    private double NowPrice;

    /*承诺价*/
    private double PromissPrice;

    /*加价幅度*/
    private double AddPrice;

    /*起拍价格*/
    private double BeginPrice;

    /*拍卖开始时间*/
    private String BeginDate;

    /*拍卖结束时间*/
    private String EndDate;

    /*成交成功时间*/
    private String SuccedDate;

    /*存上拍品id*/
    private String OrderID;

    /*保证金*/
    private double KeepPrice;

    /*拍卖品成交*/
    private double SuccedPrice;

    /*表单编号*/
    private String OrderCode;

    /*参与竞拍人数*/
    private int JoinPeopleNum;

    /*表示拍卖品状态是否开拍*/
    private int State;

    /*调价状态*/
    private int TonedState;

    /*展示轮数*/
    private int ShowNum;

    /*记录id*/
    private String RecordId;
    /*拍品参考价*/
    private double ConsultPrice;

    /*聊天id*/
    private String ChatRoomID;


    /*拍品id*/
    private String AuctionID;

    /*拍品描述*/
    private String Introduction;

    /*收货地址id*/
    private String ReceiveUserID;

    /*是否支付尾款*/
    private int PayState;

/*是否支付承诺金  0 未支付 1已支付*/
    private int PromissState;


    /**
     * Lists all fields, including those the value constructor leaves unset, so unset strings print
     * as null and unset numbers as 0.
     */
    @Override
    public String toString() {
        return "AuctionBean{" +
                "NowPrice=" + NowPrice +
                ", PromissPrice=" + PromissPrice +
                ", AddPrice=" + AddPrice +
                ", BeginPrice=" + BeginPrice +
                ", BeginDate='" + BeginDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", SuccedDate='" + SuccedDate + '\'' +
                ", OrderID='" + OrderID + '\'' +
                ", KeepPrice=" + KeepPrice +
                ", SuccedPrice=" + SuccedPrice +
                ", OrderCode='" + OrderCode + '\'' +
                ", JoinPeopleNum=" + JoinPeopleNum +
                ", State=" + State +
                ", TonedState=" + TonedState +
                ", ShowNum=" + ShowNum +
                ", RecordId='" + RecordId + '\'' +
                ", ConsultPrice=" + ConsultPrice +
                ", ChatRoomID='" + ChatRoomID + '\'' +
                ", AuctionID='" + AuctionID + '\'' +
                ", Introduction='" + Introduction + '\'' +
                ", ReceiveUserID='" + ReceiveUserID + '\'' +
                ", PayState=" + PayState +
                ", PromissState=" + PromissState +
                '}';
    }

    /**
     * Leaves every field at its default: 0 for prices, counters and state codes, and null for
     * strings.
     */
    public AuctionBean() {
    }



    /**
     * Does not set SuccedDate, RecordId, Introduction, ReceiveUserID, PayState or PromissState.
     * Because PayState and PromissState stay 0, a bean built here reads as unpaid on both until
     * their setters run. orderCode comes before orderID; both are Strings, so swapping them
     * compiles silently. The same holds for the run of double prices at the start and for
     * keepPrice and succedPrice.
     */
    public AuctionBean(double nowPrice, double promissPrice, double addPrice, double beginPrice, String beginDate, String endDate, double keepPrice, double succedPrice, String orderCode, String orderID, int joinPeopleNum, int state, int tonedState, int showNum, double consultPrice, String chatRoomID, String auctionID) {
        NowPrice = nowPrice;
        PromissPrice = promissPrice;
        AddPrice = addPrice;
        BeginPrice = beginPrice;
        BeginDate = beginDate;
        EndDate = endDate;
        KeepPrice = keepPrice;
        SuccedPrice = succedPrice;
        OrderCode = orderCode;
        OrderID = orderID;
        JoinPeopleNum = joinPeopleNum;
        State = state;
        TonedState = tonedState;
        ShowNum = showNum;
        ConsultPrice = consultPrice;
        ChatRoomID = chatRoomID;
        AuctionID = auctionID;
    }

    public double getNowPrice() {
        return NowPrice;
    }

    public void setNowPrice(double nowPrice) {
        NowPrice = nowPrice;
    }

    public double getPromissPrice() {
        return PromissPrice;
    }

    public void setPromissPrice(double promissPrice) {
        PromissPrice = promissPrice;
    }

    public double getAddPrice() {
        return AddPrice;
    }

    public void setAddPrice(double addPrice) {
        AddPrice = addPrice;
    }

    public double getBeginPrice() {
        return BeginPrice;
    }

    public void setBeginPrice(double beginPrice) {
        BeginPrice = beginPrice;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public double getKeepPrice() {
        return KeepPrice;
    }

    public void setKeepPrice(double keepPrice) {
        KeepPrice = keepPrice;
    }

    public double getSuccedPrice() {
        return SuccedPrice;
    }

    public void setSuccedPrice(double succedPrice) {
        SuccedPrice = succedPrice;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getJoinPeopleNum() {
        return JoinPeopleNum;
    }

    public void setJoinPeopleNum(int joinPeopleNum) {
        JoinPeopleNum = joinPeopleNum;
    }

    /**
     * Returns the raw state code as stored. Nothing in this class checks or limits its value.
     */
    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getTonedState() {
        return TonedState;
    }

    public void setTonedState(int tonedState) {
        TonedState = tonedState;
    }

    public int getShowNum() {
        return ShowNum;
    }

    public void setShowNum(int showNum) {
        ShowNum = showNum;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public double getConsultPrice() {
        return ConsultPrice;
    }

    public void setConsultPrice(double consultPrice) {
        ConsultPrice = consultPrice;
    }

    public String getChatRoomID() {
        return ChatRoomID;
    }

    public void setChatRoomID(String chatRoomID) {
        ChatRoomID = chatRoomID;
    }

    public String getAuctionID() {
        return AuctionID;
    }

    public void setAuctionID(String auctionID) {
        AuctionID = auctionID;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getReceiveUserID() {
        return ReceiveUserID;
    }

    public void setReceiveUserID(String receiveUserID) {
        ReceiveUserID = receiveUserID;
    }

    public int getPayState() {
        return PayState;
    }

    public void setPayState(int payState) {
        PayState = payState;
    }

    public String getSuccedDate() {
        return SuccedDate;
    }

    public void setSuccedDate(String succedDate) {
        SuccedDate = succedDate;
    }

    public int getPromissState() {
        return PromissState;
    }

    /**
     * Accepts any int. The documented values are 0 and 1, but nothing here enforces that range.
     */
    public void setPromissState(int promissState) {
        PromissState = promissState;
    }
}
