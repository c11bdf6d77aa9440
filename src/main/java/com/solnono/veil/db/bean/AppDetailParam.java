/*
 * Parcelable holder of sixteen fields: the ints customerImgId, imgId and id, five int amounts
 * moneyOne through moneyFive, and Strings such as warn, prompt, certified, uncertified, bottom,
 * invitationBox and the create and update times. Getters and setters copy values with no checks.
 * Instances pass through an Android Parcel by way of writeToParcel, the Parcel constructor and
 * CREATOR, which must stay in step field by field; toString prints every field.
 */
package com.solnono.veil.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDetailParam implements Parcelable {
    /**
     * customerImgId and imgId are ints here, unlike the String image ids in AccountCustomerBean,
     * and go through the Parcel with writeInt and readInt.
     */
    private int customerImgId;



    private int    imgId;
    private int    moneyFive;
    private String  bottom;


    private	String updateTime;

    private	int moneyThree;

    private	String warn;

    private	int moneyFour;

    private	String createTime;

    private	int moneyOne;

    private	String certified;

    private	int id;

    private	String uncertified;

    private	int moneyTwo;

    private	String prompt;

    private String invitationBox;

    public String getInvitationBox() {
        return invitationBox;
    }

    public void setInvitationBox(String invitationBox) {
        this.invitationBox = invitationBox;
    }

    public int getCustomerImgId() {
        return customerImgId;
    }

    public void setCustomerImgId(int customerImgId) {
        this.customerImgId = customerImgId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getMoneyFive() {
        return moneyFive;
    }

    public void setMoneyFive(int moneyFive) {
        this.moneyFive = moneyFive;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getMoneyThree() {
        return moneyThree;
    }

    public void setMoneyThree(int moneyThree) {
        this.moneyThree = moneyThree;
    }

    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public int getMoneyFour() {
        return moneyFour;
    }

    public void setMoneyFour(int moneyFour) {
        this.moneyFour = moneyFour;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMoneyOne() {
        return moneyOne;
    }

    public void setMoneyOne(int moneyOne) {
        this.moneyOne = moneyOne;
    }

    public String getCertified() {
        return certified;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUncertified() {
        return uncertified;
    }

    public void setUncertified(String uncertified) {
        this.uncertified = uncertified;
    }

    public int getMoneyTwo() {
        return moneyTwo;
    }

    public void setMoneyTwo(int moneyTwo) {
        this.moneyTwo = moneyTwo;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special-content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all sixteen fields in declaration order, ints with writeInt and Strings with
     * writeString. Parcel data carries no field names, so this sequence is the format: the Parcel
     * constructor must read the same types in the same order, and a new field must be added at the
     * same spot in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customerImgId);
        dest.writeInt(this.imgId);
        dest.writeInt(this.moneyFive);
        dest.writeString(this.bottom);
        dest.writeString(this.updateTime);
        dest.writeInt(this.moneyThree);
        dest.writeString(this.warn);
        dest.writeInt(this.moneyFour);
        dest.writeString(this.createTime);
        dest.writeInt(this.moneyOne);
        dest.writeString(this.certified);
        dest.writeInt(this.id);
        dest.writeString(this.uncertified);
        dest.writeInt(this.moneyTwo);
        dest.writeString(this.prompt);
        dest.writeString(this.invitationBox);
    }

    /**
     * Empty constructor for building an instance through the setters; every int starts at 0 and
     * every String at null.
     */
    public AppDetailParam() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: the first readInt
     * yields customerImgId, and the fourth value, a String, yields bottom. Any type or order
     * mismatch shifts every later value. Null Strings survive because writeString and readString
     * both carry null.
     */
    protected AppDetailParam(Parcel in) {
        this.customerImgId = in.readInt();
        this.imgId = in.readInt();
        this.moneyFive = in.readInt();
        this.bottom = in.readString();
        this.updateTime = in.readString();
        this.moneyThree = in.readInt();
        this.warn = in.readString();
        this.moneyFour = in.readInt();
        this.createTime = in.readString();
        this.moneyOne = in.readInt();
        this.certified = in.readString();
        this.id = in.readInt();
        this.uncertified = in.readString();
        this.moneyTwo = in.readInt();
        this.prompt = in.readString();
        this.invitationBox = in.readString();
    }

    /**
     * Static factory required by the Android framework to rebuild instances from a Parcel and to
     * create typed arrays.
     */
    public static final Parcelable.Creator<AppDetailParam> CREATOR = new Parcelable.Creator<AppDetailParam>() {
        @Override
        public AppDetailParam createFromParcel(Parcel source) {
            return new AppDetailParam(source);
        }

        @Override
        public AppDetailParam[] newArray(int size) {
            return new AppDetailParam[size];
        }
    };

    /**
     * Lists all sixteen fields; String values are wrapped in single quotes, so a null String
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "AppDetailParam{" +
                "customerImgId=" + customerImgId +
                ", imgId=" + imgId +
                ", moneyFive=" + moneyFive +
                ", bottom='" + bottom + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", moneyThree=" + moneyThree +
                ", warn='" + warn + '\'' +
                ", moneyFour=" + moneyFour +
                ", createTime='" + createTime + '\'' +
                ", moneyOne=" + moneyOne +
                ", certified='" + certified + '\'' +
                ", id=" + id +
                ", uncertified='" + uncertified + '\'' +
                ", moneyTwo=" + moneyTwo +
                ", prompt='" + prompt + '\'' +
                ", invitationBox='" + invitationBox + '\'' +
                '}';
    }
}
