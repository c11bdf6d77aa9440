package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One bill row, or a year header when only title is set. Two headers with the same title are
 * equal, so a year is listed once even when its bills span several pages.
 */
public class BillListBean implements Serializable {

    private String title;
    private String money;
    private String time;
    private String trading;
    private String way;

    public BillListBean() {
    }

    public BillListBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrading() {
        return trading;
    }

    public void setTrading(String trading) {
        this.trading = trading;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillListBean)) return false;
        // Only year headers compare by title; bill rows are equal to themselves alone.
        BillListBean other = (BillListBean) o;
        return title != null && !title.isEmpty() && title.equals(other.title);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }
}
