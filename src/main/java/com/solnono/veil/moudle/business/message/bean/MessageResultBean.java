/*
 * Holds two int counters, chatCount and sysCount, each with a plain getter and setter; both read 0
 * until set.
 */
package com.solnono.veil.moudle.business.message.bean;

public class MessageResultBean {

  private int chatCount;
  private int sysCount;

  public int getChatCount() {
    return chatCount;
  }

  public void setChatCount(int chatCount) {
    this.chatCount = chatCount;
  }

  public int getSysCount() {
    return sysCount;
  }

  public void setSysCount(int sysCount) {
    this.sysCount = sysCount;
  }
}
