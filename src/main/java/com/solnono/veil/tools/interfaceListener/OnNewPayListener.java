/*
 * The only method has an empty default body, so implementers override just what they use.
 */
package com.solnono.veil.tools.interfaceListener;

public interface OnNewPayListener {

    default void paySuccess(String str, int type){

    }

}
