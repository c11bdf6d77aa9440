package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper around a list of PopDtBean entries. The list is null until set.
 */
public class FindPopDtBean implements Serializable {
    private List<PopDtBean> pbs;

    public List<PopDtBean> getPbs() {
        return pbs;
    }

    public void setPbs(List<PopDtBean> pbs) {
        this.pbs = pbs;
    }
}
