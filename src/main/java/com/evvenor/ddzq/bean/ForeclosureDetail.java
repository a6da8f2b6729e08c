/*
 * Keeps the detail of one car auction and one house auction in 34 static fields, each with a
 * static getter and setter, so the whole process shares a single copy and no instance is needed.
 * Each setter replaces the value every later reader sees, so storing a second car's or house's
 * values overwrites the first. Most getters return the stored value unchanged. The four keep-price
 * and preemption getters instead turn a stored int into 有 for 1 and 无 otherwise. Until set,
 * strings read null and numbers 0, which those four getters show as 无.
 */
package com.evvenor.ddzq.bean;

/**
 * 拍卖详情
 */

public class ForeclosureDetail {

    /**
     * House values carry the House prefix and car values none, so one car and one house detail can
     * be held at the same time without overwriting each other.
     */
    private static String HouseName;
    private static int HouseType;
    private static String HouseLinkman;
    private static String HouseBeginDate;
    private static String HouseEndDate;
    private static double HouseBeginPrice;
    private static double HouseGuidancePrice;
    private static double HouseMarketPrice;

    private static String CarName;
    private static String CarIntroduction;
    private static String AuctionPeriod;
    private static double BeginPrice;
    private static double GuidancePrice;
    private static double MarketPrice;
    /**
     * KeepPrice and PreemptionName are stored as ints but read back as text, so the exact value
     * set cannot be recovered: 0, 2 and -1 all read as 无.
     */
    private static int KeepPrice;
    private static int PreemptionName;
    private static String BeginDate;
    private static String CarAdress;
    private static String Linkman;
    private static String HandleUnit;
    private static String EndDate;
    private static String ID;
    private static int State;
    private static String CarUrl;
    private static String HouseAuctionPeriod;
    private static int HouseKeepPrice;
    private static int HousePreemptionName;
    private static String HouseAdress;
    private static String HouseHandleUnit;
    /**
     * Mails has no car or house prefix; setMails writes it and getMails reads it, and nothing else
     * here touches it.
     */
    private static double Mails;
    private static String HouseIntroduction;
    private static String HouseID;
    private static int HouseState;
    private static String HouseUrl;

    public static String getCarName() {
        return CarName;
    }

    public static void setCarName(String carName) {
        CarName = carName;
    }

    public static double getBeginPrice() {
        return BeginPrice;
    }

    public static void setBeginPrice(double beginPrice) {
        BeginPrice = beginPrice;
    }

    public static double getGuidancePrice() {
        return GuidancePrice;
    }

    public static void setGuidancePrice(double guidancePrice) {
        GuidancePrice = guidancePrice;
    }

    public static double getMarketPrice() {
        return MarketPrice;
    }

    public static void setMarketPrice(double marketPrice) {
        MarketPrice = marketPrice;
    }

    public static String getAuctionPeriod() {
        return AuctionPeriod;
    }

    public static void setAuctionPeriod(String auctionPeriod) {
        AuctionPeriod = auctionPeriod;
    }

    /**
     * Compares with 1 exactly: setKeepPrice(1) then getKeepPrice() gives 有, while the default 0 or
     * any other number gives 无. The getter returns a String but the setter takes an int, so a
     * value read here cannot be passed straight back to setKeepPrice.
     */
    public static String getKeepPrice() {
        return KeepPrice == 1 ? "有" : "无";
    }

    public static void setKeepPrice(int keepPrice) {
        KeepPrice = keepPrice;
    }

    /**
     * Applies the same 1 to 有 mapping as getKeepPrice, to PreemptionName.
     */
    public static String getPreemptionName() {
        return PreemptionName == 1 ? "有" : "无";
    }

    public static void setPreemptionName(int preemptionName) {
        PreemptionName = preemptionName;
    }

    public static String getBeginDate() {
        return BeginDate;
    }

    public static void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public static String getCarAdress() {
        return CarAdress;
    }

    public static void setCarAdress(String carAdress) {
        CarAdress = carAdress;
    }

    public static String getLinkman() {
        return Linkman;
    }

    public static void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public static String getHandleUnit() {
        return HandleUnit;
    }

    public static void setHandleUnit(String handleUnit) {
        HandleUnit = handleUnit;
    }

    public static String getEndDate() {
        return EndDate;
    }

    public static void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public static String getCarIntroduction() {
        return CarIntroduction;
    }

