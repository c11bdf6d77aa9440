/*
 * Wraps a call result as a body plus code and msg, built from a Retrofit response, a BaseRespon
 * error or a Throwable.
 */
package com.solnono.veil.db.bean;

import com.solnono.veil.tools.net.NetErrStringUtils;

import retrofit2.Response;

public class ApiResponse<T> {
    public  int  code;
    public  String msg;
    public static final int HTTP_SUCCESS = 200;
    public static final int YJ_HTTP_ERROR = 666;
    public static final int ERROR_CODE = 99999;

    private T body;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * Only the body is taken; code and msg keep their defaults, 0 and null.
     */
    public ApiResponse(Response<T> response) {
        setBody(response.body());
    }

    public ApiResponse(BaseRespon respon) {
        setBody(null);
        code = YJ_HTTP_ERROR;
        msg = respon.getMessage();
    }

    public ApiResponse(Throwable t) {
        setBody(null);
        code = ERROR_CODE;
        msg = NetErrStringUtils.getErrString(t);
    }

}
