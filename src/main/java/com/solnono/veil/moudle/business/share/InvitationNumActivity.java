/*
 * Shows the user's invitation earnings in a paged, pull-to-refresh list and lets them share an
 * invite link to social platforms. The presenter loads each page with inviteEarnings, and the
 * result comes back to showMonery or showError; the page counter and the mLoadingMore flag decide
 * whether rows are refreshed or appended and how a failure is rolled back. Tapping the adapter's
 * empty view asks the presenter for a share code. getCodeSuccess stores it and opens a bottom
 * dialog, where each platform button calls shareInfo, and ShareSDK reports back through the
 * PlatformActionListener callbacks.
 */
package com.solnono.veil.moudle.business.share;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityInvitationNumBinding;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.InvitationMoneryBean;
import com.solnono.veil.db.bean.ShareCodeBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.moudle.business.share.adapter.InviationMoneryAdapter;
import com.solnono.veil.moudle.business.share.presenter.InvitationNumPresenter;
import com.solnono.veil.moudle.business.share.view.InvitationNumView;
import com.solnono.veil.tools.auxTools.ImageUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class InvitationNumActivity extends BaseActivity<InvitationNumView, InvitationNumPresenter, ActivityInvitationNumBinding>
        implements InvitationNumView, InviationMoneryAdapter.EmptyClickListener, PlatformActionListener {
    private InviationMoneryAdapter mAdapter;
    /**
     * Zero-based page index sent to inviteEarnings: 0 means the first load or a refresh, and each
     * load-more raises it by one.
     */
    private int page = 0;
    /**
     * True while a load-more request is pending, so a failed request can restore the page.
     */
    private boolean mLoadingMore = false;
    /**
     * Set only by getCodeSuccess before the share dialog opens; shareInfo reads its link, so
     * sharing is only reachable after a code has arrived.
     */
    private ShareCodeBean mCodeBean;
    private Platform mPlatform;
    @Override
    protected InvitationNumPresenter getPresenter() {
        return new InvitationNumPresenter();
    }

    @Override
    protected ActivityInvitationNumBinding getViewBind() {
        return ActivityInvitationNumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The earnings amount comes ready-made as a string extra and is shown as is, with no
        // formatting.
        String monery = getIntent().getStringExtra("monery");
        mViewBinding.tvShareMyMonery.setText(monery);
        mAdapter = new InviationMoneryAdapter(this);
        mAdapter.setmEmptyClickListener(this);
        mViewBinding.mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.mRecycleView.addItemDecoration(new InDividerItemDecoration(this));
        mViewBinding.mRecycleView.setHasFixedSize(true);
        mViewBinding.mRecycleView.setAdapter(mAdapter);
        // Loads page 0 before the refresh listener is attached, so showMonery for the first page
        // takes the refresh branch.
        mPresenter.inviteEarnings(page);
        mViewBinding.mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request, for example from 2 to 3. Setting the
                // flag lets showError step back to 2 if this request fails.
                page++;
                mLoadingMore = true;
                mPresenter.inviteEarnings(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 0 and clears the flag, so a failed refresh never
                // lowers page below 0.
                page = 0;
                mLoadingMore = false;
                mPresenter.inviteEarnings(page);
            }
        });
    }

    @Override
    public void showMonery(List<InvitationMoneryBean> moneryList) {
        // The request has succeeded, so there is nothing to roll back.
        mLoadingMore = false;
        // page still holds the index of the page just requested: page 0 goes through refreshData
        // before setData, and later pages only end the load-more animation before their rows are
        // passed to setData.
        if (page == 0) {
            mAdapter.refreshData();
            mViewBinding.mSmartRefresh.finishRefresh();
        } else {
            mViewBinding.mSmartRefresh.finishLoadMore();
        }
        mAdapter.setData(moneryList);
    }

    @Override
    public void showError(ApiResponse msg) {
        super.showError(msg);
        // Only a failed load-more is rolled back. If page 3 fails, page returns to 2, and the next
        // onLoadMore asks for 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
        }
        // Both animations are ended because this method can't tell whether a refresh or a
        // load-more was running.
        if (mViewBinding.mSmartRefresh != null) {
            mViewBinding.mSmartRefresh.finishRefresh();
            mViewBinding.mSmartRefresh.finishLoadMore();
        }

    }

    @Override
    public void getCodeSuccess(ShareCodeBean codeBean) {
        mCodeBean = codeBean;
        showBottomShareDialog();
    }

    /**
     * Builds a full-width dialog at the bottom of the screen that closes on an outside tap. Each
     * of its four platform buttons follows the same pattern: dismiss the dialog, then share only
     * if the platform's client is valid, or else show a toast.
     */
    private void showBottomShareDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(this, R.layout.dialog_share_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Reports the privacy-policy grant to MobSDK as accepted before any ShareSDK platform is
        // fetched in the click handlers below.
        MobSDK.submitPolicyGrantResult(true, null);
        dialog.findViewById(R.id.ry_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                if (platform.isClientValid()) {
                    shareInfo(platform);
                } else {
                    ToastUtils.showShort("请先下载微信");
                }
            }
        });
        dialog.findViewById(R.id.ry_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                if (platform.isClientValid()) {
                    shareInfo(platform);
                } else {
                    ToastUtils.showShort("请先下载微信");
                }
            }
        });
        dialog.findViewById(R.id.ry_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (platform.isClientValid()) {
                    shareInfo(platform);
                } else {
                    ToastUtils.showShort("请先下载微博");
                }
            }
        });
        dialog.findViewById(R.id.ry_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                if (platform.isClientValid()) {
                    shareInfo(platform);
                } else {
                    ToastUtils.showShort("请先下载QQ");
                }
            }
        });
    }

    private void shareInfo(Platform platform) {
        mPlatform = platform;
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle("面纱分享");
        shareParams.setText("在面纱，高质量的交友\n来面纱，不一样的生活!");
        // The app's launcher icon is turned into a bitmap and sent as the share image.
        Bitmap bitmap = ImageUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher));
        shareParams.setImageData(bitmap);
        // QQ takes the link as title URL, the other platforms as page URL
        if (TextUtils.equals(platform.getName(), QQ.NAME)) {
            shareParams.setTitleUrl(mCodeBean.getLink());
        } else {
            shareParams.setUrl(mCodeBean.getLink());
        }
        // web page share
        shareParams.setShareType(4);
        // Registers this activity so ShareSDK's result comes back to onComplete, onError or
        // onCancel below.
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    @Override
    public void itemClick() {
        mPresenter.getShareCode();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消分享");
    }
}