    public static void setCarIntroduction(String carIntroduction) {
        CarIntroduction = carIntroduction;
    }

    public static String getID() {
        return ID;
    }

    public static void setID(String ID) {
        // The parameter hides the static field ID, so the class name qualifies the target. Without
        // the prefix, the parameter would be assigned to itself.
        ForeclosureDetail.ID = ID;
    }

    public static int getState() {
        return State;
    }

    public static void setState(int state) {
        State = state;
    }

    public static String getCarUrl() {
        return CarUrl;
    }

    public static void setCarUrl(String carUrl) {
        CarUrl = carUrl;
    }

    public static String getHouseLinkman() {
        return HouseLinkman;
    }

    public static void setHouseLinkman(String houseLinkman) {
        HouseLinkman = houseLinkman;
    }

    public static String getHouseName() {
        return HouseName;
    }

    public static void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public static double getHouseBeginPrice() {
        return HouseBeginPrice;
    }

    public static void setHouseBeginPrice(double houseBeginPrice) {
        HouseBeginPrice = houseBeginPrice;
    }

    public static double getHouseGuidancePrice() {
        return HouseGuidancePrice;
    }

    public static void setHouseGuidancePrice(double houseGuidancePrice) {
        HouseGuidancePrice = houseGuidancePrice;
    }

    public static double getHouseMarketPrice() {
        return HouseMarketPrice;
    }

    public static void setHouseMarketPrice(double houseMarketPrice) {
        HouseMarketPrice = houseMarketPrice;
    }

    public static String getHouseAuctionPeriod() {
        return HouseAuctionPeriod;
    }

    public static void setHouseAuctionPeriod(String houseAuctionPeriod) {
        HouseAuctionPeriod = houseAuctionPeriod;
    }

    /**
     * Applies the house-side 1 to 有 mapping; HouseKeepPrice is independent of the car-side
     * KeepPrice.
     */
    public static String getHouseKeepPrice() {
        return HouseKeepPrice == 1 ? "有" : "无";
    }

    public static void setHouseKeepPrice(int houseKeepPrice) {
        HouseKeepPrice = houseKeepPrice;
    }

    /**
     * Reads HousePreemptionName by the same rule: 1 gives 有 and everything else gives 无.
     */
    public static String getHousePreemptionName() {
        return HousePreemptionName == 1 ? "有" : "无";
    }

    public static void setHousePreemptionName(int housePreemptionName) {
        HousePreemptionName = housePreemptionName;
    }

    public static String getHouseBeginDate() {
        return HouseBeginDate;
    }

    public static void setHouseBeginDate(String houseBeginDate) {
        HouseBeginDate = houseBeginDate;
    }

    public static String getHouseAdress() {
        return HouseAdress;
    }

    public static void setHouseAdress(String houseAdress) {
        HouseAdress = houseAdress;
    }

    public static String getHouseHandleUnit() {
        return HouseHandleUnit;
    }

    public static void setHouseHandleUnit(String houseHandleUnit) {
        HouseHandleUnit = houseHandleUnit;
    }

    public static String getHouseEndDate() {
        return HouseEndDate;
    }

    public static void setHouseEndDate(String houseEndDate) {
        HouseEndDate = houseEndDate;
    }

    public static String getHouseIntroduction() {
        return HouseIntroduction;
    }

    public static void setHouseIntroduction(String houseIntroduction) {
        HouseIntroduction = houseIntroduction;
    }

    public static String getHouseID() {
        return HouseID;
    }

    public static void setHouseID(String houseID) {
        HouseID = houseID;
    }

    public static int getHouseState() {
        return HouseState;
    }

    public static void setHouseState(int houseState) {
        HouseState = houseState;
    }

    public static String getHouseUrl() {
        return HouseUrl;
    }

    public static void setHouseUrl(String houseUrl) {
        HouseUrl = houseUrl;
    }

    /**
     * Returns HouseType as the raw int; no text mapping applies to it.
     */
    public static int getHouseType() {
        return HouseType;
    }

    public static void setHouseType(int houseType) {
        HouseType = houseType;
    }

    /**
     * Returns 0.0 until setMails is called, since a static double starts at zero.
     */
    public static double getMails() {
        return Mails;
    }

    public static void setMails(double mails) {
        Mails = mails;
    }
}
