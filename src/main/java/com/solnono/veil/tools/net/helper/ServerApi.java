/*
 * Static helpers that read one field from a JSON response body and fall back to a default instead
 * of throwing. A missing key, a body that is not JSON and a value of the wrong type all give the
 * default.
 */
package com.solnono.veil.tools.net.helper;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
    private Context context;
    public ServerApi(Context context){
        this.context = context;
    }

    /**
     * 解析返回字符串中的 result 字段
     * @param context
     * @param json
     * @return
     */
    public static boolean parseStringResult(Context context, String json) {
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("result")) {
                flag = jsonObject.getBoolean("result");
                return flag;
            } else {
                return flag;
            }
        } catch (JSONException e) {
            return flag;  //出现异常，认为是失败
        }
    }

    /**
     * 解析返回字符串中的 c 字段,失败时返回 100
     * @param json
     * @return
     */
    public static int parseIntResult2( String json) {
        int flag = 100;

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("c")) {
                flag = jsonObject.getInt("c");
                return flag;
            } else {
                return flag;
            }
        } catch (JSONException e) {
            return flag;  //出现异常，认为是失败
        }

    }
}
