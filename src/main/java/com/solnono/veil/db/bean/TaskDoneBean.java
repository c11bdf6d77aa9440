/*
 * Holds a single isTip int alongside a log tag constant and a DONE_TASK constant equal to 1.
 */
package com.solnono.veil.db.bean;

public class TaskDoneBean {

    public  static final String TAG= "TaskDoneBean";
    public  static final int DONE_TASK=1;
    private int isTip;


    public int getIsTip() {
        return isTip;
    }

    public void setIsTip(int isTip) {
        this.isTip = isTip;
    }
}
