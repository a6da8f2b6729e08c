/*
 * Serializable region record with its own ID, a parent ID, a name, an int type and a full name.
 * The constructors fill different subsets: the no-argument one leaves everything at 0 or null, the
 * four-argument one leaves FullRegionName null, and the name-only one leaves both IDs and the type
 * at 0.
 */
package com.evvenor.ddzq.bean;

import java.io.Serializable;

public class CityBeen implements Serializable{
    private int ParentID;
    private int RegionID;
    private String RegionName;
    private int RegionType;
    private String FullRegionName;

    public CityBeen(){}
    public CityBeen(int parentID, int regionID, String regionName,
                    int regionType){
        // super() calls Object's constructor, which Java inserts anyway, so the line changes
        // nothing.
        super();
        ParentID = parentID;
        RegionID = regionID;
        RegionName = regionName;
        RegionType = regionType;
    }

    public CityBeen(int parentID, int regionID, String regionName,
                    int regionType, String fullRegionName) {
        super();
        ParentID = parentID;
        RegionID = regionID;
        RegionName = regionName;
        RegionType = regionType;
        FullRegionName = fullRegionName;
    }

    /**
     * Only the name is set; ParentID, RegionID and RegionType read as 0.
     */
    public CityBeen(String regionName) {
        super();
        RegionName = regionName;
    }

    public int getParentID() {
        return ParentID;
    }


    public void setParentID(int parentID) {
        ParentID = parentID;
    }


    public int getRegionID() {
        return RegionID;
    }


    public void setRegionID(int regionID) {
        RegionID = regionID;
    }


    public String getRegionName() {
        return RegionName;
    }


    public void setRegionName(String regionName) {
        RegionName = regionName;
    }


    public int getRegionType() {
        return RegionType;
    }


    public void setRegionType(int regionType) {
        RegionType = regionType;
    }


    public String getFullRegionName() {
        return FullRegionName;
    }


    public void setFullRegionName(String fullRegionName) {
        FullRegionName = fullRegionName;
    }
    @Override
    public String toString() {
        // FullRegionName is not part of this text, so two records that differ only in it print
        // identically.
        return "CityBeen [ParentID=" + ParentID + ", RegionID=" + RegionID
                + ", RegionName=" + RegionName + ", RegionType=" + RegionType
                + "]";
    }

}
