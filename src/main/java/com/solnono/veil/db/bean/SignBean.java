package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Sign-in state: count is the run of consecutive days, sign 1 when signed today, weekly the
 * reward of each of the seven days, and isStart 0 when sign-in is off.
 */
public class SignBean implements Serializable {

    private int isStart;
    private int count;
    private int sign;
    private List<Integer> weekly;

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public List<Integer> getWeekly() {
        return weekly;
    }

    public void setWeekly(List<Integer> weekly) {
        this.weekly = weekly;
    }
}
