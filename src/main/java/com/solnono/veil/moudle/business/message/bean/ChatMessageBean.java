/*
 * Carries one chat message record: the conversation id, sender and receiver ids with their
 * nicknames and avatar addresses, the message type, content and extension text, an unread count, a
 * cumulative count and a time value. Every field is private, with a plain getter and setter that
 * store or return the value unchanged and do no validation, so nulls and any numbers pass straight
 * through. toString joins all sixteen fields into one line for logging. No state is shared and no
 * call order is required.
 */
package com.solnono.veil.moudle.business.message.bean;

public class ChatMessageBean {
  /**
   * A primitive id that reads 0 until setChat_msg_id is called, so a stored 0 cannot be told apart
   * from a record whose id was never set.
   */
  private long chat_msg_id;
  private String chatId;        //会话ID
  /**
   * A plain int with no range applied here; like chatHide, it defaults to 0.
   */
  private int chatSendType;
  private int chatCount;        //累计消息
  private int chatHide;
  private String chatMsgFrom;     //发送方
  private String chatMsgTo;       //接收方
  private String chatMsgFromNickname;//发送方昵称
  private String chatMsgFromHeadimg;//发送方头像地址
  private String chatMsgToNickname;//接收方昵称
  private String chatMsgToHeadimg;//接收方头像地址
  private String chatMsgType;   //信息类型
  private String chatMsgContent;//信息内容
  private String chatMsgExtensions;//信息扩展字段
  /**
   * Kept separately from chatCount; both are ints whose setters accept any value, including
   * negatives.
   */
  private int chatMsgUnCount;          //未读
  /**
   * Stored as a long with no unit or epoch fixed by this class; it defaults to 0.
   */
  private long chatMsgTime;     //时间


  public long getChat_msg_id() {
    return chat_msg_id;
  }

  public void setChat_msg_id(long chat_msg_id) {
    this.chat_msg_id = chat_msg_id;
  }

  public String getChatId() {
    return chatId;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public int getChatSendType() {
    return chatSendType;
  }

  public void setChatSendType(int chatSendType) {
    this.chatSendType = chatSendType;
  }

  public int getChatCount() {
    return chatCount;
  }

  public void setChatCount(int chatCount) {
    this.chatCount = chatCount;
  }

  public int getChatHide() {
    return chatHide;
  }

  public void setChatHide(int chatHide) {
    this.chatHide = chatHide;
  }

  public String getChatMsgFrom() {
    return chatMsgFrom;
  }

  public void setChatMsgFrom(String chatMsgFrom) {
    this.chatMsgFrom = chatMsgFrom;
  }

  public String getChatMsgTo() {
    return chatMsgTo;
  }

  public void setChatMsgTo(String chatMsgTo) {
    this.chatMsgTo = chatMsgTo;
  }

  public String getChatMsgFromNickname() {
    return chatMsgFromNickname;
  }

  public void setChatMsgFromNickname(String chatMsgFromNickname) {
    this.chatMsgFromNickname = chatMsgFromNickname;
  }

  public String getChatMsgFromHeadimg() {
    return chatMsgFromHeadimg;
  }

  public void setChatMsgFromHeadimg(String chatMsgFromHeadimg) {
    this.chatMsgFromHeadimg = chatMsgFromHeadimg;
  }

  public String getChatMsgToNickname() {
    return chatMsgToNickname;
  }

  public void setChatMsgToNickname(String chatMsgToNickname) {
    this.chatMsgToNickname = chatMsgToNickname;
  }

  public String getChatMsgToHeadimg() {
    return chatMsgToHeadimg;
  }

  public void setChatMsgToHeadimg(String chatMsgToHeadimg) {
    this.chatMsgToHeadimg = chatMsgToHeadimg;
  }

  public String getChatMsgType() {
    return chatMsgType;
  }

  public void setChatMsgType(String chatMsgType) {
    this.chatMsgType = chatMsgType;
  }

  public String getChatMsgContent() {
    return chatMsgContent;
  }

  public void setChatMsgContent(String chatMsgContent) {
    this.chatMsgContent = chatMsgContent;
  }

  public String getChatMsgExtensions() {
    return chatMsgExtensions;
  }

  public void setChatMsgExtensions(String chatMsgExtensions) {
    this.chatMsgExtensions = chatMsgExtensions;
  }

  public int getChatMsgUnCount() {
    return chatMsgUnCount;
  }

  public void setChatMsgUnCount(int chatMsgUnCount) {
    this.chatMsgUnCount = chatMsgUnCount;
  }

  public long getChatMsgTime() {
    return chatMsgTime;
  }

  public void setChatMsgTime(long chatMsgTime) {
    this.chatMsgTime = chatMsgTime;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes and numbers are not. A null string prints as the
    // text null inside the quotes, so a null chatId gives chatId='null', the same output as a
    // literal "null" string.
    return "ChatMessageBean{" +
        "chat_msg_id=" + chat_msg_id +
        ", chatId='" + chatId + '\'' +
        ", chatSendType=" + chatSendType +
        ", chatCount=" + chatCount +
        ", chatHide=" + chatHide +
        ", chatMsgFrom='" + chatMsgFrom + '\'' +
        ", chatMsgTo='" + chatMsgTo + '\'' +
        ", chatMsgFromNickname='" + chatMsgFromNickname + '\'' +
        ", chatMsgFromHeadimg='" + chatMsgFromHeadimg + '\'' +
        ", chatMsgToNickname='" + chatMsgToNickname + '\'' +
        ", chatMsgToHeadimg='" + chatMsgToHeadimg + '\'' +
        ", chatMsgType='" + chatMsgType + '\'' +
        ", chatMsgContent='" + chatMsgContent + '\'' +
        ", chatMsgExtensions='" + chatMsgExtensions + '\'' +
        ", chatMsgUnCount=" + chatMsgUnCount +
        ", chatMsgTime=" + chatMsgTime +
        '}';
  }
}
