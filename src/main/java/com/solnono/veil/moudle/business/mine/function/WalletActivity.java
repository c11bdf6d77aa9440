/*
 * Runs a wallet screen that shows the coin balance, the withdrawable amount, the bound Alipay
 * account, a seven-day check-in strip and a task list. Requests go out two ways. OkHttpUtils posts
 * report back through onSuccess with a numeric id: 2001 check-in state, 2002 check-in, 2003
 * wallet, 2004 bind, 2015 withdraw and 2016 rules text. Api.request() LiveData calls are observed
 * on this activity's lifecycle for the param info, the tasks and task completion. The cached
 * responses in mShowWallet, mBindAliBean, baseUserBean and paramsBean decide which dialog a tap
 * opens. A broadcast with action mRefresh reloads the wallet while the screen exists.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.BindAliBean;
import com.solnono.veil.db.bean.DoSignBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.SignBean;
import com.solnono.veil.db.bean.TaskBean;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.find.function.bannerdetails.BannerDetailsActivity;
import com.solnono.veil.moudle.business.mine.function.adapter.MoneyTaskAdapter;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.httptool.MyStringCallback;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.solnono.veil.tools.view.widget.CommonTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description:钱包页面
 * 1、绑定支付宝  bindingAli
 * 2、签到  getSign
 * 3、我的余额  showMyWallet
 * 4、申请提现
 */
public class WalletActivity extends MyBaseActivity implements View.OnClickListener, HttpCallback {

    private Context mContext;
    private TextView tvWalletInfo;
    private RecyclerView mRecycleView;
    private TextView tv_sign;                       // 签到按钮
    private TextView tv_limit_act;
    private TextView tv_limit_rule;                   // 查看规则
    private TextView tv_lianxu;                     // 连续签到天数
    private TextView tv_day0;
    private TextView tv_day1;
    private TextView tv_day2;
    private TextView tv_day3;
    private TextView tv_day4;
    private TextView tv_day5;
    private TextView tv_day6;

    /**
     * Reward for the next check-in, picked in initSore from the weekly list at index count % 7,
     * then handed to submitSign by the sign button.
     */
    private int signMoney;
    private TextView tv_mb_total;                   // 我的余额
    private TextView tv_mb_tocash;                  // 可提现M币
    private TextView tv_member_status;             // 支付宝账号
    private LinearLayout ly_woman;

    private View rl_charge;
    private View rl_tocash;

    private TextView his_bill;
    private CommonTitleView mCommonTitleView;

    /**
     * Supplies the bearer token for every OkHttpUtils request, plus the user's sex and the basic
     * user JSON read in initSore and onResume.
     */
    private YJSharedPreferences yjp;                // 个人信息   userToken


    /**
     * Broadcast action that makes mReceiver re-request the wallet. It is public so other screens
     * can send it.
     */
    public final static String mRefresh = "com.yunjin.panduola.user.wallet.refresh";

    /**
     * Set by regFilter so that onDestroy unregisters mReceiver only when it was actually
     * registered.
     */
    private boolean isRegFilter = false;

    /**
     * Re-parsed from preferences on every onResume. Its certification value gates the withdraw
     * flow in onClick, and while it is null the withdraw tap does nothing.
     */
    private BaseUserBean baseUserBean = null;

    /**
     * Latest showMyWallet reply. It stays null until reply 2003 arrives, and until then the bind
     * tap does nothing.
     */
    private ShowWallet mShowWallet = null;
    /**
     * Set only by a successful bind reply (2004). The withdraw flow checks it before mShowWallet,
     * so a binding made on this screen counts even if the wallet reply still lacks the account.
     */
    private BindAliBean mBindAliBean = null;

    /**
     * Starts from the copy cached in MMKV, so the dialog hint texts are available before or
     * without the network reply. It is replaced when getUserParamInfo succeeds.
     */
    private PersonalParamsBean paramsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = WalletActivity.this;
        setContentView(R.layout.activity_qb);
        // Must be created before the requests below, since each of them reads the token from it,
        // and initSore later reads the sex from it.
        yjp = new YJSharedPreferences(mContext);
        initView();
        // The wallet and check-in requests run independently, and their replies (2003 and 2001)
        // can reach onSuccess in either order.
        showWalletInfo();
        getWalletInfo();
        regFilter();

