/*
 * Base activity that builds a view binding, makes its root the content view, and then attaches the
 * subclass's presenter with this activity as both view and lifecycle owner. It owns one lazily
 * created loading dialog that presenters show and hide through loading and dismiss. Resume and
 * pause flip the shared background flag. Touches outside a focused EditText hide the keyboard, and
 * login settings round-trip through one preferences file.
 */
package com.solnono.veil.global.baseActivity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.config.LoginConfig;
import com.solnono.veil.tools.auxTools.AppManager;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.view.dialog.LoadingDialog;

/**
 * V must be implemented by the concrete activity, because onCreate casts this to V.
 */
public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>, VB extends ViewBinding>
        extends AppCompatActivity implements BaseView {

    public T          mPresenter;
    protected VB      mViewBinding;
    private   boolean interceptTouch = true;

    private LoadingDialog loadingDialog;

    protected Context             mContext;
    protected NotificationManager notificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mViewBinding = getViewBind();
        setContentView(mViewBinding.getRoot());
        mPresenter = getPresenter();
        // The cast to V is unchecked and erased, so a subclass that does not implement V fails
        // only later, when a presenter calls V-specific methods.
        mPresenter.onAttach((V) this, this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Registers this activity with AppManager, whose stack BasePresenter inspects when
        // redirecting to login; onDestroy passes it to finishActivity.
        AppManager.getInstance().addActivity(this);
        initStateBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static flag shared by all activities: it is set false here and true in onPause, so it
        // reads false again once the next screen resumes.
        YJApplication.isBackground = false;
        if (notificationManager != null) {
            // Clears every notification this app has posted whenever one of its screens comes to
            // the foreground.
            notificationManager.cancelAll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        YJApplication.isBackground = true;
    }

    /**
     * 设置成透明的状态栏
     */
    private void initStateBar() {
        // On Lollipop and later the layout extends under a transparent status bar; KitKat only
        // gets the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //让内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // This runs after the flags above are set because the helper ORs into the current flags;
        // calling it first would let setSystemUiVisibility overwrite its bit.
        changStatusIconCollor(true);
    }

    /**
     * 改变状态栏图标颜色
     */
    private void changStatusIconCollor(boolean setDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // Reading the existing flags keeps initStateBar's layout flags; true adds the
                // light-status-bar bit, which gives dark icons, and false clears only that bit.
                int vis = decorView.getSystemUiVisibility();
                if (setDark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    public void showError(ApiResponse apiResponse) {
        // Hides any loading dialog after showing the message, so a failed request does not leave
        // the spinner up.
        ToastUtils.showShort(apiResponse.msg);
        dismiss();
    }

    protected abstract int getLayoutId();

    protected abstract T getPresenter();

    protected abstract VB getViewBind();

    @Override
    public void loading() {
        //1.判断是否主线程
        //2.判断activity 是否正在结束
        //3.判读dialog是否空
        //4.判读dialog 有无显示
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Calls made off the main thread are dropped silently, so they show no dialog.
            return;
        }
        if (isFinishing()) {
            return;
        }

        // The dialog is created on first use and then reused, and the isShowing check makes
        // repeated loading calls show it only once.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    @Override
    public void dismiss() {
        //1.判断Activity 有没有destory
        //2.判断 LoadingDialog 是否为空
        //3.判断LoadingDialog 是否正在显示
        if (isFinishing()) {
            return;
        }

        if (loadingDialog == null) {
            return;
        }
        if (!loadingDialog.isShowing() || isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
    }

    /**
     * 点击空白区域 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked; the event is always passed on to super afterwards, so
        // the tap still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (interceptTouch && isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only for a focused EditText touched outside its window rectangle; the
        // bounds are strict, so a touch on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Example: an EditText at (40, 200) sized 300 by 100 gives right 340 and bottom 300; a
            // touch at (100, 350) fails y < 300, so the keyboard is hidden.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(
                    event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void saveLoginConfig(LoginConfig config) {
        // Each key is written and committed synchronously on its own; the file name and keys must
        // match those that getLoginConfig reads.
        SharedPreferences preferences = getSharedPreferences("eim_login_set", MODE_PRIVATE);
        preferences.edit().putString("xmpp_host", config.getXmppHost()).commit();
        preferences.edit().putInt("xmpp_port", config.getXmppPort()).commit();
        preferences.edit().putString("xmpp_service_name", config.getXmppServiceName()).commit();
        preferences.edit().putString("username", config.getUsername()).commit();
        preferences.edit().putString("password", config.getPassword()).commit();
        preferences.edit().putBoolean("isAutoLogin", config.isAutoLogin()).commit();
        preferences.edit().putBoolean("isNovisible", config.isNovisible()).commit();
        preferences.edit().putBoolean("isRemember", config.isRemember()).commit();
        preferences.edit().putBoolean("is_online", config.isOnline()).commit();
        preferences.edit().putBoolean("isFirstStart", config.isFirstStart()).commit();
    }

    public LoginConfig getLoginConfig() {
        SharedPreferences loginSet = getSharedPreferences("eim_login_set", MODE_PRIVATE);
        LoginConfig config = new LoginConfig();
        // Unset values fall back to fixed defaults for host, port and service name, null for
        // username and password, resource booleans for three flags, and true for isFirstStart.
        config.setXmppHost(loginSet.getString("xmpp_host", "203.0.113.10"));
        config.setXmppPort(loginSet.getInt("xmpp_port", 5222));
        config.setUsername(loginSet.getString("username", null));
        config.setPassword(loginSet.getString("password", null));
        config.setXmppServiceName(loginSet.getString("xmpp_service_name", "203.0.113.10"));
        config.setAutoLogin(loginSet.getBoolean("isAutoLogin", getResources().getBoolean(
                R.bool.is_autologin)));
        config.setNovisible(loginSet.getBoolean("isNovisible", getResources().getBoolean(
                R.bool.is_novisible)));
        config.setRemember(loginSet.getBoolean("isRemember", getResources().getBoolean(
                R.bool.is_remember)));
        config.setFirstStart(loginSet.getBoolean("isFirstStart", true));
        return config;
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
        mViewBinding = null;
        mPresenter = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
