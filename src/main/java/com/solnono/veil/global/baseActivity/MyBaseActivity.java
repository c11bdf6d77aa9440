/*
 * Each screen registers itself with AppManager in onCreate and leaves it again in onDestroy, so
 * both calls must stay paired with the super calls around them. The loading dialog is built on
 * first use and reused, and start and stop can be called any number of times because each checks
 * whether it is already showing. When interceptTouch is set, each finger-down is tested against
 * the bounds of the focused EditText. The login settings round-trip through one private
 * preferences file.
 */
package com.solnono.veil.global.baseActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.global.config.LoginConfig;
import com.solnono.veil.tools.auxTools.AppManager;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.view.dialog.LoadingDialog;

/**
 * Base of the screens built without a presenter: context, loading dialog, network check, login
 * settings and keyboard hiding. Subclasses that call ServerHelper override onSuccess.
 */
public class MyBaseActivity extends AppCompatActivity implements HttpCallback {

    /**
     * Set to this in onCreate, so it is null before then; getContext returns this directly and
     * works at any time.
     */
    protected Context context;
    protected Gson    gson = new Gson();
    /** When true, a tap outside the focused EditText hides the keyboard. */
    protected boolean interceptTouch;

    /**
     * Created lazily by startProgressDialog and released in onDestroy.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Paired with finishActivity in onDestroy; YJApplication's destroy callback also calls
        // finishActivity for every activity.
        AppManager.getInstance().addActivity(this);
    }

    public Context getContext() {
        return this;
    }

    /**
     * @return whether a network is connected; when not, a toast says so
     */
    public boolean validateInternet() {
        boolean connected = YJUtils.verifyNetwork(this);
        if (!connected) {
            showToast("网络未连接，请设置网络");
        }
        return connected;
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public void startProgressDialog() {
        // Showing a dialog needs the UI thread and a live window, so calls from a worker thread or
        // after finish() are dropped, not posted.
        if (Looper.myLooper() != Looper.getMainLooper() || isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Stops a second show while a request is pending and start is called again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void stopProgressDialog() {
        // Skipped once the activity is destroyed; onDestroy dismisses the dialog itself.
        if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Empty default for HttpCallback; screens that expect results override it.
     */
    @Override
    public void onSuccess(String json, int where) {
    }

    /**
     * 点击空白区域 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first press is checked, so a drag or release never hides the keyboard; the
        // event always goes on to super, so the tap still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v is null when nothing has focus; instanceof then fails in isShouldHideKeyboard, so
            // getWindowToken is never called on null.
            if (interceptTouch && isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Example: a field at left 40, top 200, 600 wide and 100 high spans x 40 to 640 and y
            // 200 to 300; a tap at (100, 350) is below it and hides the keyboard, a tap at (100,
            // 250) does not.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge also counts as outside.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(
                    event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Same file and keys as BaseActivity.saveLoginConfig.
     */
    public void saveLoginConfig(LoginConfig config) {
        // commit writes synchronously on the calling thread and its result is ignored; every field
        // of config is written, is_online included.
        SharedPreferences preferences = getSharedPreferences("eim_login_set", MODE_PRIVATE);
        preferences.edit()
                .putString("xmpp_host", config.getXmppHost())
                .putInt("xmpp_port", config.getXmppPort())
                .putString("xmpp_service_name", config.getXmppServiceName())
                .putString("username", config.getUsername())
                .putString("password", config.getPassword())
                .putBoolean("isAutoLogin", config.isAutoLogin())
                .putBoolean("isNovisible", config.isNovisible())
                .putBoolean("isRemember", config.isRemember())
                .putBoolean("is_online", config.isOnline())
                .putBoolean("isFirstStart", config.isFirstStart())
                .commit();
    }

    /**
     * Same file, keys and defaults as BaseActivity.getLoginConfig.
     */
    public LoginConfig getLoginConfig() {
        SharedPreferences loginSet = getSharedPreferences("eim_login_set", MODE_PRIVATE);
        LoginConfig config = new LoginConfig();
        // Defaults apply only to keys never saved; the three flags below fall back to bool
        // resources.
        config.setXmppHost(loginSet.getString("xmpp_host", "203.0.113.10"));
        config.setXmppPort(loginSet.getInt("xmpp_port", 5222));
        // Username and password stay null until saveLoginConfig has run.
        config.setUsername(loginSet.getString("username", null));
        config.setPassword(loginSet.getString("password", null));
        config.setXmppServiceName(loginSet.getString("xmpp_service_name", "203.0.113.10"));
        config.setAutoLogin(loginSet.getBoolean("isAutoLogin", getResources().getBoolean(
                R.bool.is_autologin)));
        config.setNovisible(loginSet.getBoolean("isNovisible", getResources().getBoolean(
                R.bool.is_novisible)));
        config.setRemember(loginSet.getBoolean("isRemember", getResources().getBoolean(
                R.bool.is_remember)));
        // Defaults to true, so a fresh install reads as a first start.
        config.setFirstStart(loginSet.getBoolean("isFirstStart", true));
        return config;
    }

    @Override
    protected void onDestroy() {
        // Leaves AppManager before super.onDestroy; the dialog is then dismissed and dropped so it
        // no longer holds this activity.
        AppManager.getInstance().finishActivity(this);
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
