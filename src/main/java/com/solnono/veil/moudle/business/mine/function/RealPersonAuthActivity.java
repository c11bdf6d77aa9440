/*
 * Runs real-person verification in three steps: photo upload, face liveness check, then
 * completion. One container holds the step fragments, and changeFragment tracks the visible one in
 * mFragment. A 1013 reply stores the uploaded photo id in imgId. "Next" sends that id to request a
 * face token (1047), and the token reply shows the face step and its button, which starts Alibaba
 * cloud native verification. A pass sends imgId for the final result (1048). That reply saves the
 * user to preferences, broadcasts a refresh, posts event 1214 and closes the screen. EventBus
 * events 1215 and 1217 re-enable the face button and mark the upload as failed.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.mine.fragment.AuthCompletedFragment;
import com.solnono.veil.moudle.business.mine.fragment.FaceRecognitionFragment;
import com.solnono.veil.moudle.business.mine.fragment.PhotoFragment;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RealPersonAuthActivity extends MyBaseActivity implements HttpCallback {

    private ImageView iv_back;
    private RelativeLayout ry_next,ry_shibie;
    private Context mContext;
    private View line1, line2;
    private RelativeLayout ry_face_rz, ry_finish, ry_wancheng, ry_photo;
    private TextView tv_photo, tv_face_rz, tv_finish;
    private YJSharedPreferences yjp;

    private PhotoFragment photoFragment;//拍照
    private FaceRecognitionFragment faceRecognitionFragment;//活体

    /**
     * Token returned by the 1047 request and handed to the verification SDK; it is set to an empty
     * string when the server replies with its failure text.
     */
    private String faceToken;
    private AuthCompletedFragment authCompletedFragment;//已认证

    /**
     * Fragment currently shown in the container; null until the first changeFragment call, which
     * is why that call adds without hiding.
     */
    private Fragment mFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private int index = 0;
    /**
     * Read from the "flag" extra. When it is null or empty, confirming the reward dialog also
     * opens WalletActivity.
     */
    private String flag;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage (EventBusModel message) {
        // 1215 re-enables the face button that a click disabled. 1217 sets the upload state to
        // "0", so "next" reports a failed upload.
        if (message.getAction() == 1215) {
            ry_shibie.setEnabled(true);
        }else if(message.getAction() == 1217){
            updatePhoto = "0";
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists so no event is missed; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;
        setContentView(R.layout.activity_person_authentication);
        yjp = new YJSharedPreferences(mContext);
        mType = getIntent().getStringExtra("mType");
        flag = getIntent().getStringExtra("flag");
        initView();
        listener();
        // The photo step always shows first. When opened from MineFragment it is at once swapped
        // for the completed step with both progress indicators highlighted.
        changeFragment(photoFragment);

        YJApplication.getInstance().addActivity(this);

        if ("MineFragment".equals(getIntent().getStringExtra("from"))) {
            ry_face_rz.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rz_a));
            tv_face_rz.setTextColor(mContext.getResources().getColor(R.color.login_color));
            line1.setBackgroundColor(mContext.getResources().getColor(R.color.login_color));
            changeFragment(authCompletedFragment);
            ry_wancheng.setVisibility(View.VISIBLE);
            ry_finish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rz_a));
            tv_finish.setTextColor(mContext.getResources().getColor(R.color.login_color));
            line2.setBackgroundColor(mContext.getResources().getColor(R.color.login_color));
        }
    }

    private ServerHelper serverHelper;
    /**
     * Creates one ServerHelper on first use, with this activity as its callback, so every reply
     * arrives in onSuccess. The double-checked lock keeps it to one instance.
     */
    public ServerHelper getInstance () {
        if (serverHelper == null) {
            synchronized (ServerHelper.class) {
                if (serverHelper == null) {
                    serverHelper = new ServerHelper(mContext, this);
                }
            }
        }

        return serverHelper;
    }

    private void initView() {
        photoFragment = new PhotoFragment();
        faceRecognitionFragment = new FaceRecognitionFragment();
        authCompletedFragment = new AuthCompletedFragment();

        iv_back = findViewById(R.id.iv_back);
        ry_shibie = findViewById(R.id.ry_shibie);
        ry_next = findViewById(R.id.ry_next);
        ry_next.setVisibility(View.VISIBLE);
        ry_wancheng = findViewById(R.id.ry_wancheng);
        ry_photo = findViewById(R.id.ry_photo);
        tv_photo = findViewById(R.id.tv_photo);
        line1 = findViewById(R.id.line1);
        ry_face_rz = findViewById(R.id.ry_face_rz);
        tv_face_rz = findViewById(R.id.tv_face_rz);
        line2 = findViewById(R.id.line2);

        ry_finish = findViewById(R.id.ry_finish);
        tv_finish = findViewById(R.id.tv_finish);
    }

    private void listener() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                finish();
            }
        });

        ry_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // imgId stays -1 until a photo reply is parsed. updatePhoto then picks the
                // message: "-1" not uploaded, "0" failed, "2" uploading; any other value shows
                // nothing.
                if(imgId==-1){
                    if("-1".equals(updatePhoto)){
                        Toast.makeText(RealPersonAuthActivity.this, "请先上传照片", Toast.LENGTH_SHORT).show();
                    }else if("0".equals(updatePhoto)){
                        Toast.makeText(RealPersonAuthActivity.this, "照片上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                    }else if("2".equals(updatePhoto)){
                        Toast.makeText(RealPersonAuthActivity.this, "正在上传照片", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // With a photo id present, asks the server for the face token; the reply
                    // arrives as 1047.
                    getInstance().postFaceToken(imgId, 1047);
                }
            }
        });

        ry_shibie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // Disabled so the SDK cannot be launched twice; it is re-enabled by a failed or
                // absent result, or by event 1215.
                ry_shibie.setEnabled(false);
                CloudRealIdentityTrigger.startVerifyByNative(RealPersonAuthActivity.this, faceToken, getALRealIdentityCallback());
            }
        });
        ry_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                finish();
            }
        });

    }

    private ALRealIdentityCallback getALRealIdentityCallback () {
        return new ALRealIdentityCallback() {
            /**
             * onAuditResult, 实人认证结果回调。
             * @param auditResult  审核结果(PASS -认证通过,NOT-未认证,FAIL-认证不通过)
             * @param resultCode   业务码
             */
            @Override
            public void onAuditResult (final ALRealIdentityResult auditResult, final String resultCode) {
                // The button stays disabled on a pass, since the flow moves on to the 1048
                // request.
                ry_shibie.setEnabled(false);
                if (auditResult == ALRealIdentityResult.AUDIT_PASS) {
                    certificationComplete();
                    Log.e("==========xyz", "认证通过:" + resultCode);
                } else if (auditResult == ALRealIdentityResult.AUDIT_FAIL) {
                    ry_shibie.setEnabled(true);
                    Log.e("==========xyz", "认证不通过:" + resultCode);
                    ToastUtils.showLong("认证不通过,请重新再试");
                } else if (auditResult == ALRealIdentityResult.AUDIT_NOT) {
                    ry_shibie.setEnabled(true);
                    // A "not verified" result returns to the photo step. It resets the face-step
                    // indicator to its unselected look, shows "next" again and hides the face
                    // button.
                    changeFragment(photoFragment);
                    ry_face_rz.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rz_b));
                    tv_face_rz.setTextColor(mContext.getResources().getColor(R.color.ys_color));
                    line1.setBackgroundColor(mContext.getResources().getColor(R.color.hs_color));
                    ry_next.setVisibility(View.VISIBLE);
                    ry_shibie.setVisibility(View.GONE);
                    Log.e("==========xyz", "未认证:" + resultCode);
                }
            }
        };
    }

    /**
     * Sends the same photo id to fetch the final verification result, handled as 1048.
     */
    private void certificationComplete () {
        //认证完成
        getInstance().postFaceGetResult(imgId, 1048);
    }



    /**
     * Adds a fragment on its first display and shows it on later ones, hiding the current one in
     * either case. All step fragments therefore stay attached, keeping their state between
     * switches.
     */
    private void changeFragment (Fragment fragment) {
        FragmentTransaction editTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {    // 先判断是否被add过
            if (mFragment == null) {
                editTransaction.add(R.id.fragment_message, fragment).commit(); // add下一个到Activity中
                mFragment = fragment;
            } else {
                editTransaction.hide(mFragment).add(R.id.fragment_message, fragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
            }
        } else {
            editTransaction.hide(mFragment).show(fragment).commit();  // 隐藏当前的fragment，显示下一个
        }
        mFragment = fragment;
    }

    @Override
    protected void onResume () {
        super.onResume();
    }


    /**
     * Upload state read by the "next" button; starts at "-1" (nothing uploaded), and event 1217
     * sets it to "0".
     */
    public String updatePhoto = "-1";
    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess (String result, int netId) {
        switch (netId) {
            case 1047: //获取faceToken
                faseToken(result);
                break;

            case 1013: //上传照片
                uploadingPhotograph(result);
                break;

            case 1048: //认证完成
                YJLog.i("info", "data===============" + result);
                BaseUserBean baseUser = GsonUtils.getInstance().fromJson(result, BaseUserBean.class);
                // An unparsable reply ends here, with no data saved and the screen left on the
                // face step.
                if (baseUser == null) {
                    return;
                }
                // Stores the raw JSON as well as the token, sex, id and photo id fields, so later
                // reads can use either form.
                yjp.saveUserBasicData(result);
                yjp.saveUserToken(baseUser.getToken());
                yjp.saveUserSex(String.valueOf(baseUser.getSex()));
                yjp.saveUserId(String.valueOf(baseUser.getId()));
                yjp.saveUserPhotoId(String.valueOf(baseUser.getPhotoId()));

                changeFragment(authCompletedFragment);
                ry_wancheng.setVisibility(View.VISIBLE);
                ry_finish.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rz_a));
                tv_finish.setTextColor(mContext.getResources().getColor(R.color.login_color));
                line2.setBackgroundColor(mContext.getResources().getColor(R.color.login_color));

                // When isBlankOrNull(mType) is false, only mType "01" triggers the details
                // refresh. Otherwise the certification broadcast is sent. Event 1214 is posted in
                // both cases.
                if (!YJUtils.isBlankOrNull(mType)) {
                    if (mType.equals("01")) {
                        Intent intent = new Intent();
                        intent.setAction("com.yunjin.panduola.user.details.refresh");
                        sendBroadcast(intent);////发送广播
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction("COM.YUNJIN.PANDUOLA.CERTIFICATION");
                    sendBroadcast(intent);////发送广播
                }
                EventBus.getDefault().post(new EventBusModel(null, 1214, null));

                // An isTip of 1 delays closing until the reward dialog is confirmed. Confirming
                // opens the wallet only when flag is empty, then finishes.
                if (baseUser.getIsTip()==1) {
                    TipsDialog.newInstance("您有新的奖励待领取")
                            .setOnTipsConfirmListener(() -> {
                                if (TextUtils.isEmpty(flag)) {
                                    startActivity(new Intent(this, WalletActivity.class));
                                }
                                finish();
                            })
                            .show(getSupportFragmentManager(), TipsDialog.class.getName());
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 保存上传照片返回的id
     */
    private void uploadingPhotograph (String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // With org.json, get throws when "id" is missing rather than returning null. Such a
            // reply lands in the catch and leaves imgId unchanged.
            if (jsonObject.get("id") != null) {
                imgId = jsonObject.getLong("id");
            } else {
                imgId = 0;
            }
            Log.e("imgID", "" + imgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 means no photo id has been received yet; "next" checks it before requesting a face token.
     */
    private long imgId=-1;

    private void faseToken (String result) {
        Log.i("faseToken", "faseToken: " + result);
        try {
            // The server signals failure by returning that exact text in place of a token. Any
            // other reply is taken as the token and moves the screen to the face step.
            if (!"获取token失败".equals(result)) {
                faceToken = result;
                changeFragment(faceRecognitionFragment);
                ry_shibie.setVisibility(View.VISIBLE);
                ry_face_rz.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rz_a));
                tv_face_rz.setTextColor(mContext.getResources().getColor(R.color.login_color));
                line1.setBackgroundColor(mContext.getResources().getColor(R.color.login_color));
            } else {
                Toast.makeText(this, "获取签名失败", Toast.LENGTH_SHORT).show();
                faceToken = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read from the "mType" extra in onCreate. "01" sends the user details refresh, and null or
     * blank sends the certification broadcast instead.
     */
    private String mType = "";
}
