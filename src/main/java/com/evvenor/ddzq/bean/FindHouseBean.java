/*
 * Mutable record for one house listing: picture address, community and region names, layout, area,
 * prices, floor data, state codes, contact details and descriptive text. The two full constructors
 * fill overlapping but different field sets, so what a getter returns depends on which constructor
 * built the object, and setters can fill the rest afterwards. Boxed numbers (HouseArea,
 * housePrice, TotalPrice) read as null when never set, while the int codes read as 0.
 */
package com.evvenor.ddzq.bean;

public  class FindHouseBean{

    //     HouseId     类型    长度    标识    描述
    //     HouseURL    String  -1  1   图片地址
    //     VillageName String  -1  2   小区名称
    //     RegionName  String  -1  3   区域名称
    //     HouseTag    String  -1  4   标签
    //     State   Int -1  5   房源属性
    //     TotalPrice  Double  -1  6   总价
    //     Type    Int -1  7   类别
    private String ID;
    private String HouseURL;
    private String VillageName;
    private String HouseType;
    /**
     * Double rather than double: a getter can return null, and assigning that result to a
     * primitive double unboxes it and throws NullPointerException.
     */
    private Double HouseArea;
    private String RegionName;
    /**
     * housePrice and TotalPrice are separate fields; no code here derives one from the other or
     * from HouseArea.
     */
    private Double housePrice;
    private String HouseTag;
    /**
     * State, HouseProgress and HouseState are plain ints stored without any range check, and no
     * code here interprets their values.
     */
    private int State;
    private int HouseProgress;
    private Double TotalPrice;
    private int Floor;
    private int Decorate;
    private int Property;
    private int Type;
    private String Linkman;
    private String TelPhone;
    private String ItemType;
    /**
     * CreateDate is kept as text; nothing here parses or validates it.
     */
    private String CreateDate;
    /**
     * AllFloor and Floor are independent; nothing checks that Floor lies within AllFloor.
     */
    private int AllFloor;
    private int HouseState;
    private String Guarantee;
    private String Introduction;

    /**
     * Leaves every field at its default: null for objects, 0 for ints.
     */
    public FindHouseBean() {
    }
    /**
     * The eighteen-argument constructor sets Guarantee and Introduction but leaves housePrice,
     * HouseProgress, ItemType, CreateDate and HouseState unset, so those read as null or 0.
     */
    public FindHouseBean(String id, String houseURL, String villageName, String houseType, Double houseArea, String regionName, Double totalPrice, String houseTag, int state, int floor, int decorate, int property, int type, String linkman, String telPhone, int allFloor, String guarantee, String introduction) {
        ID = id;
        HouseURL = houseURL;
        VillageName = villageName;
        HouseType = houseType;
        HouseArea = houseArea;
        RegionName = regionName;
        TotalPrice = totalPrice;
        HouseTag = houseTag;
        State = state;
        Floor = floor;
        Decorate = decorate;
        Property = property;
        Type = type;
        Linkman = linkman;
        TelPhone = telPhone;
        AllFloor = allFloor;
        Guarantee = guarantee;
        Introduction = introduction;
    }

    /**
     * The twenty-two-argument constructor fills every field except Introduction, which stays null
     * until setIntroduction is called. Argument order differs between the two constructors: here
     * the seventh argument is housePrice and totalPrice comes eleventh, while in the
     * eighteen-argument constructor the seventh is totalPrice, so moving a call from one
     * constructor to the other without reordering silently stores a price in the wrong field.
     */
    public FindHouseBean(String id, String houseURL, String villageName, String houseType, Double houseArea, String regionName, Double housePrice, String houseTag, int state, int houseProgress, Double totalPrice, int floor, int decorate, int property, int type, String linkman, String telPhone, String itemType, String createDate, int allFloor, int houseState, String guarantee) {
        ID = id;
        HouseURL = houseURL;
        VillageName = villageName;
        HouseType = houseType;
        HouseArea = houseArea;
        RegionName = regionName;
        // this. is needed for housePrice because its parameter has the same lowercase name; the
        // capitalised fields differ from their parameters and need no qualifier.
        this.housePrice = housePrice;
        HouseTag = houseTag;
        State = state;
        HouseProgress = houseProgress;
        TotalPrice = totalPrice;
        Floor = floor;
        Decorate = decorate;
        Property = property;
        Type = type;
        Linkman = linkman;
        TelPhone = telPhone;
        ItemType = itemType;
        CreateDate = createDate;
        AllFloor = allFloor;
        HouseState = houseState;
        Guarantee = guarantee;
    }

    public String getHouseURL() {
        return HouseURL;
    }

    public void setHouseURL(String houseURL) {
        HouseURL = houseURL;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public Double getHouseArea() {
        return HouseArea;
    }

    public void setHouseArea(Double houseArea) {
        HouseArea = houseArea;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public Double getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(Double housePrice) {
        this.housePrice = housePrice;
    }

    public String getHouseTag() {
        return HouseTag;
    }

    public void setHouseTag(String houseTag) {
        HouseTag = houseTag;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getHouseProgress() {
        return HouseProgress;
    }

    public void setHouseProgress(int houseProgress) {
        HouseProgress = houseProgress;
    }

    /**
     * Returns the boxed value, so comparing two prices with == compares references; use equals or
     * unbox first after checking for null.
     */
    public Double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        TotalPrice = totalPrice;
    }

    public int getFloor() {
        return Floor;
    }

    public void setFloor(int floor) {
        Floor = floor;
    }

    public int getDecorate() {
        return Decorate;
    }

    public void setDecorate(int decorate) {
        Decorate = decorate;
    }

    public int getProperty() {
        return Property;
    }

    public void setProperty(int property) {
        Property = property;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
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

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getAllFloor() {
        return AllFloor;
    }

    public void setAllFloor(int allFloor) {
        AllFloor = allFloor;
    }

    public int getHouseState() {
        return HouseState;
    }

    public void setHouseState(int houseState) {
        HouseState = houseState;
    }

    public String getGuarantee() {
        return Guarantee;
    }

    public void setGuarantee(String guarantee) {
        Guarantee = guarantee;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    @Override
    public String toString() {
        // Every field is printed; null objects appear as the text null, and string fields are
        // wrapped in single quotes while numbers are not.
        return "FindHouseBean{" +
                "ID='" + ID + '\'' +
                ", HouseURL='" + HouseURL + '\'' +
                ", VillageName='" + VillageName + '\'' +
                ", HouseType='" + HouseType + '\'' +
                ", HouseArea=" + HouseArea +
                ", RegionName='" + RegionName + '\'' +
                ", housePrice=" + housePrice +
                ", HouseTag='" + HouseTag + '\'' +
                ", State=" + State +
                ", HouseProgress=" + HouseProgress +
                ", TotalPrice=" + TotalPrice +
                ", Floor=" + Floor +
                ", Decorate=" + Decorate +
                ", Property=" + Property +
                ", Type=" + Type +
                ", Linkman='" + Linkman + '\'' +
                ", TelPhone='" + TelPhone + '\'' +
                ", ItemType='" + ItemType + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", AllFloor=" + AllFloor +
                ", HouseState=" + HouseState +
                ", Guarantee='" + Guarantee + '\'' +
                ", Introduction='" + Introduction + '\'' +
                '}';
    }
}
