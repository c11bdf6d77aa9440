package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * State of the face check. state 2 means passed; msg is the text to show.
 */
public class CheckFace implements Serializable {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
