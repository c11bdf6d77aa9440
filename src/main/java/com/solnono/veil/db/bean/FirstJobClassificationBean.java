/*
 * Groups job entries under a named heading; one level of nesting, each entry a
 * SecondJobClassificationBean.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Job group with the jobs under it.
 */
public class FirstJobClassificationBean implements Serializable {

    private String name;
    /**
     * Null until set. getList returns the stored list itself, so edits to it change this group.
     */
    private List<SecondJobClassificationBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SecondJobClassificationBean> getList() {
        return list;
    }

    public void setList(List<SecondJobClassificationBean> list) {
        this.list = list;
    }
}
