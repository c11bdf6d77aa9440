/*
 * Turns network failures into messages for the user. An HTTP status is mapped to a string
 * resource, and a thrown exception is matched by its type; an HttpException is passed on to the
 * status mapping.
 */
package com.solnono.veil.tools.net;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class NetErrStringUtils {
    public static final int ERR_404 = 404;
    public static final int ERR_500 = 500;
    public static final int ERR_502 = 502;

    private static final String TAG = "NetErrStringUtils";
    /**
     * Only 404, 500 and 502 have their own text. Any other code, for example 403 or 503, gets
     * errDefault.
     */
    public static String getErrString(int errCode) {
        Log.i(TAG, "getErrString: " + errCode);
        switch (errCode) {
            case ERR_404:
                return YJApplication.getInstance().getString(R.string.err404);

            case ERR_500:
                return YJApplication.getInstance().getString(R.string.err500);

            case ERR_502:
                return YJApplication.getInstance().getString(R.string.err502);

            default:
                return YJApplication.getInstance().getString(R.string.errDefault);
        }
    }


    /**
     * The instanceof checks run in order and the first match wins. A null throwable matches none
     * of them and gets the final generic text. UnknownHostException shares errDefault with
     * unmapped HTTP codes.
     */
    public static String getErrString(Throwable throwable) {
        String errString;
        if (throwable instanceof SocketTimeoutException) {
            errString = YJApplication.getInstance().getString(R.string.errTimeout);
        } else if (throwable instanceof ConnectException) {
            errString = "连接失败";
        } else if (throwable instanceof HttpException) {
            // Returns at once because the status mapping already produced the final text.
            int code = ((HttpException) throwable).code();
            return getErrString(code);
        }else if(throwable instanceof JsonParseException || throwable instanceof JSONException){
            Log.i(TAG, "getErrString: " + throwable.getMessage());
            errString = YJApplication.getInstance().getString(R.string.errJson);
        }else if(throwable instanceof UnknownHostException){
            errString = YJApplication.getInstance().getString(R.string.errDefault);
        }else if(throwable instanceof NoRouteToHostException){
            errString = "wifi 断流啦....";
        }else{
            errString = "未知错误";
        }

        return errString;
    }
}
