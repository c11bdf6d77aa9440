/*
 * Holds one contact entry: a uid, avatar, nickname and remark, a pin time, a myUserid string, the
 * latest message's type, content, extension text, unread count and id, and a state flag. It
 * implements Parcelable so it can be passed between Android components: writeToParcel writes all
 * fourteen fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order. equals and hashCode look at only a subset of fields, so entries that differ only in
 * updateTime, myUserid, msgType, msgExtensions, msgUnCount or msg_id count as equal.
 */
package com.solnono.veil.moudle.business.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactsBean implements Parcelable {

  private long _id;
  private String uid;
  private String headImg;
  private String nickname;
  private String remark;
  private long updateTime;
  private long theTopTime;//置顶
  private String myUserid;
  private String msgType;
  private String msgContent;
  private String msgExtensions;
  private int msgUnCount;
  private long msg_id;
  //状态标记
  private int state;

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getHeadImg() {
    return headImg;
  }

  public void setHeadImg(String headImg) {
    this.headImg = headImg;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  public long getTheTopTime() {
    return theTopTime;
  }

  public void setTheTopTime(long theTopTime) {
    this.theTopTime = theTopTime;
  }

  public String getMyUserid() {
    return myUserid;
  }

  public void setMyUserid(String myUserid) {
    this.myUserid = myUserid;
  }

  public String getMsgType() {
    return msgType;
  }

  public void setMsgType(String msgType) {
    this.msgType = msgType;
  }

  public String getMsgContent() {
    return msgContent;
  }

  public void setMsgContent(String msgContent) {
    this.msgContent = msgContent;
  }

  public String getMsgExtensions() {
    return msgExtensions;
  }

  public void setMsgExtensions(String msgExtensions) {
    this.msgExtensions = msgExtensions;
  }

  public int getMsgUnCount() {
    return msgUnCount;
  }

  public void setMsgUnCount(int msgUnCount) {
    this.msgUnCount = msgUnCount;
  }

  public long getMsg_id() {
    return msg_id;
  }

  public void setMsg_id(long msg_id) {
    this.msg_id = msg_id;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public long get_id() {
    return _id;
  }

  public void set_id(long _id) {
    this._id = _id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactsBean)) return false;

    ContactsBean that = (ContactsBean) o;

    if (getTheTopTime() != that.getTheTopTime()) return false;
    if (getState() != that.getState()) return false;
    if (!getUid().equals(that.getUid())) return false;
    if (_id != that._id) return false;
    if (getHeadImg() != null ? !getHeadImg().equals(that.getHeadImg()) : that.getHeadImg() != null)
      return false;
    if (getNickname() != null ? !getNickname().equals(that.getNickname()) : that.getNickname() != null)
      return false;
    if (getRemark() != null ? !getRemark().equals(that.getRemark()) : that.getRemark() != null)
      return false;
    return getMsgContent() != null ? getMsgContent().equals(that.getMsgContent()) : that.getMsgContent() == null;
  }

  @Override
  public int hashCode() {
    int result = getUid().hashCode();
    result = 31 * result + (getHeadImg() != null ? getHeadImg().hashCode() : 0);
    result = 31 * result + (getNickname() != null ? getNickname().hashCode() : 0);
    result = 31 * result + (getRemark() != null ? getRemark().hashCode() : 0);
    result = 31 * result + (int) (getTheTopTime() ^ (getTheTopTime() >>> 32));
    result = 31 * result + (getMsgContent() != null ? getMsgContent().hashCode() : 0);
    result = 31 * result + getState();
    return result;
  }

  @Override
  public String toString() {
    return "ContactsBean{" +
        "_id=" + _id +
        ", uid='" + uid + '\'' +
        ", headImg='" + headImg + '\'' +
        ", nickname='" + nickname + '\'' +
        ", remark='" + remark + '\'' +
        ", updateTime=" + updateTime +
        ", theTopTime=" + theTopTime +
        ", myUserid='" + myUserid + '\'' +
        ", msgType='" + msgType + '\'' +
        ", msgContent='" + msgContent + '\'' +
        ", msgExtensions='" + msgExtensions + '\'' +
        ", msgUnCount=" + msgUnCount +
        ", msg_id=" + msg_id +
        ", state=" + state +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this._id);
    dest.writeString(this.uid);
    dest.writeString(this.headImg);
    dest.writeString(this.nickname);
    dest.writeString(this.remark);
    dest.writeLong(this.updateTime);
    dest.writeLong(this.theTopTime);
    dest.writeString(this.myUserid);
    dest.writeString(this.msgType);
    dest.writeString(this.msgContent);
    dest.writeString(this.msgExtensions);
    dest.writeInt(this.msgUnCount);
    dest.writeLong(this.msg_id);
    dest.writeInt(this.state);
  }

  /**
   * Leaves strings null and numbers 0. It is declared explicitly because declaring the Parcel
   * constructor removes the implicit no-arg one.
   */
  public ContactsBean() {
  }

  protected ContactsBean(Parcel in) {
    this._id = in.readLong();
    this.uid = in.readString();
    this.headImg = in.readString();
    this.nickname = in.readString();
    this.remark = in.readString();
    this.updateTime = in.readLong();
    this.theTopTime = in.readLong();
    this.myUserid = in.readString();
    this.msgType = in.readString();
    this.msgContent = in.readString();
    this.msgExtensions = in.readString();
    this.msgUnCount = in.readInt();
    this.msg_id = in.readLong();
    this.state = in.readInt();
  }

  /**
   * Android looks up this static field to rebuild instances; newArray returns an array of nulls of
   * the requested size.
   */
  public static final Creator<ContactsBean> CREATOR = new Creator<ContactsBean>() {
    @Override
    public ContactsBean createFromParcel(Parcel source) {
      return new ContactsBean(source);
    }

    @Override
    public ContactsBean[] newArray(int size) {
      return new ContactsBean[size];
    }
  };
}
