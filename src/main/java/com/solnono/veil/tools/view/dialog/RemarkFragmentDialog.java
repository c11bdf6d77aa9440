/*
 * Non-cancelable dialog for editing a short remark. It pre-fills the text from its arguments, and
 * on confirm it hands the trimmed, non-empty text to OnRemarkDialogInterface before dismissing.
 * The close button dismisses without calling back.
 */
package com.solnono.veil.tools.view.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solnono.veil.databinding.DialogRemarkBinding;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YjInPutFilter;

public class RemarkFragmentDialog extends BaseDialogFragment<DialogRemarkBinding> {
    private static final String TAG = "RemarkFragmentDialog";
    private OnRemarkDialogInterface mRemarkDialogInterface;

    @Override
    protected DialogRemarkBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogRemarkBinding.inflate(inflater, container, false);
    }

    public static RemarkFragmentDialog newInstance(String remark){
        Bundle bundle = new Bundle();
        bundle.putString("mark", remark);
        RemarkFragmentDialog fragmentDialog = new RemarkFragmentDialog();
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps don't dismiss, so the two buttons are the only ways out.
        setCancelable(false);
        // The filters are set before the pre-filled text, so that text passes through them too.
        // LengthFilter caps the field at 8 characters; for example, a 10-character remark is cut
        // to its first 8.
        mViewBinding.etContent.setFilters(new InputFilter[]{new YjInPutFilter(), new InputFilter.LengthFilter(8)});
        if(getArguments() != null){
            String mark = getArguments().getString("mark");
            if(!TextUtils.isEmpty(mark)){
                mViewBinding.etContent.setText(mark);
                mViewBinding.etContent.setSelection(mark.length());
            }
        }
        mViewBinding.rySure.setOnClickListener(v->{
            String content = mViewBinding.etContent.getText().toString().trim();
            // Text that is empty after trimming, including text made only of spaces, is rejected.
            if(TextUtils.isEmpty(content)){
                ToastUtils.showShort("备注不能为空");
                return;
            }
            // Without a registered interface the remark is dropped, but the dialog still closes.
            if(mRemarkDialogInterface != null){
                mRemarkDialogInterface.onRemarkInterface(content.trim());
            }
            dismiss();
        });
        mViewBinding.ryClose.setOnClickListener(v->{
            dismiss();
        });
    }

    public void setRemarkDialogInterface(OnRemarkDialogInterface mRemarkDialogInterface){
        this.mRemarkDialogInterface = mRemarkDialogInterface;
    }

    /**
     * Callback that receives only a confirmed remark, already trimmed and never empty.
     */
    public interface OnRemarkDialogInterface{
        void onRemarkInterface(String remark);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
