/*
 * Declares ten private fields and no methods, leaving only the implicit no-arg constructor, which
 * sets strings to null and numbers to 0.
 */
package com.solnono.veil.moudle.business.message.bean;

public class ResultContactsBean {

  private String extensions;
  private String toHeadimg;
  private long top;
  private int unMsgCount;
  private String toNickname;
  private String fromNickname;
  private int msgCharType;
  private String fromHeadimg;
  private String _from;
  private String _to;
}
