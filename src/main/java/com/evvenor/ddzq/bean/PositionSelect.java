/*
 * Maps a located city name to a numeric ID and a numeric type through two parallel switches. Both
 * switches list the same six names, so they must be changed together.
 */
package com.evvenor.ddzq.bean;

/**
 * 根据定位的城市名获取城市对应的ID和类型
 */

public class PositionSelect {

    /**
     * Any name not listed gives 0; for example, 三河 gives 1187. A null name throws
     * NullPointerException because a switch on a String calls hashCode.
     */
    public static int getCityID(String city_name){
        int city_id = 0 ;
        switch (city_name){
            case "北京":
                city_id = 52;
                break;
            case "天津":
                city_id = 343;
                break;
            case "石家庄":
                city_id = 138;
                break;
            case "保定":
                city_id = 139;
                break;

            case "三河":
                city_id = 1187;
                break;
            case "德州":
                city_id = 286;
                break;
            default:
                break;
        }

        return city_id;
    }


    /**
     * Uses the same names as getCityID: four cities give 2, 三河 and 德州 give 3, and any other name
     * gives 0.
     */
    public static int getCityType(String city_name){
        int city_type = 0 ;
        switch (city_name){
            case "北京":
                city_type = 2;
                break;
            case "天津":
                city_type =  2;
                break;
            case "石家庄":
                city_type =  2;
                break;
            case "保定":
                city_type =  2;
                break;

            case "三河":
                city_type =  3;
                break;
            case "德州":
                city_type =  3;
                break;
            default:
                break;
        }

        return city_type;
    }

}
