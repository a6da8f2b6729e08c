/*
 * Holds one used-car listing's details (name, plate date, mileage, prices, colour, displacement,
 * doors, plate, contact, location, description, guarantee and picture address) as class-level
 * state reached only through static getters and setters. Because every field is static, there is a
 * single set of values for the whole process: whichever code calls a setter last decides what
 * every later getter returns, and values stay until overwritten. Nothing resets the fields between
 * listings, so code filling in a new car must set every field it later reads, or values from the
 * previous car remain.
 */
package com.evvenor.ddzq.bean;

public class CarDetail {
    //ID=CarId;BrandName=车辆名称;PateDate=上牌时间;Miles=里程;TotalPrice=车辆总价;DiscountPrice=优惠价格;Color=车身颜色;Displacement=排量;
    // Coty=车门;PateNumber=车牌号;Linkman=联系人;TelPhone=联系电话;Address=车辆所在地；Introduction=车辆介绍;Guarantee=车辆保障;CarUrl=车辆图片url

    private static String ID;
    private static String BrandName;
    private static String PateDate;
    /**
     * Mileage and both prices are primitive doubles, so a value never set reads as 0.0 rather than
     * null.
     */
    private static double Miles;
    private static double TotalPrice;
    private static double DiscountPrice;
    private static String Color;
    private static String Displacement;
    /**
     * Coty is an int that reads as 0 until set.
     */
    private static int Coty;
    private static String PateNumber;
    private static String Linkman;
    private static String TelPhone;
    private static String Address;
    private static String Introduction;
    private static String Guarantee;
    private static String CarUrl;

    public static String getID() {
        return ID;
    }

    public static void setID(String ID) {
        // The class name qualifies the static field because the parameter has the same name and
        // would otherwise shadow it.
        CarDetail.ID = ID;
    }

    public static String getBrandName() {
        return BrandName;
    }

    public static void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public static String getPateDate() {
        return PateDate;
    }

    public static void setPateDate(String pateDate) {
        PateDate = pateDate;
    }

    public static double getMiles() {
        return Miles;
    }

    public static void setMiles(double miles) {
        Miles = miles;
    }

    public static double getTotalPrice() {
        return TotalPrice;
    }

    public static void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public static double getDiscountPrice() {
        return DiscountPrice;
    }

    public static void setDiscountPrice(double discountPrice) {
        // Nothing ties DiscountPrice to TotalPrice; each setter stores its own value without
        // comparing the two.
        DiscountPrice = discountPrice;
    }

    public static String getColor() {
        return Color;
    }

    public static void setColor(String color) {
        Color = color;
    }

    public static String getDisplacement() {
        return Displacement;
    }

    public static void setDisplacement(String displacement) {
        Displacement = displacement;
    }

    public static int getCoty() {
        return Coty;
    }

    public static void setCoty(int coty) {
        Coty = coty;
    }

    public static String getPateNumber() {
        return PateNumber;
    }

    public static void setPateNumber(String pateNumber) {
        PateNumber = pateNumber;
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

    public static String getAddress() {
        return Address;
    }

    public static void setAddress(String address) {
        Address = address;
    }

    public static String getIntroduction() {
        return Introduction;
    }

    public static void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public static String getGuarantee() {
        return Guarantee;
    }

    public static void setGuarantee(String guarantee) {
        Guarantee = guarantee;
    }

    public static String getCarUrl() {
        return CarUrl;
    }

    public static void setCarUrl(String carUrl) {
        CarUrl = carUrl;
    }
}
