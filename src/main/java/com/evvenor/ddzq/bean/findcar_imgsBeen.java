/*
 * Carries six text values for one car listing, set together by the constructor and exposed through
 * getter and setter pairs. Nothing is parsed, so mileage, price and date stay in whatever format
 * the caller supplied.
 */
package com.evvenor.ddzq.bean;

public class findcar_imgsBeen {

    private String mBrandType;
    private String mBrandName;
    private String mFullBrandName;
    private String mPateDate;
    private String mMiles;
    private String mTotalPrice;

    /**
     * All six parameters are String, so the argument order must be brand type, brand name, full
     * brand name, mPateDate, miles, total price. A swap compiles without error.
     */
    public findcar_imgsBeen(String mBrandType, String mBrandName, String mFullBrandName, String mPateDate, String mMiles, String mTotalPrice) {
        this.mBrandType = mBrandType;
        this.mBrandName = mBrandName;
        this.mFullBrandName = mFullBrandName;
        this.mPateDate = mPateDate;
        this.mMiles = mMiles;
        this.mTotalPrice = mTotalPrice;
    }

    public String getmBrandType() {
        return mBrandType;
    }

    public void setmBrandType(String mBrandType) {
        this.mBrandType = mBrandType;
    }

    public String getmBrandName() {
        return mBrandName;
    }

    public void setmBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getmFullBrandName() {
        return mFullBrandName;
    }

    public void setmFullBrandName(String mFullBrandName) {
        this.mFullBrandName = mFullBrandName;
    }

    public String getmPateDate() {
        return mPateDate;
    }

    public void setmPateDate(String mPateDate) {
        this.mPateDate = mPateDate;
    }

    public String getmMiles() {
        return mMiles;
    }

    public void setmMiles(String mMiles) {
        this.mMiles = mMiles;
    }

    public String getmTotalPrice() {
        return mTotalPrice;
    }

    public void setmTotalPrice(String mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "findcar_imgsBeen{" +
                "mBrandType='" + mBrandType + '\'' +
                ", mBrandName='" + mBrandName + '\'' +
                ", mFullBrandName='" + mFullBrandName + '\'' +
                ", mPateDate='" + mPateDate + '\'' +
                ", mMiles='" + mMiles + '\'' +
                ", mTotalPrice='" + mTotalPrice + '\'' +
                '}';
    }
}
