package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * The Alipay account bound to the wallet.
 */
public class BindAliBean implements Serializable {

    private String aliAccount;

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }
}
