/*
 * Builds the settings screen from the user data stored as JSON in YJSharedPreferences and sends
 * each row to its screen or action. Clearing the cache first empties Glide's memory cache on the
 * UI thread. A disk IO thread then clears Glide's disk cache and the app's internal and external
 * cache folders, and the UI thread shows the new size. The agreement rows fetch an address through
 * Api and open it in BannerDetailsActivity. Logging out closes the tracked screens and opens
 * LoginActivity marked for logout.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.solnono.veil.databinding.ActivitySzBinding;
import com.solnono.veil.databinding.DialogExitBinding;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.find.function.bannerdetails.BannerDetailsActivity;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.auxTools.AppManager;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.net.Api;

import java.io.File;
import java.util.Locale;

/**
 * @Description: 设置：新消息通知、账号与手机号、修改密码、清除缓存、使用规范、用户协议、隐私政策、退出登录
 */
public class SettingActivity extends MyBaseActivity {

    private ActivitySzBinding binding;
    private Context mContext;
    private YJSharedPreferences yjp;
    private BaseUserBean baseUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = ActivitySzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        yjp = YJApplication.getInstance().getSp();
        // baseUserBean is checked for null at each use, and the account row falls back to the
        // stored account name when it is null.
        baseUserBean = GsonUtils.getInstance().fromJson(yjp.getUserBasicData(), BaseUserBean.class);
        initView();
        listener();
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        if (baseUserBean != null) {
            binding.tvMemberStatus.setText(baseUserBean.getVip() == 1 ? "已开通" : "未开通");
        }
        showCacheSize();
    }

    private void listener() {
        //新消息通知
        binding.lyNewMessage.setOnClickListener(v -> startActivity(new Intent(mContext, NewMessageActivity.class)));
        //账号与手机号
        binding.rlAccount.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ChangeAccountPhAcy.class);
            intent.putExtra("userPhoneNumber", baseUserBean != null ? baseUserBean.getMobile() : yjp.getUserAccount());
            startActivity(intent);
        });
        //修改密码
        binding.ryChange.setOnClickListener(v -> startActivity(new Intent(mContext, ChangePasswordActivity.class)));
        //清除缓存
        binding.ryClear.setOnClickListener(v -> {
            // Glide requires clearMemory on the main thread and clearDiskCache off it, which is
            // why the work is split across the two threads.
            Glide.get(mContext).clearMemory();
            new AppExecutorsUtils().getDiskIO().execute(() -> {
                // Glide 先关闭并清空自己的磁盘缓存，再删除缓存目录中的其余文件
                Glide.get(mContext).clearDiskCache();
                FileUtil.deleteFile(getCacheDir());
                FileUtil.deleteFile(getExternalCacheDir());
                runOnUiThread(() -> {
                    // The activity may be destroyed before the deletion ends; the size refresh and
                    // toast are then skipped, so a closed screen's views are not touched.
                    if (!isDestroyed()) {
                        showCacheSize();
                        ToastUtils.showShort("清除成功");
                    }
                });
            });
        });
        //使用规范
        binding.rySy.setOnClickListener(v -> startActivity(new Intent(mContext, UseSpecificationActivity.class)));
        //用户协议
        binding.ryXy.setOnClickListener(v -> openText(1));
        //隐私政策
        binding.ryZc.setOnClickListener(v -> openText(2));
        //退出登录
        binding.lyLoginOut.setOnClickListener(v -> showExitDialog());
    }

    /**
     * 与 LoginActivity 相同：取得协议/政策的地址后用 BannerDetailsActivity 打开
     */
    private void openText(int type) {
        Api.request().getAgreementUrl(type).observe(this, response -> {
            // A response code of 99999 returns without opening anything; otherwise the body is
            // read, and only a successful result opens the address.
            if (response.code == 99999)
                return;
            BaseRespon<String> baseRespon = response.getBody();
            if (baseRespon.isResult()) {
                BannerDetailsActivity.startActivity(mContext, baseRespon.getData(), "");
            }
        });
    }

    private void showExitDialog() {
        DialogExitBinding exitBinding = DialogExitBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(exitBinding.getRoot()).create();
        exitBinding.btCancel2.setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed before logout so that it does not outlive the activities that
        // finishAllActivity closes.
        exitBinding.btExit2.setOnClickListener(v -> {
            dialog.dismiss();
            logout();
        });
        dialog.show();
    }

    /**
     * 退出登录：关闭所有界面并打开带 "LoginActivity" 标记的登录页，由登录页删除推送别名、清空消息库、
     * 断开 xmpp 并上报下线时间，上报成功后清除本地用户数据（此前清除会使下线请求缺少 token）
     */
    private void logout() {
        // The screens tracked by AppManager are finished first; LoginActivity then starts with the
        // extra that marks a logout.
        AppManager.getInstance().finishAllActivity();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("LoginActivity", LoginActivity.TAG);
        startActivity(intent);
    }

    private void showCacheSize() {
        // The byte total is shown in megabytes with two decimals; for example, 3145728 bytes gives
        // 3.00M.
        long size = getDirSize(getCacheDir()) + getDirSize(getExternalCacheDir());
        binding.tvAche.setText(String.format(Locale.getDefault(), "%.2fM", size / 1024f / 1024f));
    }

    /**
     * Adds up file lengths recursively. A null or missing path counts as 0, a plain file counts
     * its own length, and a folder whose listFiles returns null counts as 0.
     */
    private long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }
}
