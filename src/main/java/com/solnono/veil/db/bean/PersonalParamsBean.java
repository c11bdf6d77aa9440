/*
 * Carries twenty-nine string and int settings between Android components by implementing
 * Parcelable. The getters and setters each read or write one field with no checks. writeToParcel
 * flattens every field in one fixed order, the Parcel constructor rebuilds them in that same
 * order, and CREATOR is the hook the framework calls to unparcel. A Parcel holds values by
 * position, not by field name, so the write order and read order must stay identical in both
 * sequence and type. A mismatch shifts every later value into the wrong field.
 */
package com.solnono.veil.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalParamsBean implements Parcelable {

    /**
     * Fields are declared in the same order that writeToParcel writes them and the Parcel
     * constructor reads them, which keeps the three lists easy to compare when a field is added.
     */
    private String successContent;
    private String aliMess;
    private String upload;
    /**
     * The eight int fields start at 0 on a new instance and are never null, while the String
     * fields start at null; writeString and readString carry a null through a Parcel as null.
     */
    private int usage;
    private int rules;
    private String failedContent;
    private int maxPhoto;
    /**
     * Held as text, unlike the int imgMoney, so any numeric use of chatMoney has to parse it
     * first.
     */
    private String chatMoney;
    private int id;
    private String manContent;
    private int minPhoto;
    private String photoSet;
    private int policy;
    private int agreement;
    private String womanContents;
    private String updateTime;
    private String withdrawal;
    private int imgMoney;
    private String failedContents;
    private String photoWarn;
    private String beforeView;
    private String successContents;
    private String face;
    private String hide;
    private String createTime;
    private String womanContent;
    private String open;
    private String withdraw;
    private String mishi;

    public String getMishi() {
        return mishi;
    }

    public void setMishi(String mishi) {
        this.mishi = mishi;
    }

    public String getSuccessContent() {
        return successContent;
    }

    public void setSuccessContent(String successContent) {
        this.successContent = successContent;
    }

    public String getAliMess() {
        return aliMess;
    }

    public void setAliMess(String aliMess) {
        this.aliMess = aliMess;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    public int getUsage() {
        return usage;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public int getRules() {
        return rules;
    }

    public void setRules(int rules) {
        this.rules = rules;
    }

    public String getFailedContent() {
        return failedContent;
    }

    public void setFailedContent(String failedContent) {
        this.failedContent = failedContent;
    }

    public int getMaxPhoto() {
        return maxPhoto;
    }

    public void setMaxPhoto(int maxPhoto) {
        this.maxPhoto = maxPhoto;
    }

    public String getChatMoney() {
        return chatMoney;
    }

    public void setChatMoney(String chatMoney) {
        this.chatMoney = chatMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getManContent() {
        return manContent;
    }

    public void setManContent(String manContent) {
        this.manContent = manContent;
    }

    public int getMinPhoto() {
        return minPhoto;
    }

    public void setMinPhoto(int minPhoto) {
        this.minPhoto = minPhoto;
    }

    public String getPhotoSet() {
        return photoSet;
    }

    public void setPhotoSet(String photoSet) {
        this.photoSet = photoSet;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public int getAgreement() {
        return agreement;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public String getWomanContents() {
        return womanContents;
    }

    public void setWomanContents(String womanContents) {
        this.womanContents = womanContents;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public int getImgMoney() {
        return imgMoney;
    }

    public void setImgMoney(int imgMoney) {
        this.imgMoney = imgMoney;
    }

    public String getFailedContents() {
        return failedContents;
    }

    public void setFailedContents(String failedContents) {
        this.failedContents = failedContents;
    }

    public String getPhotoWarn() {
        return photoWarn;
    }

    public void setPhotoWarn(String photoWarn) {
        this.photoWarn = photoWarn;
    }

    public String getBeforeView() {
        return beforeView;
    }

    public void setBeforeView(String beforeView) {
        this.beforeView = beforeView;
    }

    public String getSuccessContents() {
        return successContents;
    }

    public void setSuccessContents(String successContents) {
        this.successContents = successContents;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWomanContent() {
        return womanContent;
    }

    public void setWomanContent(String womanContent) {
        this.womanContent = womanContent;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special marshalling flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, using writeString for strings and writeInt for
     * ints; the flags argument is not used. Any new field must be written here and read at the
     * matching position in the Parcel constructor. For example, if a string is added after aliMess
     * and written but not read, upload would pick up the new value and every later field would
     * shift by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.successContent);
        dest.writeString(this.aliMess);
        dest.writeString(this.upload);
        dest.writeInt(this.usage);
        dest.writeInt(this.rules);
        dest.writeString(this.failedContent);
        dest.writeInt(this.maxPhoto);
        dest.writeString(this.chatMoney);
        dest.writeInt(this.id);
        dest.writeString(this.manContent);
        dest.writeInt(this.minPhoto);
        dest.writeString(this.photoSet);
        dest.writeInt(this.policy);
        dest.writeInt(this.agreement);
        dest.writeString(this.womanContents);
        dest.writeString(this.updateTime);
        dest.writeString(this.withdrawal);
        dest.writeInt(this.imgMoney);
        dest.writeString(this.failedContents);
        dest.writeString(this.photoWarn);
        dest.writeString(this.beforeView);
        dest.writeString(this.successContents);
        dest.writeString(this.face);
        dest.writeString(this.hide);
        dest.writeString(this.createTime);
        dest.writeString(this.womanContent);
        dest.writeString(this.open);
        dest.writeString(this.withdraw);
        // mishi is written last, so it must also be the last value read in the Parcel constructor.
        dest.writeString(this.mishi);
    }

    /**
     * No-argument constructor for building an instance one field at a time through the setters;
     * every field starts at its default.
     */
    public PersonalParamsBean() {
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them.
     * It uses readInt wherever writeInt was used and readString wherever writeString was used,
     * because mixing the two misaligns the rest of the stream. Being protected, code outside the
     * package and subclasses gets unparcelled instances through CREATOR.
     */
    protected PersonalParamsBean(Parcel in) {
        this.successContent = in.readString();
        this.aliMess = in.readString();
        this.upload = in.readString();
        this.usage = in.readInt();
        this.rules = in.readInt();
        this.failedContent = in.readString();
        this.maxPhoto = in.readInt();
        this.chatMoney = in.readString();
        this.id = in.readInt();
        this.manContent = in.readString();
        this.minPhoto = in.readInt();
        this.photoSet = in.readString();
        this.policy = in.readInt();
        this.agreement = in.readInt();
        this.womanContents = in.readString();
        this.updateTime = in.readString();
        this.withdrawal = in.readString();
        this.imgMoney = in.readInt();
        this.failedContents = in.readString();
        this.photoWarn = in.readString();
        this.beforeView = in.readString();
        this.successContents = in.readString();
        this.face = in.readString();
        this.hide = in.readString();
        this.createTime = in.readString();
        this.womanContent = in.readString();
        this.open = in.readString();
        this.withdraw = in.readString();
        this.mishi = in.readString();
    }

    /**
     * Public static field that the framework looks up by the name CREATOR to recreate instances
     * from a Parcel; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PersonalParamsBean> CREATOR = new Parcelable.Creator<PersonalParamsBean>() {
        @Override
        public PersonalParamsBean createFromParcel(Parcel source) {
            return new PersonalParamsBean(source);
        }

        // Allocates an array of the requested size with every slot null, used when a typed array
        // of these beans is unparcelled.
        @Override
        public PersonalParamsBean[] newArray(int size) {
            return new PersonalParamsBean[size];
        }
    };
}
