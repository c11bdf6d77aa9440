/*
 * Holds the order data for one payment. Gson maps JSON keys to the fields by name, except
 * packageX, which the annotation remaps. The fields are filled on deserialization or by setters
 * and read back unchanged, and no method checks that the WeChat fields form a complete set.
 */
package com.solnono.veil.db.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Order data for a third-party payment: openUrl for Alipay, the rest for WeChat.
 */
public class PayInfoBean implements Serializable {

    /**
     * An int here, unlike the boolean result of CommonEntity; this class defines no meaning for
     * its values.
     */
    private int result;
    private String openUrl;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string, so its digits are passed through exactly as received.
     */
    private String timestamp;
    /**
     * package is a Java keyword and cannot name a field, so the JSON key package is mapped here.
     * On reading, alternate also accepts a key spelled packageX; on writing, Gson uses package.
     */
    @SerializedName(value = "package", alternate = {"packageX"})
    private String packageX;
    /**
     * Stored as received; nothing here checks it against the other fields.
     */
    private String sign;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
