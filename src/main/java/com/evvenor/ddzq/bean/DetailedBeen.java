/*
 * Record of one detail row: a modify date, an amount, a details text and an int type, with the
 * amount held as a String rather than a number. The two constructors differ only in whether
 * UseType is given.
 */
package com.evvenor.ddzq.bean;

public class DetailedBeen {

    private String ModifyDate;
    private String UseAmount;
    private String UseDetails;
    private int UseType;

    public DetailedBeen(String modifyDate, String useAmount, String useDetails, int useType) {
        ModifyDate = modifyDate;
        UseAmount = useAmount;
        UseDetails = useDetails;
        UseType = useType;
    }

    public int getUseType() {
        return UseType;
    }

    public void setUseType(int useType) {
        UseType = useType;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getUseAmount() {
        return UseAmount;
    }

    public void setUseAmount(String useAmount) {
        UseAmount = useAmount;
    }

    public String getUseDetails() {
        return UseDetails;
    }

    public void setUseDetails(String useDetails) {
        UseDetails = useDetails;
    }

    /**
     * This constructor leaves UseType at 0, so a row built here cannot be told apart from one
     * built with type 0 by the four-argument constructor.
     */
    public DetailedBeen(String modifyDate, String useAmount, String useDetails) {
        ModifyDate = modifyDate;
        UseAmount = useAmount;
        UseDetails = useDetails;
    }
}
