/*
 * Shows a request message with an image and lets the user agree, refuse or report the sender. The
 * SystemMessageChildBean from the arguments supplies the image source, message id, message type
 * and sender id. The agree and refuse buttons stay disabled unless that bean is present. Either
 * tap sends sendAgree through a ServerHelper; onSuccess then may issue a getInfo request and, on
 * its reply, open UserDetailsActivity. Every other outcome closes the dialog, and onDestroy
 * releases the helper.
 */
package com.solnono.veil.tools.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogApplyMessageLayoutBinding;
import com.solnono.veil.db.bean.ApplyBean;
import com.solnono.veil.db.bean.SystemMessageChildBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;

public class ApplyFragmentDialog extends BaseDialogFragment< DialogApplyMessageLayoutBinding > implements View.OnClickListener, HttpCallback {

    private static final String TAG = "ApplyFragmentDialog";

    /**
     * Message id passed to sendAgree; stays null unless onViewCreated found a bean.
     */
    private String mid;

    /**
     * Message type from the bean; only the value 1 leads to the follow-up profile request in
     * onSuccess.
     */
    private int mType;

    /**
     * Sender id; the value 0 means no sender, and the report button then does nothing.
     */
    private int userId;

    /**
     * Created anew by execute on each agree or refuse tap; onSuccess reuses it for getInfo and
     * onDestroy releases it.
     */
    private ServerHelper serverHelper;

    public static ApplyFragmentDialog newInstance(SystemMessageChildBean childBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("childBean",childBean);
        ApplyFragmentDialog fragment = new ApplyFragmentDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogApplyMessageLayoutBinding getViewBind(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogApplyMessageLayoutBinding.inflate(inflater,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Disabled first so neither button can send a request with a null message id; re-enabled
        // only once the bean is read.
        mViewBinding.tvApplyAgree.setEnabled(false);
        mViewBinding.tvApplyNo.setEnabled(false);
        if (getArguments() != null){
            SystemMessageChildBean childBean = getArguments().getParcelable("childBean");
            if (childBean != null){
                // The bean's content field is used as the image source handed to GlideUtil.
                GlideUtil.getInstance().loadImage(getContext(),mViewBinding.ivApplyIcon,childBean.getContent());
                mid = childBean.getMessageId();
                mType = childBean.getType();
                userId = childBean.getUserId();
                mViewBinding.tvApplyAgree.setEnabled(true);
                mViewBinding.tvApplyNo.setEnabled(true);
            }
        }
        mViewBinding.tvApplyAgree.setOnClickListener(this);
        mViewBinding.tvApplyNo.setOnClickListener(this);
        mViewBinding.tvApplyJubao.setOnClickListener(this);
    }

    private void execute(int agree){
        serverHelper = new ServerHelper(getContext(),this);
        // onSuccess treats type 0 as the reply to this call; any other type, such as the 12 passed
        // to getInfo, is handled as the user-info reply.
        serverHelper.sendAgree(mid,agree,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_apply_agree:
                execute(1);
                break;
            case R.id.tv_apply_no:
                execute(0);
                break;
            case R.id.tv_apply_jubao:
                // Skips opening the report screen when no sender id came with the bean.
                if(userId != 0){
                    Intent intent = new Intent(getActivity(), AnoymousActivity.class);
                    intent.putExtra("userId",userId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serverHelper != null)serverHelper.exit();
    }

    @Override
    public void onSuccess(String data, int type) {
        // An empty reply of either kind closes the dialog without further action.
        if (TextUtils.isEmpty(data)){
            dismiss();
            return;
        }
        try{
            // Example: type 0, mType 1, parsed isAgree 1 leads to getInfo; the dialog stays open
            // until that reply arrives with type 12 and reaches the else branch.
            if (type == 0){
                if (mType == 1){
                    ApplyBean bean = GsonUtils.getInstance().fromJson(data,ApplyBean.class);
                    if (bean == null){
                        dismiss();
                        return;
                    }
                    if (bean.getIsAgree() == 1){
                        serverHelper.getInfo(bean.getSendId(), 12);
                    } else {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            } else {
                // Passes the parsed user and the stored user sex as the "userListBean" and
                // "changeSex" extras, then closes the dialog.
                YJSharedPreferences sp = YJApplication.getInstance().getSp();
                UserListBean bean = GsonUtils.getInstance().fromJson(data,UserListBean.class);
                Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                intent.putExtra("userListBean",bean);
                intent.putExtra("changeSex",sp.getUserSex());
                startActivity(intent);
                dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_apply_message_layout;
    }
}
