/*
 * Lets the user attach an optional reward to an invitation and send it. onCreate takes the
 * invitation details from the starting Intent and requests the reward options (request code 1076).
 * When those arrive in onSuccess they fill the list and trigger a wallet request (2003), whose
 * parsed result is kept in mShowWallet. Tapping a reward opens a pay dialog, and the invite
 * request (1077) is sent either with that amount, once the balance covers it, or with an empty
 * amount from the skip button. A successful invite shows a dialog whose closing returns RESULT_OK
 * and ends the screen.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.ReWardAdapter;
import com.solnono.veil.db.bean.ReWardBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.mine.function.ReChargeActivity;
import com.solnono.veil.tools.interfaceListener.OnDialogCloseListener;
import com.solnono.veil.tools.interfaceListener.ReWardOnClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.RecyclerViewSpacesItemDecoration;
import com.solnono.veil.tools.view.dialog.InviteSuccessDialog;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the HttpCallback for every ServerHelper it creates, so all three responses arrive in
 * onSuccess and are told apart by request code.
 */
public class RewardActivity extends MyBaseActivity implements HttpCallback {

    private Context mContext;
    private RecyclerView src_user_list;
    private List<ReWardBean> reWardBeans = new ArrayList<>();
    private MyImageView iv_back;
    private RelativeLayout ry_ignore_rewards;
    private ReWardAdapter reWardAdapter;
    private YJSharedPreferences yjp;
    /**
     * Stays null until the wallet response (2003) is parsed; item taps are ignored while it is
     * null, so no pay dialog can open before a balance is known.
     */
    private ShowWallet mShowWallet = null;
    /**
     * These seven strings are copied from Intent extras in onCreate and passed unchanged to
     * invite; an extra missing from the Intent leaves its field null rather than the empty-string
     * default.
     */
    private String userId = "";
    private String timeString = "";
    private String didianString = "";
    private String address_invitation = "";
    private String longitudeString = "";
    private String latitudeString = "";
    private String imageListString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        setContentView(R.layout.activity_reward);

        userId = getIntent().getStringExtra("userId");
        timeString = getIntent().getStringExtra("timeString");
        didianString = getIntent().getStringExtra("didianString");
        address_invitation = getIntent().getStringExtra("address_invitation");
        longitudeString = getIntent().getStringExtra("longitudeString");
        latitudeString = getIntent().getStringExtra("latitudeString");
        imageListString = getIntent().getStringExtra("imageListString");

        YJLog.i("info","userId========" + userId);
        YJLog.i("info","timeString========" + timeString);
        YJLog.i("info","didianString========" + didianString);
        YJLog.i("info","address_invitation========" + address_invitation);
        YJLog.i("info","longitudeString========" + longitudeString);
        YJLog.i("info","latitudeString========" + latitudeString);
        YJLog.i("info","imageListString========" + imageListString);

        initView();

        listener();

        // The reward list is only requested when validateInternet passes; otherwise the list stays
        // empty, and because the wallet is requested from the list response, mShowWallet stays
        // null too.
        if(validateInternet()){
            payList(1076);
        }

        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        yjp = new YJSharedPreferences(mContext);
        iv_back = findViewById(R.id.iv_back);
        ry_ignore_rewards = findViewById(R.id.ry_ignore_rewards);

        src_user_list = findViewById(R.id.src_user_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Top and bottom spacing of 10 per item, handed to the decoration as a key-to-size map.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("top_decoration", 10);
        stringIntegerHashMap.put("bottom_decoration", 10);
        RecyclerViewSpacesItemDecoration decoration=new RecyclerViewSpacesItemDecoration(stringIntegerHashMap);
        src_user_list.addItemDecoration(decoration);

        src_user_list.setLayoutManager(linearLayoutManager);

        reWardAdapter = new ReWardAdapter(mContext);
        src_user_list.setAdapter(reWardAdapter);
    }

