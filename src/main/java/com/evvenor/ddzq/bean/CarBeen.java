/*
 * Plain data holder for one car's detail record: identity, listing prices and mileage, appearance,
 * ownership, contact and address fields, description, state codes and guarantee text. It offers an
 * all-fields constructor, a no-arg constructor and getter/setter pairs. Unlike AccoutCarBean, it
 * uses primitive double consistently, so no null unboxing can happen through its accessors.
 */
package com.evvenor.ddzq.bean;

/**
 * 描述: 车详情
 */

public class CarBeen {
    /**
     * Only this field is assigned with this. in the constructor and setter, because the parameter
     * has exactly the same name as the field.
     */
    private String ID ;

    private String BrandName;

    private  String PateDate;

    private double Miles;

    private double TotalPrice;

    private double DiscountPrice;

    private  String CarUrl;

    /*车身颜色*/
    private String Color;

    /*排量*/
    private String Displacement;

    /*所有权*/
    private int Coty;


    /*车牌号*/
    private String PateNumber;

    /*联系人*/
    private String Linkman;

    /*联系方式*/
    private String TelPhone;

    /*车辆地址*/
    private String Address;

    /*拍卖品描述*/
    private String Introduction;

    /*拍品状态*/
    private int  State;


    private int  BidType;

    /*质保*/
    private String  Guarantee;




    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getBidType() {
        return BidType;
    }

    public void setBidType(int bidType) {
        BidType = bidType;
    }

    /**
     * totalPrice comes before discountPrice here, the reverse of AccoutCarBean's constructors.
     * Both are doubles, so swapping them compiles. The trailing ints state and bidType are
     * likewise easy to transpose. Every field is set; there is no toString, so printing an
     * instance shows only Object's default form.
     */
    public CarBeen(String ID, String brandName, String pateDate, double miles, double totalPrice, double discountPrice, String carUrl, String color, String displacement, int coty, String pateNumber, String linkman, String telPhone, String address, String introduction, int state, int bidType, String guarantee) {
        this.ID = ID;
        BrandName = brandName;
        PateDate = pateDate;
        Miles = miles;
        TotalPrice = totalPrice;
        DiscountPrice = discountPrice;
        CarUrl = carUrl;
        Color = color;
        Displacement = displacement;
        Coty = coty;
        PateNumber = pateNumber;
        Linkman = linkman;
        TelPhone = telPhone;
        Address = address;
        Introduction = introduction;
        State = state;
        BidType = bidType;
        Guarantee = guarantee;
    }

    /**
     * Leaves strings null and numbers 0 until the setters are called.
     */
    public CarBeen() {
    }


    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getPateDate() {
        return PateDate;
    }

    public void setPateDate(String pateDate) {
        PateDate = pateDate;
    }

    public double getMiles() {
        return Miles;
    }

    public void setMiles(double miles) {
        Miles = miles;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getCarUrl() {
        return CarUrl;
    }

    public void setCarUrl(String carUrl) {
        CarUrl = carUrl;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getDisplacement() {
        return Displacement;
    }

    public void setDisplacement(String displacement) {
        Displacement = displacement;
    }

    public int getCoty() {
        return Coty;
    }

    public void setCoty(int coty) {
        Coty = coty;
    }

    public String getPateNumber() {
        return PateNumber;
    }

    public void setPateNumber(String pateNumber) {
        PateNumber = pateNumber;
    }

    public String getLinkman() {
        return Linkman;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getGuarantee() {
        return Guarantee;
    }

    public void setGuarantee(String guarantee) {
        Guarantee = guarantee;
    }


}
