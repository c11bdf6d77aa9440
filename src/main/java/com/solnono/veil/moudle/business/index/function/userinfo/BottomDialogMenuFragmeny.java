/*
 * Bottom sheet menu with five text items. newInstance puts a "state" int in the arguments, and
 * onActivityCreated reads it to label the like item: 1 gives the cancel-like label, any other
 * value the like label. A tap on blacklist, report, remark or like sends the matching
 * ClickTypeAction code to the listener set through setmOnBottomMenuClickListener, then dismisses.
 * With no listener set, any tap only dismisses. onDestroy drops both the listener and the binding.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogBottomMenuBinding;
import com.solnono.veil.tools.interfaceListener.OnBottomMenuClickListener;

/**
 * 底部dialog菜单
 */
public class BottomDialogMenuFragmeny extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    private DialogBottomMenuBinding binding;
    private OnBottomMenuClickListener mOnBottomMenuClickListener;

    public static BottomDialogMenuFragmeny newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        BottomDialogMenuFragmeny bottomDialogMenuFragmeny = new BottomDialogMenuFragmeny();
        bottomDialogMenuFragmeny.setArguments(bundle);
        return bottomDialogMenuFragmeny;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself.
        binding = DialogBottomMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the like item keeps its layout text.
        if (getArguments() != null) {
            int state = getArguments().getInt("state");
            if (state == 1) {
                binding.tvBottomLike.setText("取消喜欢");
            } else {
                binding.tvBottomLike.setText("喜欢TA");
            }
        }
        binding.tvBottomMenuBlack.setOnClickListener(this);
        binding.tvBottomMenuJuBao.setOnClickListener(this);
        binding.tvBottomMenuremark.setOnClickListener(this);
        binding.tvBottomLike.setOnClickListener(this);
        binding.tvBottomCanel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, any tap just closes the sheet.
        if (mOnBottomMenuClickListener == null) {
            dismiss();
            return;
        }
        // The cancel item has no case here, so it only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.tvBottomMenuBlack:
                mOnBottomMenuClickListener.onBottomMenuClickListener(ClickTypeAction.ACTION_HEI_MING_DAN);
                break;
            case R.id.tvBottomMenuJuBao:
                mOnBottomMenuClickListener.onBottomMenuClickListener(ClickTypeAction.ACTION_JU_BAO);
                break;
            case R.id.tvBottomMenuremark:
                mOnBottomMenuClickListener.onBottomMenuClickListener(ClickTypeAction.ACTION_BEI_ZHU);
                break;
            case R.id.tvBottomLike:
                mOnBottomMenuClickListener.onBottomMenuClickListener(ClickTypeAction.ACTION_LIKE);
                break;
        }
        // Every tap closes the sheet after any callback.
        dismiss();
    }

    /**
     * 设置菜单点击监听
     */
    public void setmOnBottomMenuClickListener(OnBottomMenuClickListener mOnBottomMenuClickListener) {
        this.mOnBottomMenuClickListener = mOnBottomMenuClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released so the destroyed fragment holds neither the caller's listener nor its views.
        mOnBottomMenuClickListener = null;
        binding = null;
    }
}
