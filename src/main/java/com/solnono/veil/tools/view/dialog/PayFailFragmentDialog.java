/*
 * Dialog that shows a failure message from its arguments, with one button that opens
 * ReChargeActivity and one that only closes.
 */
package com.solnono.veil.tools.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogFailPayBinding;
import com.solnono.veil.moudle.business.mine.function.ReChargeActivity;

public class PayFailFragmentDialog extends BaseDialogFragment<DialogFailPayBinding> {

    @Override
    protected DialogFailPayBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogFailPayBinding.inflate(inflater, container, false);
    }

    /**
     * The message is kept in the argument bundle so it survives recreation of the fragment.
     */
    public static PayFailFragmentDialog newInstance(String message){
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        PayFailFragmentDialog fragmentDialog = new PayFailFragmentDialog();
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getArguments() != null){
            mViewBinding.tvMember.setText(getArguments().getString("message"));
        }
        // Passes mType "04" to ReChargeActivity and dismisses after starting it. Without
        // arguments, tvMember keeps the text it already has.
        mViewBinding.ryMember.setOnClickListener(v->{
            Intent intent = new Intent(getContext(), ReChargeActivity.class);
            intent.putExtra("mType","04");
            startActivity(intent);
            dismiss();
        });
        mViewBinding.ryClose.setOnClickListener(v->{
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fail_pay;
    }
}
