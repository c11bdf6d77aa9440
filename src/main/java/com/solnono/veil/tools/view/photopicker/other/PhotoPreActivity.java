/*
 * Shows a swipeable full-screen preview of the photos passed in the launching intent, with a
 * "current of total" label, and runs either a timed reveal or a paid unlock on a photo. A long
 * press stores four of the page's views. When wType is "01", the press starts a countdown right
 * away. When wType is blank, it first sends a server request (1026), and the countdown starts when
 * that request succeeds. The countdown length is chosen from the cached user's sex together with
 * their vip or certification value. A separate pay callback stores five views and opens a pay
 * dialog, and a successful payment request (1027) changes which of those views are visible. User
 * info comes from shared preferences, or from an auto-login request (1006) when none is stored.
 * Network results all arrive in onSuccess, keyed by request code, and the countdown runs on a
 * Timer whose ticks are posted to the handler.
 */
package com.solnono.veil.tools.view.photopicker.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.PhotoPagerDetailAdapter;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.mine.function.ReChargeActivity;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnNewPayListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.PayDialogFragment;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own pager-adapter listener and as the HttpCallback for every ServerHelper it
 * creates, so each server reply comes back to onSuccess.
 */
public class PhotoPreActivity extends MyBaseActivity implements PhotoPagerDetailAdapter.PhotoViewClickListener, PhotoPagerDetailAdapter.PhotoViewLongClickListener, PhotoPagerDetailAdapter.PhotoViewHbClickListener, HttpCallback {

    public final static String EXTRA_RESULT = "preview_result";
    public static final String EXTRA_PHOTOS = "extra_photos";
    /**
     * Intent keys read in onCreate: the photo list, the optional chat message, the mode string and
     * the start page.
     */
    public static final String EXTRA_PHOTOS_BEANS = "extra_photos_beans";
    public static final String EXTRA_PHOTOS_MESSAGE = "extra_photos_beans_message";
    public static final String EXTRA_PHOTOS_TYPE = "extra_photos_type";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final int REQUEST_PREVIEW = 99;

