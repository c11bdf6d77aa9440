/*
 * Reacts to Smack XMPP connection events. On authentication it hands the connection to the
 * XmppManager singleton, registers one-to-one and group chat listeners, fetches offline messages
 * and sends user state 0. If the connection drops with an error whose message contains "conflict",
 * it calls the logout-time endpoint. When that call succeeds or fails outright, it clears local
 * session data and opens the login screen. Other connection events are only logged.
 */
package com.solnono.veil.global.smack.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.global.smack.smackManager.XmppManager;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.tools.auxTools.AppManager;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.net.Api;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XmppConnectionListener implements ConnectionListener {

    private static final String TAG = "XmppConnectionListener";
    /**
     * @Description: 连接成功
     */
    @Override
    public void connected(XMPPConnection connection) {
        Log.i(TAG, "connected: 连接成功");

    }

    /**
     * @Description: 连接登录成功
     */
    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        Log.i(TAG, "authenticated: 身份认证成功:" + connection.getUser().toString());
        // setConnection runs first, so the manager holds this authenticated connection before the
        // listener and offline-message calls that follow.
        XmppManager xmppManager = XmppManager.getInstance();
        xmppManager.setConnection(connection);
        xmppManager.addChatListener(connection);
        xmppManager.addMultiChatListener(connection);

        xmppManager.getOfflineMessage(connection);
        xmppManager.updateUserState(0);
    }

    /**
     * @Description: 正常断开
     */
    @Override
    public void connectionClosed() {
        Log.i(TAG, "connectionClosed: 正常断开连接");
    }

    /**
     * @Description: 异常断开
     */
    @Override
    public void connectionClosedOnError(Exception e) {
        Log.i(TAG, "connectionClosedOnError: 因为异常断开连接:" + e.getMessage());
        String errorMsg = e.getMessage();
        // TextUtils.isEmpty also covers a null message, so contains is never called on null. Any
        // other error message leaves the local session as it is.
        if(!TextUtils.isEmpty(errorMsg) && errorMsg.contains("conflict")){  //如果是该账号在其他地方登录
            Api.request().logoutTime().enqueue(new Callback<BaseRespon>() {
                @Override
                public void onResponse(Call<BaseRespon> call, Response<BaseRespon> response) {
                    try {
                        // Non-2xx replies leave preferences and the database untouched.
                        if(response.isSuccessful()){
                            // If body() is null, getMessage throws on the next line and the catch
                            // below absorbs it, so logOutHere is skipped.
                            BaseRespon body = response.body();
                            Log.i(TAG, "onResponse: " + body.getMessage());
                            logOutHere();
                            ToastUtils.showShort(body.getMessage());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRespon> call, Throwable t) {
                    Log.i(TAG, "onFailure: " + t.getMessage());
                    try {
                        // A network failure still logs out locally, so the session ends even when
                        // the server was never told.
                        logOutHere();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Logs out on this phone: wipes the preferences but the account and the system messages, closes
     * every screen and opens the login screen.
     */
    private static void logOutHere() {
        YJSharedPreferences preferences = new YJSharedPreferences(YJApplication.getAppContext());
        // The account is read before clearSharedpreferencesData would erase it, then written back
        // straight after.
        String userTelPhone = preferences.getUserAccount();
        preferences.clearSharedpreferencesData();
        preferences.saveUserAccount(userTelPhone);
        MainAppDatabase.getInstance(YJApplication.getAppContext()).getSysMgDao().deleteAll();
        AppManager.getInstance().finishAllActivity();

        Intent intent = new Intent(YJApplication.getAppContext(), LoginActivity.class);
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YJApplication.getAppContext().startActivity(intent);
    }
}
