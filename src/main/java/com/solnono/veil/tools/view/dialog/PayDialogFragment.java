/*
 * Bottom-sheet dialog that lets the user pay an amount (monery) for a given payType and item id
 * through Alipay (channelType 1), WeChat Pay (2) or an in-app wallet (3), optionally with a
 * coupon. onViewCreated reads the arguments, then asks the server for the converted price, the
 * wallet balance and the coupon list, and each coupon tap re-quotes the price through convertRMB.
 * Tapping pay requests an order number (payNo), then payment info for it, and then either hands
 * that info to the Alipay or WeChat SDK or queries the order state directly. The wallet channel
 * skips these requests and calls payResult at once. A successful order-state query, reached from
 * the Alipay handler, from EventBus events or directly, ends in payResult, which dismisses and
 * notifies the OnNewPayListener. Every network call is LiveData observed with the view lifecycle,
 * so results that arrive after the view is destroyed are not delivered.
 */
package com.solnono.veil.tools.view.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solnono.veil.R;
import com.solnono.veil.databinding.DialogPayFragmentBinding;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.CouponBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.PayInfoBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.moudle.business.mine.function.PayResult;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.interfaceListener.OnNewPayListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.solnono.veil.tools.view.dialog.adapter.CouponAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <功能描述>支付选项Dialog
 */