        getTaskData();
    }

    private void initView() {
        tvWalletInfo = findViewById(R.id.tv_wallet_info);
        mRecycleView=findViewById(R.id.mRecycleView);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.addItemDecoration(new InDividerItemDecoration(this));
        tv_sign = findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this);
        tv_limit_act = findViewById(R.id.tv_limit_act);
        tv_limit_act.setOnClickListener(this);
        tv_limit_rule = findViewById(R.id.tv_limit_rule);
        tv_limit_rule.setOnClickListener(this);
        tv_lianxu = findViewById(R.id.tv_lianxu);
        tv_mb_total = findViewById(R.id.tv_mb_total);
        tv_mb_total.setOnClickListener(this);
        tv_mb_tocash = findViewById(R.id.tv_mb_tocash);
        tv_mb_tocash.setOnClickListener(this);
        tv_member_status = findViewById(R.id.tv_member_status);
        tv_member_status.setOnClickListener(this);
        rl_charge = findViewById(R.id.rl_charge);
        rl_charge.setOnClickListener(this);
        rl_tocash = findViewById(R.id.rl_tocash);
        rl_tocash.setOnClickListener(this);
        tv_day0 = findViewById(R.id.tv_day0);
        tv_day1 = findViewById(R.id.tv_day1);
        tv_day2 = findViewById(R.id.tv_day2);
        tv_day3 = findViewById(R.id.tv_day3);
        tv_day4 = findViewById(R.id.tv_day4);
        tv_day5 = findViewById(R.id.tv_day5);
        tv_day6 = findViewById(R.id.tv_day6);
        ly_woman = findViewById(R.id.ly_woman);

        his_bill = findViewById(R.id.his_bill);
        mCommonTitleView = findViewById(R.id.mCommTitle);
        mCommonTitleView.setBtnLeftOnclickListener(view -> onBackPressed());
        mCommonTitleView.setBtnRightOnclickListener(view -> startActivity(new Intent(mContext, CouponActivity.class)));
        his_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, HistoryBillActivity.class);
                startActivity(intent);
            }
        });

        // Reads the cached value first. The reply below writes under the same MY_PARAM_INFO key,
        // so the next visit starts with the newest copy.
        paramsBean = MmkvUtils.getInstance().getObject("MY_PARAM_INFO", PersonalParamsBean.class);
        Api.request().getUserParamInfo().observe(this, response -> {
            // A code of 99999 is handled as a failure: its msg is toasted and the rest of the
            // reply is ignored. The same check guards every Api.request() observer in this class.
            if (response.code == 99999) {
                ToastUtils.showShort(response.msg);
                return;
            }

            BaseRespon<PersonalParamsBean> baseRespon = response.getBody();
            if (baseRespon.isResult()) {
                PersonalParamsBean bean = baseRespon.getData();
                if (bean == null) {
                    return;
                }
                // The mishi field holds a JSON string that is parsed with fastjson into
                // AppDetailParam and stored under APPDETAILPARAM. When it is empty nothing is
                // written, so any previously stored value stays.
                String mishi = bean.getMishi();
                if (!TextUtils.isEmpty(mishi)) {
                    AppDetailParam adp = JSON.parseObject(mishi, AppDetailParam.class);
                    MmkvUtils.getInstance().putObject("APPDETAILPARAM", adp);
                }

                paramsBean = bean;
                // The withdraw text from the params fills the info line at the top of the wallet.
                tvWalletInfo.setText(bean.getWithdraw());
                MmkvUtils.getInstance().putObject("MY_PARAM_INFO", bean);
            }
        });
    }

    /**
     * Renders the check-in state from reply 2001. ly_woman is hidden when isStart is 0 or the
     * stored sex is "0", and shown otherwise.
     */
    private void initSore(SignBean signBean) {
        if (signBean.getIsStart() == 0) {
            ly_woman.setVisibility(View.GONE);
        } else {
            if ("0".equals(yjp.getUserSex()))
                ly_woman.setVisibility(View.GONE);
            else
                ly_woman.setVisibility(View.VISIBLE);
        }
        // Reads indexes 0 to 6, so the weekly list must hold at least seven entries or get throws
        // IndexOutOfBoundsException.
        tv_day0.setText("+" + signBean.getWeekly().get(0));
        tv_day1.setText("+" + signBean.getWeekly().get(1));
        tv_day2.setText("+" + signBean.getWeekly().get(2));
        tv_day3.setText("+" + signBean.getWeekly().get(3));
        tv_day4.setText("+" + signBean.getWeekly().get(4));
        tv_day5.setText("+" + signBean.getWeekly().get(5));
        tv_day6.setText("+" + signBean.getWeekly().get(6));
        tv_lianxu.setText(signBean.getCount() + "");
        // When sign is 1 the button is labelled as done and stops taking taps. Otherwise signMoney
        // is chosen by wrapping count: count 3 gives weekly.get(3), and count 7 wraps back to
        // weekly.get(0).
        if (signBean.getSign() == 1) {//代表已经签到
            tv_sign.setText("已签到");
            tv_sign.setClickable(false);
        } else {
            tv_sign.setText("签到");
            signMoney = signBean.getWeekly().get(signBean.getCount() % 7);
        }

        // Cases fall through deliberately, so a count of n hides the first n day labels. For
        // example, count 3 enters case 3 and hides tv_day2, tv_day1 and tv_day0. A count of 0, a
        // negative count or one above 7 hits default and hides none.
        switch (signBean.getCount()) {
            case 7:
                tv_day6.setVisibility(View.INVISIBLE);
            case 6:
                tv_day5.setVisibility(View.INVISIBLE);
            case 5:
                tv_day4.setVisibility(View.INVISIBLE);
            case 4:
                tv_day3.setVisibility(View.INVISIBLE);
            case 3:
                tv_day2.setVisibility(View.INVISIBLE);
            case 2:
                tv_day1.setVisibility(View.INVISIBLE);
            case 1:
                tv_day0.setVisibility(View.INVISIBLE);
            default:
                break;
        }
        // The progress image's background must be a ClipDrawable, or the cast throws
        // ClassCastException.
        final ImageView imageView = findViewById(R.id.img_score);
        final ClipDrawable drawable = (ClipDrawable) imageView.getBackground();
        // ClipDrawable levels run from 0 to 10000. The int product is divided by 7f: count 3 gives
        // 30000 / 7 ≈ 4285.7, truncated to 4285 (about 43% shown), and count 7 gives 10000 (full).
        float a = (signBean.getCount() * 10000) / 7f;
        drawable.setLevel((int) (a));
    }

    /**
     * Applies a DoSignBean to the strip with the same fall-through hiding and progress level as
     * initSore, and labels the button as already signed.
     */
    private void setScore(DoSignBean signBean) {
        switch (signBean.getCount()) {
            case 7:
                tv_day6.setVisibility(View.INVISIBLE);
            case 6:
                tv_day5.setVisibility(View.INVISIBLE);
            case 5:
                tv_day4.setVisibility(View.INVISIBLE);
            case 4:
                tv_day3.setVisibility(View.INVISIBLE);
            case 3:
                tv_day2.setVisibility(View.INVISIBLE);
            case 2:
                tv_day1.setVisibility(View.INVISIBLE);
            case 1:
                tv_day0.setVisibility(View.INVISIBLE);
            default:
                break;
        }
        tv_lianxu.setText(signBean.getCount() + "");
        tv_sign.setText("已签到");
        final ImageView imageView = findViewById(R.id.img_score);
        final ClipDrawable drawable = (ClipDrawable) imageView.getBackground();
        float a = (signBean.getCount() * 10000) / 7f;
        drawable.setLevel((int) (a));
    }

    /**
     * Posts the Alipay account and real name with the bearer token. The reply comes back to
     * onSuccess as id 2004.
     */
    public void bindAli(String code, String name) {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/perCenter/wallet/bindingAli")
                .addParams("aliAccount", code)
                .addParams("trueName", name)
                .build()
                .execute(new MyStringCallback(context, this, 2004));
    }

    /**
     * Requests the balance, the withdrawable amount and the bound account as id 2003. It is also
     * called after a check-in and from mRefresh broadcasts.
     */
    public void showWalletInfo() {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/perCenter/wallet/showMyWallet")
                .build()
                .execute(new MyStringCallback(context, this, 2003));
    }

    /**
     * Fetches the check-in state rather than the balance. Reply 2001 is passed to initSore.
     */
    public void getWalletInfo() {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/perCenter/sign/getSign")
                .build()
                .execute(new MyStringCallback(context, this, 2001));
    }


    //    签到，请求方式：POST
    public void submitSign(long money) {
        // The post carries only the token header. Reply 2002 triggers a refresh of both the
        // check-in strip and the wallet.
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/perCenter/sign/doSign")
                .build()
                .execute(new MyStringCallback(context, this, 2002));
    }




    /**
     * A failed or empty reply returns early and leaves any existing adapter in place. A non-empty
     * reply builds a new adapter and attaches it.
     */
    private void getTaskData() {
        Api.request().getTasks().observe(this,response -> {
            if (response.code == 99999) {
                ToastUtils.showShort(response.msg);
                return;
            }

            BaseRespon<List<TaskBean>> baseRespon = response.getBody();
            if (!baseRespon.isResult()) {
                ToastUtils.showShort(baseRespon.getMessage());
                return;
            }


            List<TaskBean> taskBeans = baseRespon.getData();
            if (taskBeans == null || taskBeans.isEmpty()) {
                return;
            }

            mAdapter = new MoneyTaskAdapter(taskBeans,this);
            mAdapter.setOnComeTaskListener((success, taskId, type, adapPosition) -> {
                // A success with type -1 claims the task through complete. Any other callback is
                // routed by type: 0 to 5 navigate or close, and other values do nothing.
                if (success && type == -1) {
                    complete(taskId, adapPosition);
                } else {
                    switch (type) {
                        case 0:
                        case 1:
                            // taskFlag is set before leaving, so onResume reloads the task list
                            // when the user comes back.
                            taskFlag = true;
                            // Types 0 and 1 open MainActivity with position 1 and the
                            // NotificationClickReceiv marker extra. Type 2 sends the same marker
                            // with position 0.
                            startActivity(new Intent(context, MainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("NotificationClickReceiv", "NotificationClickReceiv")
                                    .putExtra("position", 1));

                            break;

                        case 2:
                            taskFlag = true;
                            startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("NotificationClickReceiv", "NotificationClickReceiv")
                                    .putExtra("position", 0));
                            break;
                        case 3:
                            taskFlag = true;
                            startActivity(new Intent(this, AuthenticationActivity.class).putExtra("flag", "flag"));
                            break;
                        case 4:
                            taskFlag = true;
                            startActivity(new Intent(this, EditActivity.class).putExtra("flag", "flag"));
                            break;
                        case 5:
                            // Type 5 just closes the wallet.
                            finish();
                            break;
                    }
                }
            });

            mRecycleView.setAdapter(mAdapter);
        });
    }

    /**
     * Replaced on each successful task load and released in onDestroy through its onDestory
     * method.
     */
    private MoneyTaskAdapter mAdapter;
    /**
     * Set when a task tap leaves this screen. onResume reloads the tasks once and clears the flag.
     */
    private boolean taskFlag;

    /**
     * On a true result only the tapped row is reset through resetState(position). The server
     * message is toasted whether or not the claim succeeded.
     */
    private void complete(String taskId, int position) {
        Api.request().complete(taskId).observe(this,response -> {
            if (response.code == 99999) {
                ToastUtils.showShort(response.msg);
                return;
            }

            BaseRespon body = (BaseRespon) response.getBody();
            if (body.isResult()) {
                mAdapter.resetState(position);
            }
            ToastUtils.showShort(body.getMessage());
        });
    }



    @Override
    public void onSuccess(String result, int id) {
        Gson gson = GsonUtils.getInstance();
        switch (id) {
            //获取签到
            case 2001:
                // The parsed bean goes straight to initSore, which dereferences it without a null
                // check.
                SignBean signBean = gson.fromJson(result, SignBean.class);
                initSore(signBean);
                break;
            //签到
            case 2002:
                // Posts event code 1220 to EventBus subscribers, then re-requests both the
                // check-in state and the wallet so the strip and the balance show the new reward.
                EventBus.getDefault().post(new EventBusModel(null, 1220, null));

                getWalletInfo();
                showWalletInfo();
                JSONObject jsonObject2 = null;
                try {
                    // Only the top-level message field is read. Parse errors are printed and the
                    // toast is skipped.
                    jsonObject2 = new JSONObject(result);
                    String dsign = jsonObject2.getString("message");
                    if (!TextUtils.isEmpty(dsign)) {
                        ToastUtils.showShort(dsign);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //获取钱包信息
            case 2003:
                mShowWallet = gson.fromJson(result, ShowWallet.class);
                // Gson can yield null for an empty body, so the labels are left untouched in that
                // case.
                if (mShowWallet == null) {
                    break;
                }
                tv_mb_total.setText(mShowWallet.getAmount() + " M币");
                tv_mb_tocash.setText(mShowWallet.getGovernable() + " M币");
                String alipay = mShowWallet.getAlipay();
                //支付宝
                if (!TextUtils.isEmpty(alipay)) {
                    tv_member_status.setText(alipay);
                }
                break;
            //绑定支付宝!
            case 2004:
                // A body that is valid JSON is taken as a successful bind and parsed into
                // mBindAliBean. Any other body is shown raw as the error text.
                if (StringUtil.isJSONValid(result)) {
                    Toast.makeText(mContext, "支付宝成功绑定", Toast.LENGTH_SHORT).show();
                    mBindAliBean = gson.fromJson(result, BindAliBean.class);
                    tv_member_status.setText(mBindAliBean.getAliAccount());

                } else {
                    Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                }
                break;
            //提现
            case 2015:

                // Any reply routed to 2015 is reported as a successful withdraw application.
                showToast("申请提现成功");

                break;
            //规则说明
            case 2016:
                // A non-empty body is opened as the rules page, titled with the sign-in rules
                // string.
                if (!TextUtils.isEmpty(result)) {
                    BannerDetailsActivity.startActivity(mContext, result, getString(R.string.sigin_rules));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            //钱包充值
            case R.id.rl_charge:
                Intent intent = new Intent(mContext, ReChargeActivity.class);
                // The mType extra "15" is passed to the recharge screen.
                intent.putExtra("mType", "15");
                startActivity(intent);
                break;
            //提现
            case R.id.rl_tocash:
                // Withdraw gate: certification 0 asks the user to verify identity, and
                // certification 1 requires a bound account. The account is read from mBindAliBean
                // first and then from mShowWallet: a blank account opens the bind dialog,
                // otherwise the withdraw dialog opens. Other certification values, or both beans
                // being null, do nothing.
                if (baseUserBean != null) {
                    if (baseUserBean.getCertification() == 0) {
                        shownGoToDialog();
                    } else if (baseUserBean.getCertification() == 1) {

                        if (mBindAliBean != null) {
                            if (YJUtils.isBlankOrNull(mBindAliBean.getAliAccount())) {
                                shownBindZfBDialog();
                            } else {
                                shownReflectDialog();
                            }
                        } else if (mShowWallet != null) {
                            if (YJUtils.isBlankOrNull(mShowWallet.getAlipay())) {
                                shownBindZfBDialog();
                            } else {
                                shownReflectDialog();
                            }
                        }
                    }
                }
                break;
            // 查看规则
            case R.id.tv_limit_rule:
                // Type "3" selects the rules text. The reply arrives as id 2016.
                getrulelimit("3");
                break;
            //绑定支付宝
            case R.id.tv_member_status:

                // Only acts once the wallet has loaded. An account bound either in the wallet
                // reply or through a bind on this screen gives the "already bound" toast. The bind
                // dialog opens only when mBindAliBean is null, so a non-null bean with a blank
                // account leads to no action.
                if (mShowWallet != null) {
                    if (!YJUtils.isBlankOrNull(mShowWallet.getAlipay())) {
                        Toast.makeText(mContext, "您已绑定支付宝账号", Toast.LENGTH_SHORT).show();

                    } else {
                        if(mBindAliBean!=null){
                                if(!YJUtils.isBlankOrNull(mBindAliBean.getAliAccount())){
                                    Toast.makeText(mContext, "您已绑定支付宝账号", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            shownBindZfBDialog();
                        }
                    }
                }
                break;
            //签到按钮
            case R.id.tv_sign:
                submitSign(signMoney);
                break;
        }
    }

    private void getrulelimit(String type) {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/param/getText")
                .addParams("type", type)
                .build()
                .execute(new MyStringCallback(context, this, 2016));

    }

    /**
     * mCoin carries the amount string already checked in shownReflectDialog. The reply arrives as
     * id 2015.
     */
    public void toCash(String money) {
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/server/app/pay/WithdrawApply")
                .addParams("mCoin", money)
                .build()
                .execute(new MyStringCallback(context, this, 2015));

    }

    // 返回键直接关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, with a repeat count of 0, finishes the activity right away.
        // Held-key repeats and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Collects an Alipay account and real name. Clearing the focus flags lets the EditText fields
     * receive the soft keyboard, and the keyboard is asked to show at once.
     */
    private void shownBindZfBDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_zfb);
        TextView tv_title = window.findViewById(R.id.tv_title);
        EditText et_account = window.findViewById(R.id.et_account);
        EditText et_name = window.findViewById(R.id.et_name);
        RelativeLayout ry_sure = window.findViewById(R.id.ry_sure);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);
        TextView tv_ali_info = window.findViewById(R.id.tv_ali_info);

        // The hint text comes from paramsBean and is left unset while it is null.
        if (paramsBean != null) {
            tv_ali_info.setText(paramsBean.getAliMess());
        }


        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String usAccount = et_account.getText().toString().trim();
                String usName = et_name.getText().toString().trim();
                // Both fields are trimmed and must be non-blank. The dialog closes as soon as
                // bindAli is sent, and the outcome appears later through reply 2004.
                if (YJUtils.isBlankOrNull(usAccount)) {
                    Toast.makeText(mContext, "支付宝账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (YJUtils.isBlankOrNull(usName)) {
                    Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                bindAli(et_account.getText().toString().trim(), et_name.getText().toString().trim());
                alertDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Asks for a withdraw amount and shows the payout account along with the withdrawal notice
     * from paramsBean.
     */
    private void shownReflectDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_reflect);
        EditText et_m = window.findViewById(R.id.et_m);
        TextView tv_account = window.findViewById(R.id.tv_account);
        // Prefers the account from the wallet reply. Otherwise it copies the label text, which a
        // bind reply on this screen may already have set.
        if (mShowWallet != null) {
            if (!TextUtils.isEmpty(mShowWallet.getAlipay())) {
                tv_account.setText(mShowWallet.getAlipay());
            } else {
                tv_account.setText(tv_member_status.getText());
            }

        }
        RelativeLayout ry_sure = window.findViewById(R.id.ry_sure);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        TextView tv_reflect_info = window.findViewById(R.id.tv_reflect_info);
        if (paramsBean != null) {
            tv_reflect_info.setText(paramsBean.getWithdrawal());
        }

        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = et_m.getText().toString().trim();
                if (YJUtils.isBlankOrNull(s)) {
                    Toast.makeText(mContext, "金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                int i;
                try {
                    // Non-numeric input, or a number outside the int range, is rejected with the
                    // error toast.
                    i = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("金额设置错误");
                    return;
                }
                // The amount must be at least 20, no more than the withdrawable amount, and a
                // multiple of 20. With 75 withdrawable: 60 passes, 80 is over the limit, and 50
                // fails the multiple-of-20 check.
                if (i < 20 || i > mShowWallet.getGovernable()) {
                    ToastUtils.showShort("金额设置错误");
                    return;
                }else{
                    if (i%20 != 0){
                        // 提现金额只能是20的倍数
                        ToastUtils.showShort("金额设置错误,提现金额只能是20的倍数");
                        return;
                    }
                }


                // When validateInternet fails no request is sent, but the dialog still closes.
                if (validateInternet()) {
                    toCash(s);
                }
                alertDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Shown when certification is 0. Confirming opens AuthenticationActivity and closes the
     * dialog.
     */
    private void shownGoToDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //不可以通过点击Back键取消
        alertDialog.setCancelable(false);
        //让对话框背景色为透明色
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        //在这句之后写对话框的布局文件，不然无效
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_go);
        RelativeLayout ry_sure = window.findViewById(R.id.ry_sure);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);
        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(mContext, AuthenticationActivity.class);
                startActivity(intent2);
                alertDialog.dismiss();
            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userBasicData = yjp.getUserBasicData();
        // Re-read on every resume, so the withdraw gate uses the user data as stored at the latest
        // return to this screen.
        baseUserBean = GsonUtils.getInstance().fromJson(userBasicData, BaseUserBean.class);
        if (taskFlag) {
            getTaskData();
            taskFlag = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if regFilter ran, then releases the adapter and drops the reference.
        super.onDestroy();
        if (isRegFilter) {
            unregisterReceiver(mReceiver);
        }

        if (mAdapter != null) {
            mAdapter.onDestory();
            mAdapter = null;
        }
    }

    private void regFilter() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(mRefresh);
        // Registration goes through the Util helper. The flag is set afterwards so that onDestroy
        // knows to unregister.
        Util.registerReceiver(this, mReceiver, filter);
        isRegFilter = true;
    }

    /**
     * Created as a field initializer, so it already exists when onCreate calls regFilter.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the mRefresh action is handled, and it reloads just the wallet figures, not the
            // check-in strip or the tasks.
            if (intent.getAction().equals(mRefresh)) {
                YJLog.i("info", "gp1===============");
                showWalletInfo();

            }
        }
    };

}
