/*
 * Shows a non-cancellable dialog whose only close control either hands the dialog to an optional
 * close listener or, when none is set, dismisses the dialog itself.
 */
package com.solnono.veil.tools.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogInviteSuccessLayoutBinding;
import com.solnono.veil.tools.interfaceListener.OnDialogCloseListener;

public class InviteSuccessDialog extends BaseDialogFragment<DialogInviteSuccessLayoutBinding> {

    @Override
    protected DialogInviteSuccessLayoutBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogInviteSuccessLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_success_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        mViewBinding.flyCloseRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog does not dismiss itself; the listener
                // receives this instance and has to close it.
                if (dialogCloseListener!=null){
                    dialogCloseListener.onDialogClose(InviteSuccessDialog.this);
                } else {
                    dismiss();
                }

            }
        });
    }
    /**
     * Package-visible and set through the setter; null means the close control only dismisses.
     */
    OnDialogCloseListener dialogCloseListener;

    public void setDialogCloseListener(OnDialogCloseListener dialogCloseListener) {
        this.dialogCloseListener = dialogCloseListener;
    }
}
