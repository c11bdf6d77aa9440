/*
 * Non-cancelable prompt whose texts and target screen depend on the userSex argument. A value of
 * "1" shows see_cishu_r_text and ms_rz_text and leads to AuthenticationActivity; any other value
 * shows see_cishu_s_text and shengjihuiyuan_text and leads to MemberActivity, both with mType
 * "01". Both buttons call the OnTipsConfirmListener and dismiss, so the caller is notified whether
 * the user goes on or closes.
 */
package com.solnono.veil.tools.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogSeeDetailsBinding;
import com.solnono.veil.moudle.business.mine.function.AuthenticationActivity;
import com.solnono.veil.moudle.business.mine.function.MemberActivity;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;

/**
 * 看对方资料
 */
public class SeeUserInfoDialog extends BaseDialogFragment<DialogSeeDetailsBinding> {

    @Override
    protected DialogSeeDetailsBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogSeeDetailsBinding.inflate(inflater, container, false);
    }

    /**
     * userSex goes into the argument bundle and is compared later with "1".equals, so a null value
     * takes the else branch.
     */
    public static SeeUserInfoDialog newInstance(String mSex) {
        Bundle bundle = new Bundle();
        bundle.putString("userSex", mSex);
        SeeUserInfoDialog infoDialog = new SeeUserInfoDialog();
        infoDialog.setArguments(bundle);
        return infoDialog;
    }

    /**
     * Optional; each button checks it for null before calling onConfirm.
     */
    private OnTipsConfirmListener onTipsConfirmListener;

    public void setOnTipsConfirmListener(OnTipsConfirmListener listener) {
        this.onTipsConfirmListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_see_details;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With cancel disabled, the two buttons are the only ways to close.
        setCancelable(false);
        if (getArguments() == null) {
            return;
        }
        String userSex = getArguments().getString("userSex");
        if ("1".equals(userSex)) {
            mViewBinding.tvMember.setText(getResources().getString(R.string.see_cishu_r_text));
            mViewBinding.tvUpdateMember.setText(getResources().getString(R.string.ms_rz_text));
        } else {
            mViewBinding.tvMember.setText(getResources().getString(R.string.see_cishu_s_text));
            mViewBinding.tvUpdateMember.setText(getResources().getString(R.string.shengjihuiyuan_text));
        }
        mViewBinding.ryMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While Util.isFastDoubleClick(1000) returns true the tap does nothing at all: no
                // screen opens, no callback runs and the dialog stays.
                if (!Util.isFastDoubleClick(1000)) {
                    if ("1".equals(userSex)) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        intent.putExtra("mType", "01");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), MemberActivity.class);
                        intent.putExtra("mType", "01");
                        startActivity(intent);
                    }
                    // onConfirm fires after the new screen is started and before the dialog is
                    // dismissed.
                    if (onTipsConfirmListener != null) {
                        onTipsConfirmListener.onConfirm();
                    }
                    dismiss();
                }
            }
        });
        mViewBinding.ryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipsConfirmListener != null) {
                    onTipsConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }
}
