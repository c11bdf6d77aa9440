package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Reply envelope of the Retrofit API. result tells success; code is 0 unless the server sets it;
 * message is the text to show; data holds the payload and prompt an extra hint.
 */
public class BaseRespon<T> implements Serializable {

    private boolean result;
    private int code;
    private String message;
    private T data;
    private String prompt;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