    private Context mContext;
    private LinearLayout ly_bottom;
    private MyImageView iv_back;
    private TextView tv_choose_total_num;
    private ViewPagerFixed mViewPager;
    private CheckBox checkBox;
    private CheckBox cb_burn;
    private int currentItem = 0;
    private PhotoPagerDetailAdapter mPagerAdapter;
    /**
     * Replaced in onCreate by the list from the intent; the adapter, the page label and photoBean
     * all read from it.
     */
    private ArrayList<PhotoBean> pbs = new ArrayList<>();
    private String type = "";
    /**
     * The photo on the page last selected; lookImage and pay send its image id.
     */
    private PhotoBean photoBean = null;
    private String wType = ""; // 01阅后即焚
    private int index = 0;
    private ServerHelper mServerHelper;
    /**
     * Views of the long-pressed page; the countdown hides and later restores them, so they must be
     * set before any countdown is started.
     */
    private View view1, view2, view3, view4;
    private int countDown;
    private Timer timer;
    /**
     * Identity of the newest scheduled task; ticks from any other task are dropped.
     */
    private TimerTask countDownTask;
    private IMMessage message = null;
    private BaseUserBean baseUserBean = null;
    /**
     * Set together with mView1 to mView5 by OnPhotoHbListener and read only when the pay reply
     * (1027) arrives, so they describe the page where pay was last opened.
     */
    private int mType;
    private View mView1, mView2, mView3, mView4, mView5;
    private YJSharedPreferences yjp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_detail_preview);
        initViews();
        listener();
        wType = getIntent().getStringExtra(EXTRA_PHOTOS_TYPE);
        YJLog.i("info", "wType1==========" + wType);
        message = getIntent().getParcelableExtra(EXTRA_PHOTOS_MESSAGE);
        // With no start index in the intent, the first page (0) is shown.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        pbs = (ArrayList<PhotoBean>) getIntent().getSerializableExtra(EXTRA_PHOTOS_BEANS);

        mPagerAdapter = new PhotoPagerDetailAdapter(this, pbs, 0);
        mPagerAdapter.setPhotoViewClickListener(this);
        mPagerAdapter.setPhotoViewLongClickListener(this);
        mPagerAdapter.setPhotoViewHbClickListener(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        mViewPager.setOffscreenPageLimit(5);

        // The page listener is added after setCurrentItem, so the first selection is never
        // reported to it; photoBean is seeded here instead.
        photoBean = pbs.get(currentItem);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                photoBean = pbs.get(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Called on every scroll frame, so the label follows getCurrentItem as it changes
                // partway through a swipe.
                updateActionBarTitle();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        updateActionBarTitle();
        // If the stored JSON parses to null, auto-login (1006) is requested. Until its reply fills
        // baseUserBean, long presses and 1026 replies return without starting a countdown.
        String basicData = yjp.getUserBasicData();
        baseUserBean = GsonUtils.getInstance().fromJson(basicData, BaseUserBean.class);
        if (baseUserBean == null){
            autoLogin(yjp.getLon(), yjp.getLat(), yjp.getAddress(), yjp.getNetIp(), YJUtils.getUUid(),yjp.getProvince(),yjp.getCity(),1006);
        }
    }



    /**
     * Builds a new ServerHelper on each call with this activity as callback; the reply reaches
     * onSuccess carrying requestCode.
     */
    private void autoLogin(String lon, String lat, String address, String iP,String uuid,String province,String city,int requestCode) {
        ServerHelper mServerHelper = new ServerHelper(getApplicationContext(),this);
        mServerHelper.autoLogin(lon,lat,address,iP,uuid,province,city,requestCode);
    }

    /**
     * Must run after setContentView so findViewById finds these views. It also creates yjp, which
     * onCreate reads later.
     */
    private void initViews() {
        yjp = new YJSharedPreferences(mContext);
        iv_back = (MyImageView) findViewById(R.id.iv_back);
        tv_choose_total_num = (TextView) findViewById(R.id.tv_choose_total_num);
        ly_bottom = (LinearLayout) findViewById(R.id.ly_bottom);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        cb_burn = (CheckBox) findViewById(R.id.cb_burn);
        mViewPager = (ViewPagerFixed) findViewById(R.id.vp_photos);
    }

    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wType is read at click time, so assigning it after listener() in onCreate is
                // fine. When isBlankOrNull(wType) is false and wType is not "01", the click does
                // nothing.
                if (!YJUtils.isBlankOrNull(wType)) {
                    if (wType.equals("01")) {
                        Intent intent = new Intent();
                        intent.setAction("com.yunjin.panduola.yhjf.photo");
                        mContext.sendBroadcast(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.yunjin.panduola.hb.photo");
                    mContext.sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * The reply comes back to onSuccess under the given request code; OnPhotoLongListener passes
     * 1026.
     */
    private void lookImage(int imgId, int requestCode) {
        ServerHelper mServerHelper = new ServerHelper(mContext, this);
        mServerHelper.lookImage(imgId, requestCode);
    }

    /**
     * A tap on the photo behaves like the back key, including the broadcast.
     */
    @Override
    public void OnPhotoTapListener(View view, float v, float v1) {
        onBackPressed();
    }

    /**
     * Shows a 1-based index through the format resource: item 0 of 3 photos gives 1 and 3.
     */
    public void updateActionBarTitle() {
        tv_choose_total_num.setText(getString(R.string.image_index, mViewPager.getCurrentItem() + 1, pbs.size()));
    }


    @Override
    public void onBackPressed() {
        // When isBlankOrNull(wType) is false and wType is not "01", no broadcast is sent and only
        // super.onBackPressed closes the screen.
        if (!YJUtils.isBlankOrNull(wType)){
            if (wType.equals("01")){
                Intent intent = new Intent();
                intent.setAction("com.yunjin.panduola.yhjf.photo");
                mContext.sendBroadcast(intent);
                finish();
            }
        }else {
            Intent intent = new Intent();
            intent.setAction("com.yunjin.panduola.hb.photo");
            mContext.sendBroadcast(intent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same back handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        switch (requestCode) {
            //请求个人信息
            case 1006:
                YJLog.i_lang("info", "data_pay==========" + data);
                baseUserBean = GsonUtils.getInstance().fromJson(data, BaseUserBean.class);
                break;
            case 1026:
                YJLog.i("info", "data_yhjf=============" + data);
                // Uses the same rule as the long press. For sex 0, vip 0 or 2 sends message 1 (the
                // 2-tick countdown) and vip 1 sends message 2 (the 6-tick one). For sex 1,
                // certification 0 sends 1 and certification 1 sends 2. Any other value starts no
                // countdown.
                if (baseUserBean == null) return;
                if (baseUserBean.getSex() == 0) {
                    if (baseUserBean.getVip() == 0) {
                        Message msg = handler.obtainMessage(1, null);
                        handler.sendMessage(msg);
                    } else if (baseUserBean.getVip() == 1) {
                        Message msg = handler.obtainMessage(2, null);
                        handler.sendMessage(msg);
                    } else if (baseUserBean.getVip() == 2) {
                        Message msg = handler.obtainMessage(1, null);
                        handler.sendMessage(msg);
                    }
                } else if (baseUserBean.getSex() == 1) {
                    if (baseUserBean.getCertification() == 0) {
                        Message msg = handler.obtainMessage(1, null);
                        handler.sendMessage(msg);
                    } else if (baseUserBean.getCertification() == 1) {
                        Message msg = handler.obtainMessage(2, null);
                        handler.sendMessage(msg);
                    }
                }
                break;
            // Payment reply. When result is true, mType 0 shows mView1 to mView3 and hides mView5,
            // leaving mView4 as it was, and mType 1 hides all five. When result is false, the
            // insufficient-balance text opens the dialog and any other message is toasted. A reply
            // without "result" does nothing, and unparsable JSON is only printed.
            case 1027:
                try {
                    YJLog.i("info", "k1============" + data);
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("result")) {
                        boolean result = jsonObject.getBoolean("result");
                        if (result == true) {
                            YJLog.i("info", "k2============");
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            if (mType == 0) {
                                mView1.setVisibility(View.VISIBLE);
                                mView2.setVisibility(View.VISIBLE);
                                mView3.setVisibility(View.VISIBLE);
                                mView5.setVisibility(View.GONE);
                            } else if (mType == 1) {
                                mView1.setVisibility(View.GONE);
                                mView2.setVisibility(View.GONE);
                                mView3.setVisibility(View.GONE);
                                mView4.setVisibility(View.GONE);
                                mView5.setVisibility(View.GONE);
                            }
                        } else {
                            YJLog.i("info", "k3============");
                            if(jsonObject.has("message")){
                                String message = jsonObject.getString("message");
                                if (message.equals("余额不足")){
                                    shownPayFailDialog();
                                }else {
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void OnPhotoLongListener(View v, View view11, View view22, View view33) {
        if (timer != null) {
            // A countdown still running for the previously pressed page is ended here, so that
            // page's views are not left hidden.
            timer.cancel();
            timer = null;
            countDownTask = null;
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            view4.setVisibility(View.VISIBLE);
        }
        // The new views are stored only after the old ones were restored above, so each press
        // replaces the previous page's views.
        view1 = v;
        view2 = view11;
        view3 = view22;
        view4 = view33;
        YJLog.i("info", "wType2==========");
        // Any non-blank wType other than "01" only stores the views and returns.
        if (!YJUtils.isBlankOrNull(wType)) {
            YJLog.i("info", "wType3==========");
            // No user info yet, so the countdown length cannot be chosen.
            if (baseUserBean == null) return;
            YJLog.i("info", "sd============" + baseUserBean.getSex());
            //阅后即焚
            if (wType.equals("01")) {
                if (baseUserBean.getSex() == 0) {
                    if (baseUserBean.getVip() == 0) {
                        YJLog.i("info", "sd1============");
                        Message msg = handler.obtainMessage(1, null);
                        handler.sendMessage(msg);
                    } else if (baseUserBean.getVip() == 1) {
                        YJLog.i("info", "sd2============");
                        Message msg = handler.obtainMessage(2, null);
                        handler.sendMessage(msg);
                    } else if (baseUserBean.getVip() == 2) {
                        YJLog.i("info", "sd3============");
                        Message msg = handler.obtainMessage(1, null);
                        handler.sendMessage(msg);
                    }
                } else if (baseUserBean.getSex() == 1) {
                    if (baseUserBean.getCertification() == 0) {
                        Message msg = handler.obtainMessage(1, null);
                        handler.sendMessage(msg);
                    } else if (baseUserBean.getCertification() == 1) {
                        Message msg = handler.obtainMessage(2, null);
                        handler.sendMessage(msg);
                    }
                }
            }

        } else {
            // When wType is blank, nothing happens offline. Online, request 1026 is sent for
            // photoBean, and the countdown starts in onSuccess.
            if (YJUtils.validateInternet(mContext)) {
                lookImage(photoBean.getImgId(), 1026);
            }
        }
    }

    /**
     * The TimerTask runs on the Timer thread, so it only posts each tick, and the decrement and
     * view changes run on the main-thread handler. The first tick fires at once, then one fires every 1000
     * ms. With countDown at 2, tick one (0 ms) hides the views and tick two (1000 ms) reaches 0.
     * So the content shows for about one second.
     */
    private void startCountDown() {
        countDown = 2;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                final TimerTask task = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks from a replaced or finished task are ignored.
                        if (countDownTask != task || timer == null) return;
                        countDown--;
                        if (countDown == 0) {
                            timer.cancel();
                            timer = null;
                            view1.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                            view3.setVisibility(View.GONE);
                            view4.setVisibility(View.VISIBLE);
                            // Without a chat message in the intent, only the views are restored.
                            // With one, the message is marked with isFire "1" and saved, and the
                            // screen's result is set to RESULT_OK with an empty intent.
                            if (message != null) {
                                message.setIsFire("1");
                                SoloMsgManager.getInstance(mContext).upDataIMMessageById(message);
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                            }
                        } else {
                            view1.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                            view3.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        // countDownTask is assigned before scheduling so the new task's first tick, posted at 0
        // ms, passes the identity check.
        countDownTask = timerTask;
        // A running Timer is cancelled and replaced; ticks it already posted then fail the
        // countDownTask check.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
        } else {
            timer = new Timer();
        }
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Works like startCountDown but starts from 6. Ticks at 0, 1000, 2000, 3000 and 4000 ms keep
     * views 1 to 3 hidden, and the sixth tick at 5000 ms reaches 0 and restores them. So they stay
     * hidden for about five seconds.
     */
    private void startCountDown2() {
        countDown = 6;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                final TimerTask task = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countDownTask != task || timer == null) return;
                        countDown--;
                        if (countDown == 0) {
                            timer.cancel();
                            timer = null;
                            view1.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                            view3.setVisibility(View.GONE);
                            view4.setVisibility(View.VISIBLE);
                            if (message != null) {
                                message.setIsFire("1");
                                SoloMsgManager.getInstance(mContext).upDataIMMessageById(message);
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                            }
                        } else {
                            view1.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                            view3.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        countDownTask = timerTask;
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
        } else {
            timer = new Timer();
        }
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * The no-argument Handler binds to the thread that builds the activity. what 1 starts the
     * 2-tick countdown, what 2 the 6-tick one, and other values are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    startCountDown();
                    break;
                case 2:
                    startCountDown2();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops new ticks. Removing all callbacks and messages drops ticks
        // and countdown requests already queued, so none touch views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * The reply is routed to onSuccess; OnPhotoHbListener passes 1027.
     */
    private void pay(int imgId, String imgMoney, String payType, int requestCode) {
        ServerHelper mServerHelper = new ServerHelper(mContext, this);
        mServerHelper.pay(imgId,imgMoney,payType,requestCode);
    }

    //余额不足
    private void shownPayFailDialog() {
        YJLog.i("info", "d1=========");
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // The content view is replaced after show() so the custom layout takes the place of the
        // default alert layout. Because the dialog is not cancelable, back or an outside touch
        // won't close it; only its buttons can.
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_fail_pay);
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_num = window.findViewById(R.id.tv_num);
        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);
        tv_member.setText("M币余额不足");
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the recharge screen with mType "03" after closing the dialog.
                Intent intent = new Intent(mContext, ReChargeActivity.class);
                intent.putExtra("mType", "03");
                startActivity(intent);
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void OnPhotoHbListener(int mType, View v0, View v1, View v2, View v3, View v4) {
        // Stores the type and views for the 1027 reply before paying, since that reply only reads
        // these fields.
        this.mType = mType;
        mView1 = v0;
        mView2 = v1;
        mView3 = v2;
        mView4 = v3;
        mView5 = v4;
        // The price comes from the personal params cached in MMKV. The same price is shown in the
        // dialog and sent with the pay request.
        PersonalParamsBean paramsBean = MmkvUtils.getInstance().getObject("MY_PARAM_INFO", PersonalParamsBean.class);
        PayDialogFragment mPayDialogFragment = PayDialogFragment.newInstance(2, 0, String.valueOf(paramsBean.getImgMoney()));
        mPayDialogFragment.setOnNewPayListener(new OnNewPayListener() {
            @Override
            public void paySuccess(String paytype, int payMoney) {
                // Pays for photoBean at confirm time, meaning the page selected when the user
                // confirms in the dialog, using the pay type the dialog returns.
                pay(photoBean.getImgId(), String.valueOf(paramsBean.getImgMoney()), paytype, 1027);
            }
        }).show(getSupportFragmentManager(), "x2");
    }
}
