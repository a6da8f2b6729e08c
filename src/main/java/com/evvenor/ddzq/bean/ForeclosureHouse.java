/*
 * Carries one listed house posted by another user as a plain data holder with a getter and setter
 * per field, so it can be filled field by field or all at once. The twenty-argument constructor
 * fills most fields, and the setters fill or change the rest afterwards. Nothing here checks or
 * converts a value, and toString gives a single-line dump for logging.
 */
package com.evvenor.ddzq.bean;

/**
 * 房产列表中的别人发布的房产的数据Bean
 */

public class ForeclosureHouse {
    /**
     * Neither constructor assigns Result, so it stays null after construction until setResult is
     * called.
     */
    private String Result;
    private String AuctionPeriod;
    private String BeginDate;
    /**
     * Price fields use mixed types: BeginPrice, GuidancePrice and MarketPrice are doubles,
     * EndPrice is a String and KeepPrice an int, so EndPrice must be parsed before it can be
     * compared with the others.
     */
    private double BeginPrice;
    private String ContactWay;
    private String EndDate;
    private String EndPrice;
    private double GuidancePrice;//指导价
    private String HandleUnit;
    private String HouseAdress;
    private String HouseIntroduction;
    private String HouseName;
    private String HouseTag;
    /**
     * HouseType and State are kept as raw integer codes; nothing here turns them into labels.
     */
    private int HouseType;
    private String HouseUrl;
    private String ID;
    private int KeepPrice;
    private String Linkman;
    private double MarketPrice;
    private int PreemptionName;
    /**
     * PublishUserID and ReceiveUserID, like Result, are left null by both constructors and are
     * filled only by their setters.
     */
    private String PublishUserID;
    private String ReceiveUserID;
    private int State;

    /**
     * Leaves every reference field null and every numeric field zero, for callers that fill the
     * object through setters.
     */
    public ForeclosureHouse() {
    }

    /**
     * Copies its twenty arguments into the matching fields in parameter order; Result,
     * PublishUserID and ReceiveUserID are not among them.
     */
    public ForeclosureHouse(String auctionPeriod, String beginDate, double beginPrice, String contactWay, String endDate, String endPrice, double guidancePrice, String handleUnit, String houseAdress, String houseIntroduction, String houseName, String houseTag, int houseType, String houseUrl, String ID, int keepPrice, String linkman, double marketPrice, int preemptionName, int state) {
        AuctionPeriod = auctionPeriod;
        BeginDate = beginDate;
        BeginPrice = beginPrice;
        ContactWay = contactWay;
        EndDate = endDate;
        EndPrice = endPrice;
        GuidancePrice = guidancePrice;
        HandleUnit = handleUnit;
        HouseAdress = houseAdress;
        HouseIntroduction = houseIntroduction;
        HouseName = houseName;
        HouseTag = houseTag;
        HouseType = houseType;
        HouseUrl = houseUrl;
        // Needs "this." because the parameter has exactly the field's name; the other assignments
        // work without it because their parameters start with a lower-case letter.
        this.ID = ID;
        KeepPrice = keepPrice;
        Linkman = linkman;
        MarketPrice = marketPrice;
        PreemptionName = preemptionName;
        State = state;
    }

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

    public String getEndPrice() {
        return EndPrice;
    }

    /**
     * Takes a String, unlike setBeginPrice, so whatever text the caller passes is stored
     * unchanged.
     */
    public void setEndPrice(String endPrice) {
        EndPrice = endPrice;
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

    public String getHouseAdress() {
        return HouseAdress;
    }

    public void setHouseAdress(String houseAdress) {
        HouseAdress = houseAdress;
    }

    public String getHouseIntroduction() {
        return HouseIntroduction;
    }

    public void setHouseIntroduction(String houseIntroduction) {
        HouseIntroduction = houseIntroduction;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getHouseTag() {
        return HouseTag;
    }

    public void setHouseTag(String houseTag) {
        HouseTag = houseTag;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public String getHouseUrl() {
        return HouseUrl;
    }

    public void setHouseUrl(String houseUrl) {
        HouseUrl = houseUrl;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getKeepPrice() {
        return KeepPrice;
    }

    public void setKeepPrice(int keepPrice) {
        KeepPrice = keepPrice;
    }

    public String getLinkman() {
        return Linkman;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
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

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    @Override
    public String toString() {
        // Concatenates all twenty-three fields into one line, and null strings print as 'null'.
        // KeepPrice and PreemptionName are ints but are wrapped in single quotes like the String
        // fields, so a KeepPrice of 5 prints as KeepPrice='5'.
        return "ForeclosureHouse{" +
                "Result='" + Result + '\'' +
                ", AuctionPeriod='" + AuctionPeriod + '\'' +
                ", BeginDate='" + BeginDate + '\'' +
                ", BeginPrice=" + BeginPrice +
                ", ContactWay='" + ContactWay + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", EndPrice='" + EndPrice + '\'' +
                ", GuidancePrice=" + GuidancePrice +
                ", HandleUnit='" + HandleUnit + '\'' +
                ", HouseAdress='" + HouseAdress + '\'' +
                ", HouseIntroduction='" + HouseIntroduction + '\'' +
                ", HouseName='" + HouseName + '\'' +
                ", HouseTag='" + HouseTag + '\'' +
                ", HouseType=" + HouseType +
                ", HouseUrl='" + HouseUrl + '\'' +
                ", ID='" + ID + '\'' +
                ", KeepPrice='" + KeepPrice + '\'' +
                ", Linkman='" + Linkman + '\'' +
                ", MarketPrice=" + MarketPrice +
                ", PreemptionName='" + PreemptionName + '\'' +
                ", PublishUserID='" + PublishUserID + '\'' +
                ", ReceiveUserID='" + ReceiveUserID + '\'' +
                ", State=" + State +
                '}';
    }
}
