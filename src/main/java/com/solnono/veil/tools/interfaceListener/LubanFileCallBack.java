/*
 * The type parameter named File is a generic variable, not java.io.File.
 */
package com.solnono.veil.tools.interfaceListener;

public interface LubanFileCallBack<File> {
    void callback(File files);
}
