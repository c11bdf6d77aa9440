/*
 * Runs the share-to-earn screen. onCreate inflates the friend panel straight into frlContent,
 * fills the reward amounts from the launching Intent or from the presenter, and opens on the
 * friend tab. Tab clicks go through selectTab, which toggles the friend panel's visibility and
 * adds, shows or hides the two MoneryNumFragment lists in the same container with one transaction.
 * Sharing takes two steps: tvShare asks the presenter for the invite code, then getCodeSuccess
 * stores it in mCodeBean and opens the bottom dialog, whose platform buttons build the share from
 * that stored link. The activity is also the ShareSDK listener that reports the share result.
 */
package com.solnono.veil.moudle.business.share;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityShareActivitiBinding;
import com.solnono.veil.databinding.FragmentShareFriendBinding;
import com.solnono.veil.db.bean.ShareCodeBean;
import com.solnono.veil.db.bean.ShareRedBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.moudle.business.share.presenter.SharePresenter;
import com.solnono.veil.moudle.business.share.view.ShareView;
import com.solnono.veil.tools.auxTools.ImageUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;

import java.util.HashMap;

/**
 * 分享赚大钱活动页。三个标签切换 frlContent 中的内容：好友（fragment_share_friend）、
 * 女神（MoneryNumFragment sex 1）、土豪（MoneryNumFragment sex 0）。
 * tvShare 取邀请链接后分享，tvmInviation 打开我的邀请 InvitationNumActivity。
 * 活动数据由启动方以类名为键传入（ShareRedBean），没有时向服务器获取。
 */
