/*
 * Shows a message dialog that cannot be cancelled and has a single confirm button. The factory
 * methods put the message and an optional button label into the fragment arguments. onViewCreated
 * reads them back into the bound views. A tap on the button calls the optional listener, then
 * dismisses the dialog.
 */
package com.solnono.veil.tools.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogTipsMessageLayoutBinding;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;

public class TipsDialog extends BaseDialogFragment<DialogTipsMessageLayoutBinding> {

    /**
     * Kept only in this field, not in the arguments, and cleared in onDestroy.
     */
    private OnTipsConfirmListener onTipsConfirmListener;

    public static TipsDialog newInstance(String text) {
        // A null label makes the button keep the text set in the layout.
        return newInstance(text, null);
    }

    public static TipsDialog newInstance(String text, String btnTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("message", text);
        bundle.putString("btnTitle", btnTitle);

        TipsDialog dialog = new TipsDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public TipsDialog setOnTipsConfirmListener(OnTipsConfirmListener listener) {
        onTipsConfirmListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips_message_layout;
    }

    @Override
    protected DialogTipsMessageLayoutBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogTipsMessageLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches do not close the dialog, so the only exit here is the
        // confirm button.
        setCancelable(false);
        if (getArguments() != null) {
            mViewBinding.tvTipsMessageTitle.setText(getArguments().getString("message"));
            String btnTitle = getArguments().getString("btnTitle");
            // A missing or empty label leaves the layout's default button text in place.
            if (!TextUtils.isEmpty(btnTitle)) {
                mViewBinding.tvTipsMessageConfir.setText(btnTitle);
            }
        }
        mViewBinding.tvTipsMessageConfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onTipsConfirmListener) {
                    onTipsConfirmListener.onConfirm();
                }

                // Runs after the callback, and runs whether or not a listener was set.
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener reference so the destroyed fragment no longer holds it.
        if (null != onTipsConfirmListener) {
            onTipsConfirmListener = null;
        }
    }
}
