/*
 * Holds the details of the house being viewed in static fields, so the whole app shares a single
 * copy and the last setter call wins. Most setters store their argument unchanged. setDecorate,
 * setType and setProperty instead take integer codes and store a Chinese label, so their getters
 * return text rather than the code.
 */
package com.evvenor.ddzq.bean;

/**
 * 房产详情页面所有Bean
 */

public class HouseDetail {
    /**
     * Every field is static and there is no instance state; each field reads null or zero until
     * its setter runs, so a reader that runs before the detail is loaded sees those defaults.
     */
    private static String ID;
    private static String VillageName;
    private static double TotalPrice;
    private static double HouseArea;
    private static String Decorate;
    private static String Type;
    private static String Property;
    private static String Linkman;
    private static String TelPhone;
    private static String Guarantee;
    private static String Introduction;
    private static String HouseUrl;
    private static String HouseTag;
    /**
     * Kept as a String and stored unchanged, unlike Type, which is derived from an int code.
     */
    private static String HouseType;
    private static String HouseZone;
    private static String RegionName;
    /**
     * Floor and AllFloor default to 0 when unset, and nothing checks that Floor is at most
     * AllFloor.
     */
    private static int Floor;
    private static int AllFloor;

    public static String getID() {
        return ID;
    }

    /**
     * Needs the class name because the parameter ID hides the static field of the same name.
     */
    public static void setID(String ID) {
        HouseDetail.ID = ID;
    }

    public static String getVillageName() {
        return VillageName;
    }

    public static void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public static double getTotalPrice() {
        return TotalPrice;
    }

    public static void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public static String getHouseTag() {
        return HouseTag;
    }

    public static void setHouseTag(String houseTag) {
        HouseTag = houseTag;
    }

    public static String getHouseType() {
        return HouseType;
    }

    public static void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public static double getHouseArea() {
        return HouseArea;
    }

    public static void setHouseArea(double houseArea) {
        HouseArea = houseArea;
    }

    public static String getHouseZone() {
        return HouseZone;
    }

    public static void setHouseZone(String houseZone) {
        HouseZone = houseZone;
    }

    public static String getRegionName() {
        return RegionName;
    }

    public static void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public static int getFloor() {
        return Floor;
    }

    public static void setFloor(int floor) {
        Floor = floor;
    }

    public static int getAllFloor() {
        return AllFloor;
    }

    public static void setAllFloor(int allFloor) {
        AllFloor = allFloor;
    }

    public static String getDecorate() {
        return Decorate;
    }

    /**
     * Stores a label, not the code: 3 becomes 精装修, and any code outside 1 to 5, including 0 or a
     * negative value, becomes 未知. After this call the original number cannot be read back.
     */
    public static void setDecorate(int decorate) {
        switch (decorate) {
            case 1:
                Decorate = "毛坯";
                break;
            case 2:
                Decorate = "简单装修";
                break;
            case 3:
                Decorate = "精装修";
                break;
            case 4:
                Decorate = "豪华装修";
                break;
            case 5:
                Decorate = "中等装修";
                break;
            default:
                Decorate = "未知";
                break;
        }
    }

    public static String getType() {
        return Type;
    }

    /**
     * Uses the same scheme as setDecorate with its own five-code table, so 2 gives 经济适用房 and any
     * value outside 1 to 5 gives 未知.
     */
    public static void setType(int type) {
        switch (type) {
            case 1:
                Type = "商品房";
                break;
            case 2:
                Type = "经济适用房";
                break;
            case 3:
                Type = "公房";
                break;
            case 4:
                Type = "使用权";
                break;
            case 5:
                Type = "商住两用";
                break;
            default:
                Type = "未知";
                break;
        }
    }

    public static String getProperty() {
        return Property;
    }

    /**
     * Only codes 1 to 3 are known here, so 4 or 5 fall through to 未知, even though the other two
     * code setters accept them.
     */
    public static void setProperty(int property) {
        switch (property) {
            case 1:
                Property = "70年产权";
                break;
            case 2:
                Property = "50年产权";
                break;
            case 3:
                Property = "40年产权";
                break;
            default:
                Property = "未知";
                break;
        }
    }

    public static String getLinkman() {
        return Linkman;
    }

    public static void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public static String getTelPhone() {
        return TelPhone;
    }

    public static void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public static String getGuarantee() {
        return Guarantee;
    }

    public static void setGuarantee(String guarantee) {
        Guarantee = guarantee;
    }

    public static String getIntroduction() {
        return Introduction;
    }

    public static void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public static String getHouseUrl() {
        return HouseUrl;
    }

    public static void setHouseUrl(String houseUrl) {
        HouseUrl = houseUrl;
    }
}
