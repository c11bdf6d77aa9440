/*
 * Pairs a success flag with one SystemMessageResp payload; the two are stored independently.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Reply envelope holding the latest system message of a category.
 */
public class SystemMessageRespon implements Serializable {

    private boolean result;
    /**
     * Can be null even when result is true, since nothing here sets one from the other.
     */
    private SystemMessageResp data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public SystemMessageResp getData() {
        return data;
    }

    public void setData(SystemMessageResp data) {
        this.data = data;
    }
}
