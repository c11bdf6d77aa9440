/*
 * Carries nine settings (seven strings, one double and one int) between Android components via
 * Parcelable. writeToParcel flattens the fields in one fixed order, the Parcel constructor
 * rebuilds them in that order, and CREATOR is the hook the framework uses to unparcel. A Parcel is
 * read by position, so the two lists must match in both order and type. Every other method is a
 * plain getter or setter.
 */
package com.solnono.veil.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareRedBean implements Parcelable {

    private String msUnlock;
    /**
     * interestRate is the only double and travels with writeDouble and readDouble; reading it with
     * any other type would misalign every field after it.
     */
    private double interestRate;
    private String menMoney;
    private String girlMoney;
    private String startTime;
    private String endTime;
    /**
     * isStart is a plain int with no range check, and a new instance starts at 0.
     */
    private int isStart;
    /**
     * Although the accessors are listed in a different order, writeToParcel follows this
     * declaration order, writing oneDaymoney just before menUnlock.
     */
    private String oneDaymoney;
    private String menUnlock;

    public String getOneDaymoney() {
        return oneDaymoney;
    }

    public void setOneDaymoney(String oneDaymoney) {
        this.oneDaymoney = oneDaymoney;
    }

    public String getMsUnlock() {
        return msUnlock;
    }

    public void setMsUnlock(String msUnlock) {
        this.msUnlock = msUnlock;
    }

    public String getMenUnlock() {
        return menUnlock;
    }

    public void setMenUnlock(String menUnlock) {
        this.menUnlock = menUnlock;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public String getMenMoney() {
        return menMoney;
    }

    public void setMenMoney(String menMoney) {
        this.menMoney = menMoney;
    }

    public String getGirlMoney() {
        return girlMoney;
    }

    public void setGirlMoney(String girlMoney) {
        this.girlMoney = girlMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msUnlock);
        dest.writeDouble(this.interestRate);
        dest.writeString(this.menMoney);
        dest.writeString(this.girlMoney);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.isStart);
        dest.writeString(this.oneDaymoney);
        dest.writeString(this.menUnlock);
    }

    public ShareRedBean() {
    }

    /**
     * Reads the fields back in the same order and with the same types that writeToParcel used, so
     * a string left null when written comes back null here.
     */
    protected ShareRedBean(Parcel in) {
        this.msUnlock = in.readString();
        this.interestRate = in.readDouble();
        this.menMoney = in.readString();
        this.girlMoney = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isStart = in.readInt();
        this.oneDaymoney = in.readString();
        this.menUnlock = in.readString();
    }

    /**
     * Found by the framework through the static field name CREATOR. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<ShareRedBean> CREATOR = new Parcelable.Creator<ShareRedBean>() {
        @Override
        public ShareRedBean createFromParcel(Parcel source) {
            return new ShareRedBean(source);
        }

        @Override
        public ShareRedBean[] newArray(int size) {
            return new ShareRedBean[size];
        }
    };
}
