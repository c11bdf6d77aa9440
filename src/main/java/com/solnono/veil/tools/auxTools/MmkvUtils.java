/*
 * Gives the app one shared handle to MMKV's default store, created on the first getInstance call,
 * and wraps string, removal and Parcelable reads and writes around it. MMKV must already be
 * initialized before that first call, because the constructor opens the default store.
 */
package com.solnono.veil.tools.auxTools;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    public static final String APPDETAILPARAM = "APPDETAILPARAM";
    public static final String MY_PARAM_INFO = "MY_PARAM_INFO";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MmkvUtils mmkvUtils;
    private MMKV instance;

    public static MmkvUtils getInstance() {
        if (mmkvUtils == null ) {
            synchronized (MmkvUtils.class) {
                if(mmkvUtils == null) {
                    mmkvUtils = new MmkvUtils();
                }
            }
        }
        return mmkvUtils;
    }

    private MmkvUtils() {
        instance = MMKV.defaultMMKV();
    }

    public MMKV getMMkv() {
        return instance;
    }


    public String getString(String key) {
        // A missing key yields "" rather than null.
        return instance.getString(key, "");
    }



    public void saveString(String key,String value) {
        instance.putString(key, value);
    }



    public void remove(String key){
        instance.remove(key);;
    }
    public void  putObject(String key, Object object) {
        // Throws ClassCastException if the object isn't Parcelable.
        Parcelable parcelable = (Parcelable) object;
        instance.encode(key,parcelable);
    }



    public <T extends Parcelable> T  getObject(String key , Class<T> clazz) {
        return instance.decodeParcelable(key,clazz);
    }

    public void clearAll() {
        instance.clearAll();
    }
}
