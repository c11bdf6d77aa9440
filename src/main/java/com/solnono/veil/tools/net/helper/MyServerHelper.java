/*
 * Builds an unexecuted GET request to a fixed URL with an ip parameter and logs the URL; the
 * caller executes the returned call and picks the callback.
 */
package com.solnono.veil.tools.net.helper;

import android.content.Context;

import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.okhttputils.request.RequestCall;

public class MyServerHelper {
    private Context context;
    public MyServerHelper(Context context){
        this.context = context;
    }


    public RequestCall getNetIp() {
        String url = "http://ip.taobao.com/service/getIpInfo.php";
        RequestCall build = OkHttpUtils.get()
                .url(url)
                .addParams("ip","myip")
                .build();
        YJLog.i("info","net_url============"+url);
        return build;
    }

}
