/*
 * Callback with two methods, each receiving one file path string.
 */
package com.solnono.veil.tools.interfaceListener;

public interface CompressCallBack {
    void compressPicture(String path);
    void compressVedio(String path);
}
