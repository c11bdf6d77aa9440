package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Album photos, with isTip 1 when a reward can be claimed.
 */
public class PhotoEntity implements Serializable {

    private int isTip;
    private List<PhotoBean> list;

    public int getIsTip() {
        return isTip;
    }

    public void setIsTip(int isTip) {
        this.isTip = isTip;
    }

    public List<PhotoBean> getList() {
        return list;
    }

    public void setList(List<PhotoBean> list) {
        this.list = list;
    }
}
