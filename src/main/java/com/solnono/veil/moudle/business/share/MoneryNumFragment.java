/*
 * Shows a three-column grid of share red-packet entries for one sex value and lets the user claim
 * an award from an entry. newInstance puts the sex and a label into the fragment arguments, and
 * onViewCreated reads them back to request the list and set the label. Each list result from the
 * presenter replaces the adapter. Tapping an item claims its award, and getAwardSuccess reloads
 * the list for that sex.
 */
package com.solnono.veil.moudle.business.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solnono.veil.R;
import com.solnono.veil.databinding.FragmentMoneryNumBinding;
import com.solnono.veil.db.bean.ShareRedMoneryNumBean;
import com.solnono.veil.global.baseActivity.BaseFragment;
import com.solnono.veil.moudle.business.share.adapter.MoneryNumAdapter;
import com.solnono.veil.moudle.business.share.interfaces.OnShareItemClickListener;
import com.solnono.veil.moudle.business.share.presenter.SharePresenter;
import com.solnono.veil.moudle.business.share.view.ShareView;

import java.util.List;

public class MoneryNumFragment extends BaseFragment<ShareView, SharePresenter, FragmentMoneryNumBinding> implements ShareView, OnShareItemClickListener {
    private static final String TAG = "MoneryNumFragment";
    private MoneryNumAdapter numAdapter;

    /**
     * Arguments must be set through this factory, because onViewCreated reads "sex" and "lable"
     * from getArguments().
     */
    public static MoneryNumFragment newInstance(int inSex, String lable) {
        Bundle args = new Bundle();
        args.putInt("sex", inSex);
        args.putString("lable", lable);
        MoneryNumFragment fragment = new MoneryNumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SharePresenter getPresenter() {
        return new SharePresenter();
    }

    @Override
    protected FragmentMoneryNumBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentMoneryNumBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monery_num;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int sex = getArguments().getInt("sex");
        // The list is requested before the layout manager is set. The adapter only arrives later,
        // in showShareRedList.
        mPresenter.getShareRedList(sex);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Nested scrolling is turned off, so the grid does not scroll on its own inside a
        // scrolling parent.
        mViewBinding.mRecycleView.setNestedScrollingEnabled(false);
        mViewBinding.mRecycleView.setLayoutManager(gridLayoutManager);
        String lable = getArguments().getString("lable");
        setSexLable(lable);
    }

    @Override
    public void showShareRedList(List<ShareRedMoneryNumBean> shareRedMoneryaNumEntities) {
        // A new adapter is created for every result, so a reload after a claim replaces all rows
        // instead of updating them.
        numAdapter = new MoneryNumAdapter(getContext(), shareRedMoneryaNumEntities);
        numAdapter.setShareItemClickListener(this);
        mViewBinding.mRecycleView.setAdapter(numAdapter);
    }

    @Override
    public void OnItemClickListener(ShareRedMoneryNumBean shareRedBean) {
        // A null entry is ignored, so no award request is sent.
        if (shareRedBean == null) {
            return;
        }
        // Both the entry's id and its own sex are sent, and the same sex value comes back in
        // getAwardSuccess.
        mPresenter.getAward(shareRedBean.getId(), shareRedBean.getSex());
    }

    @Override
    public void getAwardSuccess(int sex) {
        mPresenter.getShareRedList(sex);
    }

    /**
     * Public, so a host can change the label after creation. It only writes the text when the
     * binding's TextView exists.
     */
    public void setSexLable(String lable) {
        if(mViewBinding.tvShareSexLale!=null) {
            mViewBinding.tvShareSexLale.setText(lable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
