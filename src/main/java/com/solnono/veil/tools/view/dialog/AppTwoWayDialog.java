/*
 * Shows a two-button confirmation dialog whose title and body text come from the arguments set in
 * newInstance. onViewCreated copies those strings into the clear-message layout and sends both
 * buttons to onClick. Cancel only dismisses, while confirm first calls the optional listener and
 * then dismisses. The listener has to be set through the setter before the confirm tap, or that
 * tap just closes the dialog.
 */
package com.solnono.veil.tools.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogClearMessageLayoutBinding;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;

/**
 * @description: (描述):通用二级菜单
 */
public class AppTwoWayDialog extends BaseDialogFragment< DialogClearMessageLayoutBinding > implements View.OnClickListener {


    /**
     * Kept only as an instance field, not in the arguments Bundle, so it is null again whenever
     * the system recreates the fragment from its arguments.
     */
    private OnTipsConfirmListener mOpOnTipsConfirmListener;

    /**
     * Stores the texts under the "title" and "info" keys that onViewCreated reads back; arguments
     * survive fragment recreation, unlike constructor fields.
     */
    public static AppTwoWayDialog newInstance(String title, String info) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("info",info);
        AppTwoWayDialog fragment = new AppTwoWayDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogClearMessageLayoutBinding getViewBind(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogClearMessageLayoutBinding.inflate(inflater,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the two text views keep whatever text the layout gives them.
        if (getArguments() != null){
            mViewBinding.tvClearMessageTitle.setText(getArguments().getString("title"));
            mViewBinding.tvClearMessageInfo.setText(getArguments().getString("info"));
        }
        mViewBinding.tvClearMessageConfir.setOnClickListener(this);
        mViewBinding.tvClearMessageCan.setOnClickListener(this);
    }


    public void setmOpOnTipsConfirmListener(OnTipsConfirmListener mOpOnTipsConfirmListener) {
        this.mOpOnTipsConfirmListener = mOpOnTipsConfirmListener;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_clear_message_can:
                dismiss();
                break;
            case R.id.tv_clear_message_confir:
                // With no listener set, confirm behaves exactly like cancel.
                if (mOpOnTipsConfirmListener != null){
                    mOpOnTipsConfirmListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clear_message_layout;
    }
}