public class ShareActivitiActivity extends BaseActivity<ShareView, SharePresenter, ActivityShareActivitiBinding>
        implements ShareView, View.OnClickListener, PlatformActionListener {

    /**
     * Panel inflated directly into frlContent rather than held in a fragment; it sits beside the
     * two fragments added there and is hidden by visibility, not by a transaction.
     */
    private FragmentShareFriendBinding mFriendBinding;
    /**
     * Null until the goddess tab is first chosen; created in selectTab, or recovered by the tag
     * "goddess" when the fragment manager has restored it.
     */
    private MoneryNumFragment mGoddessFragment;
    /**
     * Same lifecycle as mGoddessFragment, under the tag "terrible".
     */
    private MoneryNumFragment mTerribleFragment;
    /**
     * Set only in getCodeSuccess; shareInfo reads its link, and the dialog that leads to shareInfo
     * is opened only after this is set.
     */
    private ShareCodeBean mCodeBean;

    @Override
    protected SharePresenter getPresenter() {
        return new SharePresenter();
    }

    @Override
    protected ActivityShareActivitiBinding getViewBind() {
        return ActivityShareActivitiBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_activiti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching at once (third argument true) makes the panel exist before showShareRedBean
        // can run, which writes into it.
        mFriendBinding = FragmentShareFriendBinding.inflate(getLayoutInflater(), mViewBinding.frlContent, true);
        mViewBinding.flyFriendsRoot.setOnClickListener(this);
        mViewBinding.flyGoddessRoot.setOnClickListener(this);
        mViewBinding.flyTerribleRoot.setOnClickListener(this);
        mViewBinding.tvShare.setOnClickListener(this);
        mViewBinding.tvmInviation.setOnClickListener(this);
        // The extra key is this class's simple name; with no bean, the amounts arrive later from
        // the server through showShareRedBean.
        ShareRedBean bean = getIntent().getParcelableExtra(ShareActivitiActivity.class.getSimpleName());
        if (bean != null) {
            showShareRedBean(bean);
        } else {
            mPresenter.getShareRedBean();
        }
        // Also hides any restored list fragments, so after recreation the screen again opens on
        // the friend panel.
        selectTab(R.id.flyFriendsRoot);
    }

    @Override
    public void showShareRedBean(ShareRedBean bean) {
        // Called synchronously from onCreate or later by the presenter; mFriendBinding must
        // already exist, which onCreate ensures by inflating it first.
        mViewBinding.tvFriendsMonery.setText(bean.getOneDaymoney());
        mViewBinding.tvGoddessMonery.setText(bean.getGirlMoney());
        mViewBinding.tvTerribleMonery.setText(bean.getMenMoney());
        mViewBinding.tvShareTime.setText(bean.getStartTime() + "-" + bean.getEndTime());
        mFriendBinding.tvShareOneDayMonery.setText(bean.getOneDaymoney());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flyFriendsRoot:
            case R.id.flyGoddessRoot:
            case R.id.flyTerribleRoot:
                selectTab(v.getId());
                break;
            case R.id.tvShare:
                // 分享面板在取得邀请链接后打开
                mPresenter.getShareCode();
                break;
            case R.id.tvmInviation:
                startActivity(new Intent(this, InvitationNumActivity.class));
                break;
        }
    }

    /**
     * 女神/土豪的奖励列表在第一次选中时创建，之后只切换显示
     */
    private void selectTab(int id) {
        // Exactly one header ends up selected, and the friend panel is visible only for its own
        // id.
        mViewBinding.flyFriendsRoot.setSelected(id == R.id.flyFriendsRoot);
        mViewBinding.flyGoddessRoot.setSelected(id == R.id.flyGoddessRoot);
        mViewBinding.flyTerribleRoot.setSelected(id == R.id.flyTerribleRoot);
        mFriendBinding.getRoot().setVisibility(id == R.id.flyFriendsRoot ? View.VISIBLE : View.GONE);

        // After recreation the fields are null but the manager still holds the fragments, so they
        // are looked up by tag first; otherwise a second copy would be added.
        if (mGoddessFragment == null) {
            mGoddessFragment = (MoneryNumFragment) getSupportFragmentManager().findFragmentByTag("goddess");
        }
        if (mTerribleFragment == null) {
            mTerribleFragment = (MoneryNumFragment) getSupportFragmentManager().findFragmentByTag("terrible");
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the chosen tab's list is created; the second argument is that tab header's current
        // label.
        if (id == R.id.flyGoddessRoot && mGoddessFragment == null) {
            mGoddessFragment = MoneryNumFragment.newInstance(1, mViewBinding.tvGoddessItem.getText().toString());
            ft.add(R.id.frlContent, mGoddessFragment, "goddess");
        }
        if (id == R.id.flyTerribleRoot && mTerribleFragment == null) {
            mTerribleFragment = MoneryNumFragment.newInstance(0, mViewBinding.tvTerribleItem.getText().toString());
            ft.add(R.id.frlContent, mTerribleFragment, "terrible");
        }
        // Fragments not yet created are skipped by showOrHide; e.g. choosing the friend tab before
        // either list exists commits a transaction that only hides nothing.
        showOrHide(ft, mGoddessFragment, id == R.id.flyGoddessRoot);
        showOrHide(ft, mTerribleFragment, id == R.id.flyTerribleRoot);
        // commitAllowingStateLoss lets a tab change go through even after the state has been
        // saved, at the cost of that change being lost if the activity is then recreated.
        ft.commitAllowingStateLoss();
    }

    private void showOrHide(FragmentTransaction ft, Fragment fragment, boolean show) {
        if (fragment == null) {
            return;
        }
        if (show) {
            ft.show(fragment);
        } else {
            ft.hide(fragment);
        }
    }

    @Override
    public void getCodeSuccess(ShareCodeBean bean) {
        // Each tap on tvShare fetches a code again and opens a new dialog with it.
        mCodeBean = bean;
        showBottomShareDialog();
    }

    private void showBottomShareDialog() {
        // A new dialog per request, placed at the bottom edge at full width and closed by touching
        // outside it.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(View.inflate(this, R.layout.dialog_share_layout, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Reports the privacy-policy grant to MobSDK before any platform is fetched from ShareSDK.
        MobSDK.submitPolicyGrantResult(true, null);
        // Both WeChat entries show the same message when the client is missing.
        setShareClick(dialog, R.id.ry_wx, Wechat.NAME, "请先下载微信");
        setShareClick(dialog, R.id.ry_pyq, WechatMoments.NAME, "请先下载微信");
        setShareClick(dialog, R.id.ry_weibo, SinaWeibo.NAME, "请先下载微博");
        setShareClick(dialog, R.id.ry_qq, QQ.NAME, "请先下载QQ");
    }

    private void setShareClick(Dialog dialog, int viewId, String platformName, String notInstalled) {
        dialog.findViewById(viewId).setOnClickListener(v -> {
            // The dialog closes before the install check, so when the client is missing only the
            // toast remains.
            dialog.dismiss();
            Platform platform = ShareSDK.getPlatform(platformName);
            // No share starts unless the platform's client is present on the device.
            if (platform.isClientValid()) {
                shareInfo(platform);
            } else {
                ToastUtils.showShort(notInstalled);
            }
        });
    }

    /**
     * 应用图标加邀请链接，以网页形式分享（同 InvitationNumActivity）
     */
    private void shareInfo(Platform platform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(getString(R.string.app_name));
        shareParams.setText("高质量的交友，不一样的生活!");
        // The launcher icon is turned into a bitmap and sent as raw image data.
        Bitmap bitmap = ImageUtil.drawableToBitmap(getResources().getDrawable(R.mipmap.ic_launcher));
        shareParams.setImageData(bitmap);
        // QQ takes the link as title URL, the other platforms as page URL
        if (TextUtils.equals(platform.getName(), QQ.NAME)) {
            shareParams.setTitleUrl(mCodeBean.getLink());
        } else {
            shareParams.setUrl(mCodeBean.getLink());
        }
        shareParams.setShareType(4);
        // The share result comes back to onComplete, onError or onCancel of this activity.
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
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
