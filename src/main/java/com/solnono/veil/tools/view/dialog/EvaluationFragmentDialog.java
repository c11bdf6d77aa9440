/*
 * Shows a grid of evaluation options for a user and lets the viewer submit one, report the user or
 * close. onActivityCreated reads "userId", wires the buttons, sets up a three-column grid and
 * loads the options through Api.evaluateList into EvaAdapter. Tapping an item marks it as
 * selected. The evaluate button sends the selected option's type and closes after the server
 * answers, and the report button forwards code 2 to OnBottomMenuClickListener. Without that
 * listener any button only dismisses, and without a userId nothing is wired.
 */
package com.solnono.veil.tools.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogUserDetailEvaBinding;
import com.solnono.veil.db.adapter.EvaAdapter;
import com.solnono.veil.db.bean.EvaBean;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.interfaceListener.EvaClickListener;
import com.solnono.veil.tools.interfaceListener.OnBottomMenuClickListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.view.auxViews.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * @description: (描述):评价弹窗
 */
public class EvaluationFragmentDialog  extends BaseDialogFragment< DialogUserDetailEvaBinding> implements View.OnClickListener {



    /**
     * Holds the loaded options and the selected position; exited and nulled in onDestroyView.
     */
    private EvaAdapter evaAdapter;

    /**
     * Receives code 2 for the report button; while null, every button simply closes the dialog.
     */
    private OnBottomMenuClickListener mOnBottomMenuClickListener;

    /**
     * Kept so onDestroyView can detach the adapter from it.
     */
    private RecyclerView recyclerView;

    @Override
    protected DialogUserDetailEvaBinding getViewBind(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogUserDetailEvaBinding.inflate(inflater,container,false);
    }

    /**
     * The id is stored under "userId", read by both onActivityCreated and evea.
     */
    public static EvaluationFragmentDialog newInstance(String usrid) {
        Bundle bundle = new Bundle();
        bundle.putString("userId",usrid);
        EvaluationFragmentDialog fragment = new EvaluationFragmentDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setmOnBottomMenuClickListener(OnBottomMenuClickListener mOnBottomMenuClickListener) {
        this.mOnBottomMenuClickListener = mOnBottomMenuClickListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning early here leaves the buttons without click handlers and the grid empty.
        if (getArguments() == null)return;
        String usrid = getArguments().getString("userId");
        if (TextUtils.isEmpty(usrid))return;
        mViewBinding.ryClose.setOnClickListener(this);
        mViewBinding.ryJubao.setOnClickListener(this);
        mViewBinding.ryEva.setOnClickListener(this);
        recyclerView = mViewBinding.srcFindDialog;
        GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        // Gives all four sides a spacing of 10 through the decoration's keys.
        HashMap<String, Integer> integerHashMap = new HashMap<>();
        integerHashMap.put("right_decoration", 10);
        integerHashMap.put("left_decoration", 10);
        integerHashMap.put("top_decoration", 10);
        integerHashMap.put("bottom_decoration", 10);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(integerHashMap));
        recyclerView.setLayoutManager(manager);
        evaAdapter = new EvaAdapter(getContext(),null);
        recyclerView.setAdapter(evaAdapter);
        // Observed with this fragment as lifecycle owner; filterData returns null after toasting
        // an error, in which case the list stays empty.
        Api.request().evaluateList(usrid).observe(this,response -> {
            List<EvaBean> beans = filterData(response);
            if (beans == null)return;
            evaAdapter.setDatas(beans);
        });
        evaAdapter.setOnItemClickListener(new EvaClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, EvaBean bean) {
                evaAdapter.setSelectedPosition(position);
                // Rebinds every row so the previously selected item redraws as well as the new
                // one.
                evaAdapter.notifyItemRangeChanged(0,evaAdapter.getItemCount());
            }
        });
    }

    /**
     * Sends the option's type as a string; code 99999 toasts the error and keeps the dialog open,
     * and any other reply toasts the body's message and closes.
     */
    private void evea(EvaBean bean){
        if (bean == null)return;
        Api.request().evaluate(getArguments().getString("userId"),String.valueOf(bean.getType())).observe(this,response -> {
            if (response.code == 99999){
                ToastUtils.showShort(response.msg);
                return;
            }
            ToastUtils.showShort(response.getBody().getMessage());
            dismiss();
        });
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so a null listener also prevents the evaluate and report
        // actions.
        if (mOnBottomMenuClickListener == null){
            dismiss();
            return;
        }
        switch(v.getId()){
            case R.id.ry_close:
                 dismiss();
                break;
            case R.id.ry_jubao:
                mOnBottomMenuClickListener.onBottomMenuClickListener(2);
                dismiss();
                break;
            case R.id.ry_eva:
                // Any position outside 0 to getItemCount()-1 counts as no choice and shows a
                // prompt instead of sending.
                if (evaAdapter.getSelectedPosition() < 0 || evaAdapter.getSelectedPosition() >= evaAdapter.getItemCount()){
                    ToastUtils.showShort("请选择评价内容");
                    break;
                }
                evea(evaAdapter.getSelectItem());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter before exiting it, so the RecyclerView no longer refers to it.
        if (recyclerView != null){
            recyclerView.setAdapter(null);
        }

        // the adapter is never created when the user id is missing
        if (evaAdapter != null){
            evaAdapter.exit();
        }
        evaAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOnBottomMenuClickListener = null;
        // The listener and binding are cleared so the dialog keeps no references to them after
        // destruction.
        mViewBinding = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_detail_eva;
    }
}
