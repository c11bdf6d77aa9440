/*
 * Reads the resultStatus and result entries from a payment call's result map; with a null map or
 * missing keys, both getters return null.
 */
package com.solnono.veil.moudle.business.mine.function;

import java.util.Map;

/**
 * 支付宝支付结果：payV2 返回的 Map 中的 resultStatus（"9000" 为成功）和 result（同步返回需要验证的信息）
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
