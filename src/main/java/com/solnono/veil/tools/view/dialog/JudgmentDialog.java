/*
 * Shows a gate dialog for a user who lacks access, built from the serialized user passed to
 * newInstance. Once the activity is created, it reads that user and dismisses if the arguments or
 * the user are missing. Otherwise it picks a target screen and texts by sex: 0 leads to the
 * membership screen and any other value to the authentication screen. The target is kept in a
 * one-entry map that the action button reads to start that activity. Both buttons then dismiss,
 * and the map is cleared when the view is destroyed.
 */
package com.solnono.veil.tools.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogJudgmentBinding;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.moudle.business.mine.function.AuthenticationActivity;
import com.solnono.veil.moudle.business.mine.function.MemberActivity;

public class JudgmentDialog extends BaseDialogFragment<DialogJudgmentBinding> implements View.OnClickListener {
    private static final String TAG = "JudgmentDialog";
    /**
     * Holds one entry under the key "JudgmentDialog" that maps to the activity class to open;
     * created in onActivityCreated and set to null in onDestroyView.
     */
    private ArrayMap<String,Class> arrayMap;

    @Override
    protected DialogJudgmentBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogJudgmentBinding.inflate(inflater,container,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_judgment;
    }
    public static JudgmentDialog newInstance(BaseUserBean baseChatUserBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean",baseChatUserBean);
        JudgmentDialog fragment = new JudgmentDialog();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Click listeners are attached only on the valid path, so a dialog dismissed here never
        // wires up its buttons.
        if (getArguments() == null) {
            dismiss();
        }else {
            BaseUserBean userBean = (BaseUserBean) getArguments().getSerializable("userBean");
            if (userBean==null) {
                dismiss();
            } else {

                mViewBinding.tvTipsPrivileges.setOnClickListener(this);
                mViewBinding.flyCloseRoot.setOnClickListener(this);
               arrayMap = new ArrayMap<>();
                if (userBean.getSex()==0) {
                    arrayMap.put("JudgmentDialog", MemberActivity.class);
                    mViewBinding.tvTipsPrivileges.setText("前往开通会员权限");
                    mViewBinding.tvTipsTitle.setText("您还不是会员，该服务对会员及有私聊权限的用户开放");
                }else {
                    arrayMap.put("JudgmentDialog", AuthenticationActivity.class);
                    mViewBinding.tvTipsPrivileges.setText("前往认证");
                    mViewBinding.tvTipsTitle.setText("您还未认证，该服务对已认证的用户开放");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvTipsPrivileges:
                // A missing entry only skips starting an activity; the dialog is dismissed either
                // way.
                if (arrayMap.get("JudgmentDialog")!=null){
                    startActivity(new Intent(getContext(),arrayMap.get("JudgmentDialog")));
                }
                dismiss();
                break;
            case R.id.fly_close_root:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (arrayMap!=null) {
            // Emptying and dropping the map with the view means a recreated view builds a new one
            // in onActivityCreated.
            arrayMap.clear();
            arrayMap = null;
        }
        super.onDestroyView();
    }
}
