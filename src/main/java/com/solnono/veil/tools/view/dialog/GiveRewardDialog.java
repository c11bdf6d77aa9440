/*
 * Shows a non-cancellable dialog that loads a list of reward amounts from the network, lets the
 * user pick one, and reports the choice to an optional listener. The request started in
 * onViewCreated creates the adapter when the result arrives. Item clicks and the send button both
 * read the selection through that adapter. Sending with a selection passes the selected item to
 * the listener and skipping passes 0, and both then dismiss. The close control dismisses without
 * calling the listener.
 */
package com.solnono.veil.tools.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogGiveRewardLayoutBinding;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.ReWardBean;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.interfaceListener.OnSelectGiveMoneryListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.view.dialog.adapter.MoneryAdapter;

import java.util.List;

/**
 * 赠送虚拟货币
 */
public class GiveRewardDialog extends BaseDialogFragment<DialogGiveRewardLayoutBinding> implements View.OnClickListener {
    private static final String TAG = "GiveRewardDialog";
    /**
     * Receives the chosen amount; it may stay null, in which case send and skip only dismiss the
     * dialog.
     */
    private OnSelectGiveMoneryListener onSelectGiveMoneryListener;
    /**
     * The arguments are an empty bundle, because the dialog needs no input to build itself.
     */
    public static GiveRewardDialog newInstance() {
        Bundle bundle = new Bundle();
        GiveRewardDialog fragment = new GiveRewardDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogGiveRewardLayoutBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return DialogGiveRewardLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside taps cannot close the dialog, so it ends only through its close,
        // send or skip controls.
        setCancelable(false);

        // Observed with the fragment as lifecycle owner. A result code of 99999, or a body whose
        // result flag is false, toasts the message and returns, which leaves the list empty and
        // mAdapter null.
        Api.request().getGiveMoneryList().observe(this,result -> {
            if (result.code == 99999) {
                ToastUtils.showShort(result.msg);
                return;
            }
            BaseRespon<List<ReWardBean>> body = result.getBody();
            if (!body.isResult()) {
                ToastUtils.showShort(body.getMessage());
                return;
            }
            List<ReWardBean> rewardBeanList = body.getData();
            // Assigning mAdapter here is what later lets item clicks and the send button read the
            // selection.
            mViewBinding.mListView.setAdapter(mAdapter = new MoneryAdapter(getContext(), rewardBeanList));
        });
        mViewBinding.flyCloseRoot.setOnClickListener(this);
        mViewBinding.tvMonerySend.setOnClickListener(this);
        mViewBinding.tvMonerySkip.setOnClickListener(this);
        mViewBinding.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Store the tapped index in the adapter and redraw the list so the selection mark
                // moves to the new row.
                mAdapter.setSelect(position);
                mAdapter.notifyDataSetChanged();
            }
        });



    }

    private MoneryAdapter mAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fly_close_root:
                dismiss();
                break;
            case R.id.tv_monery_send:
                // the adapter only exists once the amount list has been loaded
                if (mAdapter == null || mAdapter.getSelectPosi()==-1){
                    ToastUtils.showShort("请选择打赏的金额");

                } else {
                    if (onSelectGiveMoneryListener!=null){
                        // The listener receives the selected item from the adapter, not the list
                        // position.
                        onSelectGiveMoneryListener.onSelectGiveMonery(mAdapter.getSelectItem());
                    }
                    dismiss();
                }
                break;
            case R.id.tv_monery_skip:
                if (onSelectGiveMoneryListener!=null){
                    // Skip reports 0 instead of an item, so the listener sees skipping as a zero
                    // amount.
                    onSelectGiveMoneryListener.onSelectGiveMonery(0);
                }
                dismiss();
                break;
        }
    }

    public void setOnSelectGiveMoneryListener(OnSelectGiveMoneryListener onSelectGiveMoneryListener) {
        this.onSelectGiveMoneryListener = onSelectGiveMoneryListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_give_reward_layout;
    }
}
