/*
 * Describes one coin task: its text, reward, progress counts and two state flags, all set from
 * outside. The class derives none of them from the others.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Coin task: way names the screen that does it; done and receive tell whether it is done and
 * its reward claimed.
 */
public class TaskBean implements Serializable {

    /**
     * A string, unlike the int ids used by most other beans in this package.
     */
    private String id;
    private String taskContent;
    /**
     * The accessors follow the field name as written, getmCoin and setmCoin, so renaming the field
     * alone would not rename them.
     */
    private int mCoin;
    private int number;
    /**
     * Not compared with number here. For example, doneNum 3 with number 3 still leaves isDone
     * false until setDone(true) is called.
     */
    private int doneNum;
    private int way;
    private boolean done;
    /**
     * Independent of done, so this class allows receive true while done is false.
     */
    private boolean receive;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public int getmCoin() {
        return mCoin;
    }

    public void setmCoin(int mCoin) {
        this.mCoin = mCoin;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDoneNum() {
        return doneNum;
    }

    public void setDoneNum(int doneNum) {
        this.doneNum = doneNum;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