public class PayDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String TAG = "PayDialogFragment";
    /**
     * Message.what tag the Alipay worker thread uses to hand its result to handler; handleMessage
     * ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 3;
    private DialogPayFragmentBinding binding;

    /***消息支付*/
    public static final int PAY_CHAT = 1;
    /***私密图片购买*/
    public static final int PAY_READ_IMAGE = 2;
    /***图库查看支付*/
    public static final int PAY_GALLERY = 3;
    /***约会购买VIP*/
    public static final int PAY_YUE_HUI = 4;
    /***购买会员*/
    public static final int PAY_VIP = 5;
    /***参加活动*/
    public static final int PAY_ACTIVITY = 6;
    /***余额充值*/
    public static final int PAY_CHONG_ZHI = 7;

    /**
     * One of the PAY_ constants; PAY_CHONG_ZHI (recharge) changes which amount argument convertRMB
     * fills, hides the wallet option and selects payProduct2 over payProduct.
     */
    private int payType;
    /**
     * 1 for Alipay, 2 for WeChat, 3 for wallet, set only by the radio group listener; it picks the
     * branch in onClick and getPayInfo and is passed to the order-state query.
     */
    private int channelType;
    private int id;
    /**
     * Amount as passed in, kept as a string; it is shown as-is for the wallet option, compared
     * with the wallet balance and sent to convertRMB and payProduct.
     */
    private String monery;
    /**
     * Order number from getPayNo; it stays null until an order request succeeds, and onEvent
     * ignores events while it is empty.
     */
    private String payNo;

    /**
     * Coupons from getpayCoupon, null until they load; the radio listener re-shows the list for
     * Alipay or WeChat only when this is non-empty.
     */
    private List<CouponBean> beans;
    /**
     * Id of the chosen coupon, 0 when none is chosen; it is sent with convertRMB and with the
     * order request.
     */
    private int mCouponId;
    private OnNewPayListener onNewPayListener;
    /**
     * Price converted by the server, or parsed from monery for a recharge; it is shown for the
     * Alipay and WeChat options.
     */
    private double mRmb;

    /**
     * The values go into the argument bundle rather than fields, so they are restored if the
     * system recreates the fragment; onViewCreated reads them back.
     */
    public static PayDialogFragment newInstance(int payType, int id, String monery) {
        Bundle bundle = new Bundle();
        PayDialogFragment dialogFragment = new PayDialogFragment();
        bundle.putInt("payType", payType);
        bundle.putInt("id", id);
        bundle.putString("monery", monery);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Returns this so the call can be chained after newInstance; without a listener payResult does
     * nothing, not even dismiss.
     */
    public PayDialogFragment setOnNewPayListener(OnNewPayListener onNewPayListener){
        this.onNewPayListener = onNewPayListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why the bottom-sheet theme is
        // applied here.
        setStyle(STYLE_NORMAL, R.style.mBottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPayFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The work is posted so it runs after the view sits inside the sheet container, whose
        // CoordinatorLayout params hold the BottomSheetBehavior; STATE_EXPANDED shows the whole
        // sheet instead of the peek height.
        View view = getView();
        //展开底部弹窗
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no amount or type, so the dialog closes before registering
        // with EventBus.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        // This registration is paired with the unregister in onDestroyView; onEvent only acts once
        // payNo is set.
        EventBus.getDefault().register(this);
        payType = getArguments().getInt("payType");
        id = getArguments().getInt("id");
        monery = getArguments().getString("monery", "0");
        binding.tvGoPay.setOnClickListener(this);
        binding.tvPayMonery.setText(getString(R.string.share_type_monery, monery));
        // The listener is installed before aliPay.setChecked below, so the initial selection also
        // runs through it and sets channelType to 1; mRmb is still 0.0 then, so the label shows
        // 0.0 until a real price arrives.
        binding.payGroup.setOnCheckedChangeListener((radioGroup, i)->{
            switch (i){
                case R.id.wxPay: {
                    binding.tvPayMonery.setText(getString(R.string.share_type_monery_rmb, String.valueOf(mRmb)));
                    channelType = 2;
                    if(beans != null && !beans.isEmpty()){
                        binding.mRecycleView.setVisibility(View.VISIBLE);
                    }
                }
                break;
                case R.id.aliPay: {
                    binding.tvPayMonery.setText(getString(R.string.share_type_monery_rmb, String.valueOf(mRmb)));
                    channelType = 1;
                    if(beans != null && !beans.isEmpty()){
                        binding.mRecycleView.setVisibility(View.VISIBLE);
                    }
                }
                break;
                // The wallet pays the original monery, so the coupon list is hidden; mCouponId
                // keeps its value, but the wallet path in onClick never sends it.
                case R.id.msPay:{
                    binding.tvPayMonery.setText(getString(R.string.share_type_monery_mb, monery));
                    channelType = 3;
                    binding.mRecycleView.setVisibility(View.GONE);
                }
                break;
            }
        });
        binding.aliPay.setChecked(true);
        // A recharge has no server conversion: mRmb is parsed straight from monery, which must
        // then be a valid number (for example "30" gives 30.0), and the wallet option is hidden.
        // Other types fetch the converted price with no coupon, and the wallet balance.
        if(payType == PAY_CHONG_ZHI){
            mRmb = Double.parseDouble(monery);
            binding.msPay.setVisibility(View.GONE);
            binding.tvPayMonery.setText(getString(R.string.share_type_monery_rmb, String.valueOf(mRmb)));
        }else{
            convertRMB(0);
            getMyWallet();
        }
        // Coupons are loaded for every pay type, recharge included.
        getpayCoupon();
    }

    /**
     * Asks the server to price the payment with the given coupon (0 for none). For a recharge the
     * amount goes in the second amount argument and the first is "0"; otherwise it is the reverse.
     * On success mRmb and the label are replaced; on failure the label keeps its old value and a
     * toast shows the message.
     */
    private void convertRMB(int couponId){
        Api.request().convertRMB(payType == PAY_CHONG_ZHI ? "0" : monery,payType == PAY_CHONG_ZHI
        ? monery : "0", couponId, payType)
                .observe(getViewLifecycleOwner(), response->{
                    // A response code of 99999 is handled here and in every other request of this
                    // class by showing response.msg and stopping before getBody is read.
                    if(response.code == 99999){
                        ToastUtils.showShort(response.msg);
                        return;
                    }
                    BaseRespon<Double> respon = response.getBody();
                    if(respon.isResult()){
                        mRmb = respon.getData();
                        binding.tvPayMonery.setText(getString(R.string.share_type_monery_rmb, String.valueOf(mRmb)));
                    }else{
                        ToastUtils.showShort(respon.getMessage());
                    }
                });
    }

    /**
     * Writes the wallet balance onto the wallet option and disables the option when monery is
     * larger. Example: monery "50" with a balance of 30 greys it out and disables it. The
     * comparison is skipped when StringUtil.isInteger rejects monery.
     */
    private void getMyWallet(){
        Api.request().getMyWallet()
                .observe(getViewLifecycleOwner(), response ->{
                    if(response.code == 99999){
                        ToastUtils.showShort(response.msg);
                        return;
                    }
                    BaseRespon<ShowWallet> respon = response.getBody();
                    if(respon.isResult()){
                        int wallet = respon.getData().getGovernable();
                        binding.msPay.setText("钱包支付 (余额:" + wallet + "M币)");
                        if(StringUtil.isInteger(monery)){
                            if(Integer.parseInt(monery) > wallet){
                                binding.msPay.setTextColor(ContextCompat.getColor(getContext(),R.color.color_CCCCCC));
                                binding.msPay.setEnabled(false);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the coupons for this payType and, when there are any, sets up the list with a
     * CouponAdapter. Tapping the selected coupon again clears the choice (mCouponId 0, position
     * -1), and tapping another selects it; either way the price is re-quoted through convertRMB.
     */
    private void getpayCoupon(){
            Api.request().getCoupons(payType)
                    .observe(getViewLifecycleOwner(), response ->{
                        if(response.code == 99999){
                            ToastUtils.showShort(response.msg);
                            return;
                        }
                        BaseRespon<List<CouponBean>> respon = response.getBody();
                        if(!respon.isResult()) return;
                        beans = respon.getData();
                        if(beans == null || beans.isEmpty()) return;
                        binding.mRecycleView.setVisibility(View.VISIBLE);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        binding.mRecycleView.setLayoutManager(mLayoutManager);
                        binding.mRecycleView.setHasFixedSize(true);
                        binding.mRecycleView.addItemDecoration(new InDividerItemDecoration(getContext()));
                        CouponAdapter couponAdapter = new CouponAdapter(getContext(), beans);
                        binding.mRecycleView.setAdapter(couponAdapter);
                        couponAdapter.setOnSelectCouponListener((bean, position)->{
                            if(couponAdapter.getSelectPosition() == position){
                                mCouponId = 0;
                                couponAdapter.resetPosition(-1);
                            }else{
                                couponAdapter.setSelectPosition(position);
                                mCouponId = bean.getId();
                            }
                            convertRMB(mCouponId);
                        });
                    });
    }

    @Override
    public void onClick(View v) {
        // Alipay goes straight to getPayNo, and WeChat does so only if its package is installed.
        // The wallet channel, or any other value, skips the order requests and calls payResult
        // directly.
        switch (v.getId()){
            case R.id.tvGoPay:{
                switch (channelType){
                    case 1:{
                        getPayNo();
                    }
                    break;
                    case 2:{
                        if (isWeixinAvilible(getContext())) {
                            getPayNo();
                        }else{
                            ToastUtils.showShort("请先安装微信");
                        }
                    }
                    break;
                    default:{
                        payResult();
                    }
                    break;
                }
            }
            break;
        }
    }

    /***获取订单号*/
    private void getPayNo(){
        // The loading overlay stays up through the order, payment-info and order-state requests,
        // and each failure branch along the way hides it again. A recharge uses payProduct2
        // without monery; other types send monery to payProduct. Both send the current coupon id.
        binding.viewLoading.setVisibility(View.VISIBLE);
        Api.request().getPayNo()
                .observe(getViewLifecycleOwner(), response ->{
                    if(response.code == 99999){
                        binding.viewLoading.setVisibility(View.INVISIBLE);
                        ToastUtils.showShort(response.msg);
                        return;
                    }
                    BaseRespon<String> respon = response.getBody();
                    if(respon.isResult()){
                        payNo = respon.getData();
                        if(TextUtils.isEmpty(payNo)) return;
                        if(payType == PAY_CHONG_ZHI){//充值
                            getPayInfo( Api.request().payProduct2(channelType, payNo, payType, id, mCouponId));
                        }else{
                            getPayInfo( Api.request().payProduct(channelType, payNo, payType, id, monery, mCouponId));
                        }
                    }else{
                        binding.viewLoading.setVisibility(View.INVISIBLE);
                        ToastUtils.showShort(respon.getMessage());
                    }
                });
    }

    /***获取支付信息*/
    private void getPayInfo(LiveData<ApiResponse<BaseRespon<PayInfoBean>>> liveData){
        // A third-party app is needed when the result is positive or an open URL or app id is
        // present; channelType then picks Alipay, which gets openUrl as its order string, or
        // WeChat, which gets the whole bean. If none of the three is present, the order state is
        // queried at once.
        liveData
                .observe(getViewLifecycleOwner(), response ->{
                    if(response.code == 99999){
                        ToastUtils.showShort(response.msg);
                        binding.viewLoading.setVisibility(View.INVISIBLE);
                        return;
                    }
                    BaseRespon<PayInfoBean> respon = response.getBody();
                    if(respon.isResult()){
                        PayInfoBean payInfoBean = respon.getData();
                        if(payInfoBean == null) return;
                        /***需要调起第三方支付*/
                        if(payInfoBean.getResult() > 0 || !TextUtils.isEmpty(payInfoBean.getOpenUrl()) ||
                                !TextUtils.isEmpty(payInfoBean.getAppid())) {
                            if (channelType == 1) {
                                subAliOrder(payInfoBean.getOpenUrl());
                            } else if (channelType == 2) {
                                subWXOrder(payInfoBean);
                            }
                        }else{
                            getOrderState();
                        }
                    }else{
                        binding.viewLoading.setVisibility(View.INVISIBLE);
                        ToastUtils.showShort(respon.getMessage());
                    }
                });
    }

    /**
     * Copies the signed prepay fields from the server into a WeChat PayReq, registers the app id
     * given by the server and sends the request. Nothing here waits for the outcome; for channel 2
     * the only path back to getOrderState in this class is onEvent.
     */
    public  void subWXOrder(PayInfoBean bean){
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        req.extData = "app data"; // optional
        //在支付之前，先调用IWXAPI.registerApp将应用注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), bean.getAppid(), true);
        api.registerApp(bean.getAppid());
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map is
     * posted to handler instead of touching the views from that thread.
     */
    public void subAliOrder(String payData){
        Runnable payRunnable = ()->{
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(payData, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this fragment, so
     * handleMessage runs on that thread and may update binding.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.e("PayResult", msg.obj.toString());
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getOrderState();
                    } else {
                        // On any status other than success the overlay is hidden and a failure
                        // toast shown, yet the order state is still queried, so the server's
                        // answer decides whether payResult runs.
                        binding.viewLoading.setVisibility(View.INVISIBLE);
                        ToastUtils.showShort("支付失败");
                        getOrderState();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /***查询订单状态*/
    private void getOrderState(){
        // Asks the server for the state of payNo on the current channel. On success payResult runs
        // without hiding the overlay, because the dialog is dismissed there when a listener is
        // set.
        Api.request().queryOrderState(channelType, payNo, 1)
                .observe(getViewLifecycleOwner(), response ->{
                    if(response.code == 99999){
                        ToastUtils.showShort(response.msg);
                        binding.viewLoading.setVisibility(View.INVISIBLE);
                        return;
                    }
                    BaseRespon<PayInfoBean> result = response.getBody();
                    if (result.isResult()) {
                        payResult();
                    }else {
                        binding.viewLoading.setVisibility(View.INVISIBLE);
                        ToastUtils.showShort(result.getMessage());
                    }
                });
    }

    /***成功刷新*/
    private void payResult(){
        // Dismiss comes before the callback; with no listener the dialog stays open.
        if(onNewPayListener != null){
            dismiss();
            onNewPayListener.paySuccess(payNo, payType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Actions 1226 and 1227 trigger an order-state query; other actions,
     * and any event that arrives before an order number exists, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel model) {
        if (TextUtils.isEmpty(payNo)) return;
        switch (model.getAction()) {
            case 1226:
            case 1227: {
                getOrderState();
            }
            break;
        }
    }

    /**
     * Checks whether any activity can handle the alipays scheme URI; resolveActivity returns null
     * when none can.
     */
    public boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans all installed packages for the WeChat package name and returns false when the list
        // is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equals("com.tencent.mm")){
                    return true;
                }
            }
        }
        return false;
    }

}
