/*
 * Groups bill rows under a year string, with no check that the rows belong to that year.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bills of one year.
 */
public class HistoryBillBean implements Serializable {

    private String year;
    /**
     * Holds BillListBean rows; the list is stored and returned by reference, not copied.
     */
    private List<BillListBean> billList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }
}
