/*
 * Name record for a car entry holding a display name, its pinyin spelling, a car name and a
 * number; the four constructors fill different subsets and leave the rest null or 0. Some
 * accessors reach one field under two names: getCityname and getCarname both return carname,
 * setcarname and setCarname both write it, and setCitynum and setCarnummber both write carnummber.
 */
package com.evvenor.ddzq.bean;

public class CarName {


    private String name;
    private String pinYinName;   //汉字转成的拼音
    private String carname;
    private int carnummber;

    /**
     * Only name is set here; pinYinName and carname stay null and carnummber 0 until a setter
     * runs.
     */
    public CarName(String name) {
        this.name = name;
    }

    public String getCityname() {
        return carname;
    }

    public void setcarname(String carname) {
        this.carname = carname;
    }

    public int getCarnummber() {
        return carnummber;
    }

    public void setCitynum(int citynum) {
        this.carnummber = citynum;
    }



    public CarName(String name, String carname, int carnummber) {
        this.name = name;
        this.carname = carname;
        this.carnummber = carnummber;
    }

    public CarName(String name, String pinYinName, String carname, int carnummber) {
        this.name = name;
        this.pinYinName = pinYinName;
        this.carname = carname;
        this.carnummber = carnummber;
    }

    public CarName(String name, String pinYinName) {
        this.name = name;
        this.pinYinName = pinYinName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYinName() {
        return pinYinName;
    }

    public void setPinYinName(String pinYinName) {
        this.pinYinName = pinYinName;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public void setCarnummber(int carnummber) {
        this.carnummber = carnummber;
    }

    @Override
    public String toString() {
        // Field values are joined as they are, so a null field prints as the text null and an
        // unset number as 0.
        return "CarName{" +
                "name='" + name + '\'' +
                ", pinYinName='" + pinYinName + '\'' +
                ", carname='" + carname + '\'' +
                ", carnummber=" + carnummber +
                '}';
    }
}
