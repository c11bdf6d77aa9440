/*
 * Callback that passes a flag, two day values and a task type together.
 */
package com.solnono.veil.tools.interfaceListener;

public interface OnComeTaskListener {

    void onComeStartTask(boolean boo,String duDays,int taskType,int studyDays);
}
