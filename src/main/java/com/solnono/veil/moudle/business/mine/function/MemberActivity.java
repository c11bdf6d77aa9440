/*
 * Shows the membership purchase screen. It paints the member badge from the cached user record,
 * loads the privilege list and the price packages over HTTP, and lets the user pick a package and
 * pay. The replies arrive through onSuccess, keyed by request code: 2021 for privileges, 2006 for
 * packages and 2003 for the wallet. The wallet request is only started once the packages have
 * arrived. selectItem keeps the chosen package in mPackpageSelectionBean and priceNum, and the
 * submit button needs both before it opens the pay dialog. The dialog's success callback calls
 * mBPayVip, which registers the purchase, saves the refreshed user data and closes the screen.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.MembershipAdapter;
import com.solnono.veil.db.adapter.PackpageSelectionAdapter;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.MembershipBean;
import com.solnono.veil.db.bean.PackpageSelectionBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnNewPayListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.net.httptool.MyStringCallback;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.view.auxViews.RecyclerViewSpacesItemDecoration;
import com.solnono.veil.tools.view.auxViews.SpacesItemDecoration;
import com.solnono.veil.tools.view.dialog.PayDialogFragment;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberActivity extends MyBaseActivity implements HttpCallback {

    private static final String TAG = "MemberActivity";

    private Context mContext;

    private RecyclerView src_hyt;

    private MembershipAdapter membershipAdapter;

    //套餐选择
    private RecyclerView rv_tcxz;
    private PackpageSelectionAdapter packpageSelectionAdapter;
    private RelativeLayout rl_submit;
    private TextView tv_pay_count;

    private TextView tv_charge;

    private TextView tvVipState;

    private TextView tv_no_hy;

    private LinearLayout ly_hy;

    private TextView tv_over_time;

    private TextView tv_zunguihuiyuan;

    private MyImageView iv_hy;

    /**
     * Amount of the selected package as text. It stays null until selectItem runs, and the submit
     * handler checks it before paying.
     */
    private String priceNum;

    private YJSharedPreferences yjp;

    public static final String mRefresh = "com.yunjin.panduola.user.member.refresh";

    /**
     * Last wallet reply; only the 2003 branch of onSuccess sets it.
     */
    private ShowWallet mShowWallet = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        yjp = new YJSharedPreferences(this);
        // This runs after the field initializers, so it replaces the empty default. A missing
        // extra yields null, which mBPayVip treats like any value other than "01".
        mType =  getIntent().getStringExtra("mType");
        setContentView(R.layout.activity_hy);
        initView();
        // The badge is drawn from the user JSON stored in preferences. vip 0 and 2 both get the
        // non-member look, 1 gets the member look with the expiry date, and any other value leaves
        // the layout defaults.
        BaseUserBean bean = GsonUtils.getInstance().fromJson(yjp.getUserBasicData(), BaseUserBean.class);

        if (bean.getVip()==0){
            iv_hy.setBackground(getResources().getDrawable(R.mipmap.huiyuan_h));
            tv_zunguihuiyuan.setTextColor(getResources().getColor(R.color.ys_color));
            ly_hy.setVisibility(View.GONE);
            tv_no_hy.setVisibility(View.VISIBLE);
        }else if(bean.getVip()==1){
            iv_hy.setBackground(getResources().getDrawable(R.mipmap.image_huiyuanzunxiang));
            tv_zunguihuiyuan.setTextColor(getResources().getColor(R.color.zunguihuiyuan_color));
            ly_hy.setVisibility(View.VISIBLE);
            tv_no_hy.setVisibility(View.GONE);
            tv_over_time.setText(bean.getEndTime());  //到期时间
            tvVipState.setText("立即续费");
        }else if(bean.getVip()==2){
            iv_hy.setBackground(getResources().getDrawable(R.mipmap.huiyuan_h));
            tv_zunguihuiyuan.setTextColor(getResources().getColor(R.color.ys_color));
            ly_hy.setVisibility(View.GONE);
            tv_no_hy.setVisibility(View.VISIBLE);
        }



        listener();
        // Both requests go out together and can return in either order; each has its own branch in
        // onSuccess.
        getVipPrice();
        initmembershipBeans();
    }

    private void initView() {
        tvVipState = findViewById(R.id.tvVipState);
        tv_zunguihuiyuan = findViewById(R.id.tv_zunguihuiyuan);
        ly_hy = findViewById(R.id.ly_hy);
        tv_over_time = findViewById(R.id.tv_over_time);
        tv_no_hy = findViewById(R.id.tv_no_hy);
        iv_hy = findViewById(R.id.iv_hy);
        src_hyt = findViewById(R.id.src_hyt);
        rv_tcxz = findViewById(R.id.rv_tcxz);
        rl_submit = findViewById(R.id.rl_submit);
        tv_pay_count = findViewById(R.id.tv_pay_count);
        tv_charge = findViewById(R.id.tv_charge);

        // The privilege list scrolls vertically, with 10 units of space above and below each row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //选择标签展示
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put("top_decoration", 10);
        spaces.put("bottom_decoration", 10);
        src_hyt.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaces));
        src_hyt.setLayoutManager(layoutManager);


        // Packages are laid out in a horizontal row. The adapter is created here so the 2006 reply
        // can add data to it later.
        LinearLayoutManager layoutManagerTC = new LinearLayoutManager(mContext);
        layoutManagerTC.setOrientation(LinearLayoutManager.HORIZONTAL);
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        rv_tcxz.addItemDecoration(decoration);
        rv_tcxz.setLayoutManager(layoutManagerTC);
        packpageSelectionAdapter = new PackpageSelectionAdapter(mContext);
        rv_tcxz.setAdapter(packpageSelectionAdapter);
    }



    private void listener() {
        packpageSelectionAdapter.setOnItemClickListener((itemView, position, data) -> {
            //处理单击事件
            selectItem(position, data);
        });

        rl_submit.setOnClickListener(v -> {
            // Blocks payment until a package has been chosen, either by a tap or by the default
            // pick in onSuccess.
            if (YJUtils.isBlankOrNull(priceNum)) {
                showToast("请选择 会员套餐 ！");
                return;
            }
            if (mPackpageSelectionBean == null) return;
            // The pay dialog gets the package amount as a string and reports the order number back
            // through paySuccess.
            PayDialogFragment.newInstance(5,
                    0,
                    String.valueOf(mPackpageSelectionBean.getPayMonery()))
                    .setOnNewPayListener(new OnNewPayListener() {
                        @Override
                        public void paySuccess(String orderNo,int payChannel) {
                            // vipId is the package id shifted to start at 0
                            int vipId = (mPackpageSelectionBean.getId() - 1) >= 0 ?
                                    (mPackpageSelectionBean.getId() - 1) : 0;
                            mBPayVip(mPackpageSelectionBean.getPayMonery(),vipId,orderNo);
                        }
                    })
                    .show(getSupportFragmentManager(), "x2");
        });
    }


    private String mType = "";

    /**
     * Shows a progress dialog until the reply arrives, then handles three outcomes. Code 99999
     * shows the response message, a false result shows the server message, and success updates the
     * badge, the stored user data and the caller.
     */
    final void  mBPayVip(int price,int vipId,String orderNo){
        startProgressDialog();
        Api.request().becomeVip(price,vipId,orderNo)
            .observe(this, responseResult -> {
                stopProgressDialog();
                if (responseResult.code == 99999){
                    ToastUtils.showShort(responseResult.msg);
                }else {
                    BaseRespon<BaseUserBean> baseRespon = responseResult.getBody();
                    if (!baseRespon.isResult()){
                        ToastUtils.showShort(baseRespon.getMessage());
                    }else {
                        BaseUserBean userBean = baseRespon.getData();
                        // A success without user data stops here, so nothing is saved and the
                        // screen stays open.
                        if (userBean == null) return;
                        //购买成功后更新用户信息
                        EventBus.getDefault().post(new EventBusModel(null,
                                1214, null));
                        Toast.makeText(mContext, "成功开通会员", Toast.LENGTH_SHORT).show();

                        iv_hy.setBackground(getResources().getDrawable(R.mipmap.image_huiyuanzunxiang));
                        iv_hy.setBackground(getResources().getDrawable(R.mipmap.image_huiyuanzunxiang));
                        tv_zunguihuiyuan.setTextColor(getResources().getColor(R.color.zunguihuiyuan_color));
                        ly_hy.setVisibility(View.VISIBLE);
                        tv_no_hy.setVisibility(View.GONE);
                        tv_over_time.setText(userBean.getEndTime());


                        //保存信息
                        yjp.saveUserBasicData(JSON.toJSONString(userBean));
                        yjp.saveUserToken(userBean.getToken());
                        yjp.saveUserSex(String.valueOf(userBean.getSex()));
                        yjp.saveUserId(String.valueOf(userBean.getId()));
                        yjp.saveUserPhotoId(String.valueOf(userBean.getPhotoId()));
                        // A caller that passes mType "01" gets the user-details refresh broadcast.
                        // Every other caller, including one that passed no extra, gets the
                        // member-recharge broadcast, and both paths close the screen.
                        if ("01".equals(mType)) {
                            Intent intent = new Intent();
                            intent.setAction("com.yunjin.panduola.user.details.refresh");
                            MemberActivity.this.sendBroadcast(intent);
                            MemberActivity.this.finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setAction("com.yunjin.panduola.refresh.member_rechange");
                            MemberActivity.this.sendBroadcast(intent);
                            MemberActivity.this.finish();
                        }
                    }
                }


            });
    }



    /**
     * Privilege list request, which sends the stored token as a bearer header. The 2021 branch of
     * onSuccess parses the reply.
     */
    private void initmembershipBeans() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("https://api.veil.example/veilServer/app/param/vipPrivilege")
                .build()
                .execute(new MyStringCallback(context, this, 2021));
    }



    /**
     * Package price request. The 2006 branch adds the packages to the adapter and then starts the
     * wallet request.
     */
    public void getVipPrice() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("https://api.veil.example/veilServer/app/param/vip")
                .build()
                .execute(new MyStringCallback(context, this, 2006));

    }

    /**
     * Wallet query through ServerHelper; its reply comes back to onSuccess with the given request
     * code.
     */
    private void showMyWallet(int request_code) {
        new ServerHelper(mContext, this).showMyWallet(request_code);
    }


    //选择套餐
    PackpageSelectionBean mPackpageSelectionBean = null;

    /**
     * Keeps the chosen bean and its amount for the submit handler, marks the position in the
     * adapter and redraws every item so the old highlight clears. Example: a package with
     * payMonery 300 shows "300M币" and sets priceNum to "300".
     */
    private void selectItem(int position, PackpageSelectionBean data) {
        // Null data leaves the previous selection untouched.
        if (data == null) {
            return;
        }
        mPackpageSelectionBean = data;
        packpageSelectionAdapter.setSelectedPosition(position);
        packpageSelectionAdapter.notifyDataSetChanged();
        tv_pay_count.setText(data.getPayMonery() + "M币");
        priceNum = String.valueOf(data.getPayMonery());
    }

    @Override
    public void onSuccess(String result, int request_code) {
        switch (request_code) {
            case 2021://获取会员权益列表
                // A parse failure is only logged, which leaves the privilege list without an
                // adapter.
                try {
                    List<MembershipBean> list =
                            JSON.parseArray(result, MembershipBean.class);
                    membershipAdapter = new MembershipAdapter(mContext, list);
                    src_hyt.setAdapter(membershipAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2006:
                List<PackpageSelectionBean> beanList =
                        GsonUtils.getInstance().fromJson(result,
                                new TypeToken<List<PackpageSelectionBean>>() {
                                }.getType());

                // The parsed list goes to the adapter before the default selection, so position 2
                // already exists when selectItem marks it.
                packpageSelectionAdapter.addData(beanList);

                // The wallet balance is only requested when validateInternet reports a connection.
                if (validateInternet()) {
                    showMyWallet(2003);
                }
                // the third package is selected by default
                if (beanList.isEmpty() || beanList.size() < 3) return;
                // Reached only with at least three packages. With fewer, nothing is preselected
                // and the user must tap one before paying.
                selectItem(2, beanList.get(2));
                break;
            case 2003:
                mShowWallet = GsonUtils.getInstance().fromJson(result,
                        ShowWallet.class);
                // A null parse result leaves the balance text unchanged.
                if (mShowWallet == null) {
                    break;
                }
                tv_charge.setText(mShowWallet.getGovernable() + "M币");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes explicitly after the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
