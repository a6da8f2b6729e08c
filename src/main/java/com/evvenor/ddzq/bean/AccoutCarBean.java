/*
 * Plain data holder for one car entry, with a no-arg constructor, two value constructors and
 * getter/setter pairs. The short constructor fills only the listing fields (image, brand, plate
 * date, miles and prices). The long one also fills the detail and contact fields. Miles and
 * DiscountPrice are stored as primitive doubles but exposed through boxed Double parameters and
 * return types.
 */
package com.evvenor.ddzq.bean;

/**
 * 描述:车辆数据显示的bean
 */

public class AccoutCarBean {


    private String CarUrl;
    private String BrandName;
    private String PateDate;
    /**
     * Stored as a primitive, so it is 0.0 until set. Passing a null Double to a constructor or to
     * setMiles unboxes it and throws NullPointerException. DiscountPrice below behaves the same
     * way.
     */
    private double Miles;
    private double DiscountPrice;
    private double TotalPrice;


    /*表示修车进度*/
    private int CarProgress;

    /*表示车型*/
    private String ItemType;

    /*表示创建时间*/
    private  String CreateDate;

    /*表示是否是一手车源*/
    private int IsOnehandcar;

    /*表示车身颜色*/
    private String Color;

    /*表示车牌号*/
    private String PateNumber;

    private int Coty;

    /*表示车辆联系人*/
    private String Linkman;

    /*表示车辆联系人电话*/
    private String Telephone;

    private String RegionName;//地区

    /*表示地址*/
    private String Adress;

    private int BidType;

    /*表示状态*/
    private int State;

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
     * Leaves every field at its Java default: null for strings and 0 for numbers.
     */
    public AccoutCarBean() {
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

        /**
         * Fills only the six listing fields, leaving progress, type, contact, region, BidType and
         * State at their defaults. discountPrice comes before totalPrice here; both are numeric,
         * so swapping the two arguments still compiles.
         */
        public AccoutCarBean(String carUrl, String brandName, String pateDate, Double miles, Double discountPrice, double totalPrice) {
        CarUrl = carUrl;
        BrandName = brandName;
        PateDate = pateDate;
        Miles = miles;
        DiscountPrice = discountPrice;
        TotalPrice = totalPrice;
    }

    /**
     * Sets every field except ItemType, which stays null unless setItemType is called. A null
     * miles or discountPrice argument fails on unboxing.
     */
    public AccoutCarBean(String carUrl, String brandName, String pateDate, Double miles, Double discountPrice, double totalPrice, int carProgress, String createDate, int isOnehandcar, String color, String pateNumber, int coty, String linkman, String telephone, String regionName, String adress, int bidType, int state) {
        CarUrl = carUrl;
        BrandName = brandName;
        PateDate = pateDate;
        Miles = miles;
        DiscountPrice = discountPrice;
        TotalPrice = totalPrice;
        CarProgress = carProgress;
        CreateDate = createDate;
        IsOnehandcar = isOnehandcar;
        Color = color;
        PateNumber = pateNumber;
        Coty = coty;
        Linkman = linkman;
        Telephone = telephone;
        RegionName = regionName;
        Adress = adress;
        BidType = bidType;
        State = state;
    }

    /**
     * Omits ItemType, BidType and State, so two beans that differ only in those fields print
     * identically.
     */
    @Override
    public String toString() {
        return "AccoutCarBean{" +
                "CarUrl='" + CarUrl + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", PateDate='" + PateDate + '\'' +
                ", Miles=" + Miles +
                ", DiscountPrice=" + DiscountPrice +
                ", TotalPrice=" + TotalPrice +
                ", CarProgress=" + CarProgress +
                ", CreateDate='" + CreateDate + '\'' +
                ", IsOnehandcar=" + IsOnehandcar +
                ", Color='" + Color + '\'' +
                ", PateNumber='" + PateNumber + '\'' +
                ", Coty=" + Coty +
                ", Linkman='" + Linkman + '\'' +
                ", Telephone='" + Telephone + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", Adress='" + Adress + '\'' +
                '}';
    }

    public String getCarUrl() {
        return CarUrl;
    }

    public void setCarUrl(String carUrl) {
        CarUrl = carUrl;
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

    /**
     * Autoboxes the stored primitive, so the result is never null and is 0.0 for an unset value.
     */
    public Double getMiles() {
        return Miles;
    }

    /**
     * Auto-unboxes its argument, so null here throws NullPointerException instead of clearing the
     * value.
     */
    public void setMiles(Double miles) {
        Miles = miles;
    }

    public Double getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        DiscountPrice = discountPrice;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getCarProgress() {
        return CarProgress;
    }

    public void setCarProgress(int carProgress) {
        CarProgress = carProgress;
    }

    public int getIsOnehandcar() {
        return IsOnehandcar;
    }

    public void setIsOnehandcar(int isOnehandcar) {
        IsOnehandcar = isOnehandcar;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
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

    public String getAdress() {
        return Adress;
    }

    public void setAdress(String adress) {
        Adress = adress;
    }

    public int getCoty() {
        return Coty;
    }

    public void setCoty(int coty) {
        Coty = coty;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }
}
