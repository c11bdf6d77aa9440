/*
 * Pairs a success flag and a message with a string payload; the fields are only stored and
 * returned.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Reply envelope whose data is a plain string.
 */
public class CommonEntity implements Serializable {

    /**
     * A boolean field defaults to false, so isResult returns false until this is set.
     */
    private boolean result;
    /**
     * Any structured payload stays raw text here, and callers parse it themselves.
     */
    private String data;
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
