/*
 * Abstract class whose single method does nothing by default, so subclasses override it only when
 * needed.
 */
package com.solnono.veil.tools.interfaceListener;

import androidx.fragment.app.DialogFragment;

public abstract class OnDialogCloseListener{

    public void onDialogClose(DialogFragment dialogFragment) {

    }

}
