/*
 * Reads the current time from the Date header of an HTTP response and falls back to the device
 * clock when a fetch fails. Fetches run on one single-thread executor. getNetTimeMillis queues a
 * fetch, waits for it, and repeats while the shared flags say the last value came from the device
 * clock.
 */
package com.solnono.veil.global.smack.smackUtils;

import android.util.Log;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetTimeUtil {
    private static String  netTimeUrl = "http://www.baidu.com";

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static ExecutorService singleSendThreadExecutor = Executors.newSingleThreadExecutor();





    /**
     * Written by the fetch task and read by the calling thread, hence volatile.
     */
    public static volatile long ld;
    public static String now= "";

    /**
     * Formats the device clock, not a fetched time.
     */
    public static String getNetTimeyyyyMMddHHmmss() {
        Date d1=new Date(System.currentTimeMillis());
        return sdf.format(d1);
    }





    public static volatile boolean local=true;
    public static volatile int localcont=0;
    public static long getNetTimeMillis()  {
        // Stops after five failures in a row. For example, two failures raise localcont to 2, then
        // a success clears local and returns the server time. Five failures return the device time
        // stored by the last one.
        while (local&&localcont<5) {
            getNetTimeL();
            try {
                // Wait for the queued fetch to finish before checking the flags again.
                singleSendThreadExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (ExecutionException e) {
                break;
            }
        }
        local=true;
        localcont=0;
        return ld;
    }
    private static void getNetTimeL() {
        // 在子线程中获取网络时间
        singleSendThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                URLConnection uc=null;
                try {
                    URL url=new URL(netTimeUrl);
                    uc=url.openConnection();//生成连接对象
                    uc.connect(); //发出连接
                    // getDate gives 0 when the response has no Date header, and that 0 is then
                    // returned as the time.
                    ld=uc.getDate(); //取得网站日期时间
                    local=false;
                    localcont=0;
                }catch (Exception e){
                    localcont++;
                    local=true;
                    ld=System.currentTimeMillis();
                    Log.e("NetTimeUtil","获取了本地时间"+localcont);
                } finally {
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
            }
        });
    }

    /**
     *   1. 返回值：网络时间
     */
    public static String getNetTime() {
        Date d1=new Date(getNetTimeMillis());
        String now = sdf.format(d1);
        return  now;
    }

}