    private void listener(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        reWardAdapter.setOnItemClickListener(new ReWardOnClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, ReWardBean reWardBean) {
                if(mShowWallet == null){
                    return;
                }
                shownSiLiaoPayDialog(position,reWardBean);
            }
        });

        // Skipping the reward still sends the invite, with an empty string as the reward amount
        // and without consulting the wallet.
        ry_ignore_rewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validateInternet()){
                    invite(userId,
                            longitudeString,
                            latitudeString,
                            imageListString,
                            "",
                            address_invitation,
                            timeString,
                            1077);
                }
            }
        });
    }

    /**
     * Each request builds a new ServerHelper with this activity as callback; the code passed in
     * comes back to onSuccess to identify the response.
     */
    private void payList(int requestCode){ //1076
        ServerHelper sh = new ServerHelper(mContext, this);
        sh.payList(requestCode);
    }

    private void invite(String userId,String longitudeString,String latitudeString,String imageListString,String rewardMoney,String address,String timeString, int requestCode){
        ServerHelper h;
        h = new ServerHelper(mContext, this);
        h.invite(userId,longitudeString,latitudeString,imageListString,rewardMoney,address,timeString,requestCode); //1077
    }

    private void showMyWallet(int requestCode){ //2003
        ServerHelper sh = new ServerHelper(mContext, this);
        sh.showMyWallet(requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued messages for the handler so none is delivered after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Messages with what == 0 go to refreshData; every other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    refreshData(msg);
                    break;
                default:
                    break;
            }
        }
    };

    private void refreshData(Message msg) {

    }

    /**
     * Shows the reward amount and the current balance from mShowWallet, which the item listener
     * has already checked is non-null.
     */
    private void shownSiLiaoPayDialog(final int position, final ReWardBean reWardBean) {
        YJLog.i("info","d1=========");
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        // Not cancelable, so back presses and outside taps do nothing; only the close or confirm
        // areas dismiss it.
        alertDialog.setCancelable(false);
        // A transparent window background lets the custom layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        // The layout is set on the window after show(), replacing the dialog's default content.
        window.setContentView(R.layout.dialog_pay_details);// 设置窗口里的界面
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_charge = window.findViewById(R.id.tv_charge);
        TextView tv_num = window.findViewById(R.id.tv_num);
        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pays = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        tv_charge.setText("可用余额: "+mShowWallet.getGovernable()+"币");
        tv_member.setText(reWardBean.getMoney() + "M币");
        tv_num.setText(reWardBean.getMoney() + "M币");

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                // Marks the tapped row as selected before the balance check, so the highlight
                // moves even when the payment then fails.
                reWardAdapter.setSelectedPosition(position);
                reWardAdapter.notifyDataSetChanged();

                // Sends the invite only if the reward fits the spendable balance; for example a
                // reward of 50 against a balance of 30 fails this check and opens the shortfall
                // dialog instead, with nothing sent.
                if(reWardBean.getMoney() <= mShowWallet.getGovernable()){
                    if(validateInternet()){
                        // The amount is turned into a string by concatenation and sent as the
                        // reward value.
                        invite(userId,
                                longitudeString,
                                latitudeString,
                                imageListString,
                                reWardBean.getMoney() +"",
                                address_invitation,
                                timeString,
                                1077);
                    }
                }else {
                    shownSiLiaoPayFailDialog();
                }
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shortfall dialog; its confirm area dismisses the dialog first and then leads to the recharge
     * screen.
     */
    private void shownSiLiaoPayFailDialog() {
        YJLog.i("info","d1=========");
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_fail_pay);// 设置窗口里的界面
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_num = window.findViewById(R.id.tv_num);
        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pays = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        tv_member.setText("M币余额不足");

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                // Recharge is started as a plain activity, not for a result, so mShowWallet here
                // keeps the balance fetched earlier when the user returns.
                Intent intent = new Intent(mContext, ReChargeActivity.class);
                intent.putExtra("mType","09");
                startActivity(intent);
            }
        });

        ry_pays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog setup as the pay dialogs, using the invitation success layout; closing only
     * dismisses it.
     */
    private void shownSucessDialog() {
        YJLog.i("info","d1=========");
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_sucess_invitation);// 设置窗口里的界面
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_num = window.findViewById(R.id.tv_num);
        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pays = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Dispatches on the request code given to ServerHelper; codes other than 1077, 2003 and 1076
     * are ignored.
     */
    @Override
    public void onSuccess(String data, int requestCode) {
        switch (requestCode) {
            case 1077:
                YJLog.i("info","data==========" + data);
                // Reuses an InviteSuccessDialog already registered under its class name, so a
                // repeated success does not stack a second one.
                InviteSuccessDialog dialogFragment = (InviteSuccessDialog) getSupportFragmentManager().findFragmentByTag(InviteSuccessDialog.class.getSimpleName());
                if (dialogFragment == null) {
                    dialogFragment = new InviteSuccessDialog();
                }

                // Closing the dialog ends the flow: the caller gets RESULT_OK with no data.
                dialogFragment.setDialogCloseListener(new OnDialogCloseListener() {
                    @Override
                    public void onDialogClose(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                });

                // Showing is skipped if the reused fragment is already added, since adding the
                // same fragment twice throws.
                if (!dialogFragment.isAdded()) {
                    dialogFragment.show(getSupportFragmentManager(), InviteSuccessDialog.class.getSimpleName());
                }
                break;

            case 2003:
                YJLog.i("info","data==========" + data);
                Gson gson1 = new Gson();
                // Replaces any earlier wallet; from here on reward taps open the pay dialog.
                mShowWallet = gson1.fromJson(data, ShowWallet.class);
                break;

            case 1076:

                YJLog.i("info","data===========" + data);
                // Clears the previous entries so a repeated response does not append duplicates.
                if(reWardBeans != null){
                    if(reWardBeans.size() > 0){
                        reWardBeans.clear();
                    }
                }

                Gson gson = new Gson();
                JsonParser parser = new JsonParser();  //创建JsonParser
                // The response must be a JSON array; getAsJsonArray throws IllegalStateException
                // for any other JSON value.
                JsonArray array = parser.parse(data).getAsJsonArray();

                // Each element becomes one ReWardBean, kept in server order.
                for (JsonElement bean : array) {
                    ReWardBean reWardBean = gson.fromJson(bean, ReWardBean.class);
                    reWardBeans.add(reWardBean);
                }
                reWardAdapter.addData(reWardBeans);

                // The wallet is fetched only after the list arrives, chaining the two requests; an
                // empty array still triggers it.
                if(validateInternet()){
                    showMyWallet(2003);
                }

                break;
        }
    }
}
