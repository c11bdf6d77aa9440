/*
 * Pairs a charId string with an int state, and offers two named state values; the setter and the
 * two-argument constructor store any int without checking it against them.
 */
package com.solnono.veil.moudle.business.message.bean;

public class UserStateBean {

  public static final int STATE_BLACK = 1;
  public static final int STATE_NORMAL = 0;
  private String charId;
  private int state;


  /**
   * Leaves charId null and state 0, which equals STATE_NORMAL.
   */
  public UserStateBean() {

  }

  public UserStateBean(String charId, int state) {
    this.charId = charId;
    this.state = state;
  }

  public String getCharId() {
    return charId;
  }

  public void setCharId(String charId) {
    this.charId = charId;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  @Override
  public String toString() {
    return "UserStateBean{" +
        "charId='" + charId + '\'' +
        ", state=" + state +
        '}';
  }
}
