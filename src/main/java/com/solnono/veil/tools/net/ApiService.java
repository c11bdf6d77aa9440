/*
 * Describes the app server's HTTP endpoints as a Retrofit interface; Api.request() returns the
 * generated implementation, and each relative path is resolved against the base URL configured
 * there. Every method is a POST, and every argument is sent as a URL query parameter except the
 * file part of uploadImage, so no other request carries a body. All methods but logoutTime return
 * LiveData of ApiResponse wrapping BaseRespon through LiveDataCallAdapterFactory; logoutTime
 * returns a plain Call that its caller must execute or enqueue itself.
 */
package com.solnono.veil.tools.net;

import androidx.lifecycle.LiveData;

import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BannerBean;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.BlackUpdateBean;
import com.solnono.veil.db.bean.ContactsEntity;
import com.solnono.veil.db.bean.CouponBean;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.EvaBean;
import com.solnono.veil.db.bean.FindClassificationBean;
import com.solnono.veil.db.bean.HistoryBillBean;
import com.solnono.veil.db.bean.InvitationMoneryBean;
import com.solnono.veil.db.bean.MarkUpdateBean;
import com.solnono.veil.db.bean.MembershipBean;
import com.solnono.veil.db.bean.PayInfoBean;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.db.bean.ReWardBean;
import com.solnono.veil.db.bean.ReleaseParamBean;
import com.solnono.veil.db.bean.ShareCodeBean;
import com.solnono.veil.db.bean.ShareRedBean;
import com.solnono.veil.db.bean.ShareRedMoneryNumBean;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.db.bean.TaskBean;
import com.solnono.veil.db.bean.TaskDoneBean;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.db.bean.UserPhotoCheckBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * 检查 照片是否邀请过 （照片权限检查）
     */
    @POST("app/home/detail/checkPhoto")
    LiveData<ApiResponse<BaseRespon<UserPhotoCheckBean>>> checkPhoto(
            @Query("id") String id);

    /**
     * 自动登录
     */
    @POST("app/user/login/autoLogin")
    LiveData<ApiResponse<BaseRespon<BaseUserBean>>> autoLogin(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("code") String code,
            @Query("ip") String ip,
            @Query("address") String address,
            @Query("province") String province,
            @Query("city") String city,
            @Query("version") String version,
            @Query("phone_model") String phone_model
    );

    @Multipart
    @POST("app/common/image/upload")
    LiveData<ApiResponse<BaseRespon<UploadImageBean>>> uploadImage(
            @Part MultipartBody.Part mFile,
            @Query("type") String type
    );

    /**
     * 用户上线接口
     */
    @POST("app/user/onlineTime/loginTime")
    LiveData<ApiResponse<BaseRespon>> loginTime();

    /**
     * 用户下线
     */
    @POST("app/user/onlineTime/logoutTime")
    Call<BaseRespon> logoutTime();

    /**
     * 获取首页列表数据
     */
    @POST("app/home/getHomeList")
    LiveData<ApiResponse<BaseRespon<List<UserListBean>>>> getHomeList(
            @Query("cityLat") String cityLat,
            @Query("cityLon") String cityLon,
            @Query("changeSex") String changeSex,
            @Query("type") String type,
            @Query("pageIndex") int pageIndex
    );


    /**
     * 获取用户信息
     */
    @POST("app/home/detail/getInfo")
    LiveData<ApiResponse<BaseRespon<UserListBean>>> getUserInfoById(
            @Query("id") String id
    );

    /**
     * 获取用户信息
     */
    @POST("app/home/detail/getInfo")
    LiveData<ApiResponse<BaseRespon<BaseUserBean>>> getMyUserInfoById(
            @Query("id") String id
    );


    /**
     * 获取用户动态信息
     */
    @POST("app/home/detail/getHisDynamic")
    LiveData<ApiResponse<BaseRespon<List<DynamicBean>>>> getHisDynamic(
            @Query("id") String id,
            @Query("pageIndex") int pageIndex
    );

    /**
     * 获取用户最新的动态
     */
    @POST("app/home/detail/getHisActive")
    LiveData<ApiResponse<BaseRespon<DynamicBean>>> getHisActive(
            @Query("id") String id
    );

    /**
     * 用户打赏列表
     */
    @POST("app/home/detail/payList")
    LiveData<ApiResponse<BaseRespon<List<ReWardBean>>>> getGiveMoneryList(
    );


    /**
     * 用户评价
     */
    @POST("app/home/detail/evaluate")
    LiveData<ApiResponse<BaseRespon>> evaluate(
            @Query("id") String id,
            @Query("type") String type
    );


    /**
     * 用户评价列表
     */
    @POST("app/home/detail/evaluateList")
    LiveData<ApiResponse<BaseRespon<List<EvaBean>>>> evaluateList(
            @Query("id") String id
    );


    /**
     * 点赞取消点赞
     */
    @POST("app/home/detail/doLike")
    LiveData<ApiResponse<BaseRespon>> doLike(
            @Query("id") String id
    );

    /**
     * 用户邀请
     */
    @POST("app/home/detail/invite")
    LiveData<ApiResponse<BaseRespon>> submitInvitation(
            @Query("id") String id,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("images") String images,
            @Query("money") String money,
            @Query("address") String address,
            @Query("inviteTime") String inviteTime,
            @Query("payNo") String payNo
    );

    /**
     * 打赏
     */
    @POST("app/home/detail/payPhoto")
    LiveData<ApiResponse<BaseRespon>> payPhoto(
            @Query("id") String id,
            @Query("type") String type,
            @Query("money") String money
    );


    /**
     * 给用户设置备注
     */
    @POST("app/home/detail/setMark")
    LiveData<ApiResponse<BaseRespon<MarkUpdateBean>>> setMark(
            @Query("id") String id,
            @Query("mark") String mark
    );

    /**
     * 发现分类列表
     */
    @POST("app/find/dynamic/showType")
    LiveData<ApiResponse<BaseRespon<ArrayList<FindClassificationBean>>>> showType();

    /**
     * 提交发布数据
     */
    @POST("app/find/dynamic/postNews")
    LiveData<ApiResponse<BaseRespon<TaskDoneBean>>> submitFrom(
            @Query("content") String content,
            @Query("dynamicTypeId") String dynamicTypeId,
            @Query("images") String images,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("activeDay") String activeDay,
            @Query("objectType") String objectType,
            @Query("activeTime") String activeTime,
            @Query("isComment") String isComment,
            @Query("isLike") String isLike,
            @Query("isHomosexual") String isHomosexual,
            @Query("type") String type,
            @Query("address") String address
    );


    /**
     * 上传通讯录数据
     */
    @POST("app/chat/processing/upload")
    LiveData<ApiResponse<BaseRespon>> uploadContacts(
            @Query("data") String data
    );

    /**
     * 获取用户聊天通讯录数据
     */
    @POST("app/chat/processing/get")
    LiveData<ApiResponse<BaseRespon<List<ContactsEntity>>>> getNetContacts();


    /**
     * 发送图片
     */
    @POST("app/home/detail/sendImg")
    LiveData<ApiResponse<BaseRespon>> sendImg(
            @Query("id") String id,
            @Query("imgId") String imgId
    );

    /**
     * 发送邀请的支付费用 （用户聊天）
     */
    @POST("app/home/detail/payChat")
    LiveData<ApiResponse<BaseRespon>> payChat(
            @Query("id") String id,
            @Query("type") String type,
            @Query("payNo") String payNo
    );


    /**
     * 跳转聊天界面
     */
    @POST("app/home/detail/getChatInfo")
    LiveData<ApiResponse<BaseRespon<UserInfoBean>>> toChatAct(
            @Query("id") String id
    );

    /**
     * 获取动态数据
     */
    @POST("app/find/show/showOneActive")
    LiveData<ApiResponse<BaseRespon<DynamicBean>>> lookActiveAndDynam(
            @Query("dynamicId") int id
    );

    /**
     * 获取支付流水号
     */
    @POST("app/pay/getPayNo")
    LiveData<ApiResponse<BaseRespon<String>>> getPayNo();


    /**
     * 获取支付信息
     */
    @POST("app/pay/payProduct")
    LiveData<ApiResponse<BaseRespon<PayInfoBean>>> payProduct(
                                                                @Query("channelType") int channelType,//支付渠道
                                                                @Query("payNo") String payNo,//支付流水号
                                                                @Query("payType") int payType,
                                                                @Query("id") int id, //充值档 id
                                                                @Query("money") String money, //金额
                                                                @Query("couponId") int couponId //优惠券id
    );

    /**
     * 获取支付信息
     */
    @POST("app/pay/payProduct")
    LiveData<ApiResponse<BaseRespon<PayInfoBean>>> payProduct2(
            @Query("channelType") int channelType,//支付渠道
            @Query("payNo") String payNo,//支付流水号
            @Query("payType") int payType,
            @Query("mId") int mId, //vip档 id
            @Query("couponId") int couponId //优惠券id
    );

    /**
     * 查询 支付结果
     *
     * @param channelType 支付渠道
     * @param payNo       支付流水号
     * @param queryType   查询类型
     */
    @POST("app/pay/queryOrderState")
    LiveData<ApiResponse<BaseRespon<PayInfoBean>>> queryOrderState(
            @Query("channelType") int channelType,
            @Query("payNo") String payNo,
            @Query("queryType") int queryType
    );


    /**
     * 开通 会员
     */
    @POST("app/perCenter/vip/becomeVip")
    LiveData<ApiResponse<BaseRespon<BaseUserBean>>> becomeVip(
            @Query("money") int money,
            @Query("month") int month,
            @Query("payNo") String payNo
    );


    /**
     * 锁定详情中的权限检查
     */
    @POST("app/home/detail/checkInfoLock")
    LiveData<ApiResponse<BaseRespon<UserPhotoCheckBean>>> checkInfoLock(
            @Query("id") String id
    );


    /**
     * 看页面需要的数据
     */
    @POST("app/param/detail")
    LiveData<ApiResponse<BaseRespon<AppDetailParam>>> getAppDetailParam();


    /**
     * 拉黑用户
     */
    @POST("app/home/detail/setBlackList")
    LiveData<ApiResponse<BaseRespon<BlackUpdateBean>>> setBlackList(
            @Query("id") String id
    );


    /**
     * 获取app 发布需要的参数
     */
    @POST("app/param/find")
    LiveData<ApiResponse<BaseRespon<ReleaseParamBean>>> getReleaseParam();


    /**
     * 获取用户提示参数
     */
    @POST("app/param/prompt")
    LiveData<ApiResponse<BaseRespon<PersonalParamsBean>>> getUserParamInfo();


    /**
     * 通知看点内容完成
     */
    @POST("app/perCenter/personal/complete")
    LiveData<ApiResponse<BaseRespon>> complete(
            @Query("recordId") String recordId
    );


    /**
     * 获取邀请奖励规则 （邀请页面）
     */
    @POST("app/param/inviteRewardsParam")
    LiveData<ApiResponse<BaseRespon<ShareRedBean>>> getShareRedBean();

    /**
     * 获取邀请奖励列表（邀请页面）
     */
    @POST("app/param/inviteRewards")
    LiveData<ApiResponse<BaseRespon<List<ShareRedMoneryNumBean>>>> getShareRedList(
            @Query("sex") int sex
    );

    /**
     * 领取奖励
     */
    @POST("app/perCenter/personal/getAward")
    LiveData<ApiResponse<BaseRespon>> getAward(
            @Query("inviteRewardId") int inviteRewardId,
            @Query("type") int type
    );


    /**
     * 我的邀请奖励
     */
    @POST("app/perCenter/personal/inviteEarnings")
    LiveData<ApiResponse<BaseRespon<List<InvitationMoneryBean>>>> inviteEarnings(
            @Query("pageIndex") int pageIndex
    );

    /**
     * 我的 邀请码
     */
    @POST("app/perCenter/personal/getCode")
    LiveData<ApiResponse<BaseRespon<ShareCodeBean>>> getShareCode();


    /**
     * 我的 任务列表
     */
    @POST("app/perCenter/personal/taskList")
    LiveData<ApiResponse<BaseRespon<List<TaskBean>>>> getTasks();


    /**
     * 我的 历史账单
     */
    @POST("app/perCenter/wallet/historyBill")
    LiveData<ApiResponse<BaseRespon<List<HistoryBillBean>>>> getHistoryBill(
            @Query("pageIndex") int pageIndex
    );


    /**
     * 查看 照片
     */
    @POST("app/perCenter/photo/showOtherPhoto")
    LiveData<ApiResponse<BaseRespon<List<PhotoBean>>>> showOtherPhoto(
            @Query("userId") String userId
    );

    /**
     * 请求banner广告
     */
    @POST("app/param/banner")
    LiveData<ApiResponse<BaseRespon<ArrayList<BannerBean>>>> showBanner();


    /**
     * 领取优惠券
     */
    @POST("app/user/coupon/getCoupon")
    LiveData<ApiResponse<BaseRespon>> getCoupon(
            @Query("couponId") int couponId,
            @Query("sysId") int sysId
    );

    /**
     * 我的 钱包
     */
    @POST("app/perCenter/wallet/showMyWallet")
    LiveData<ApiResponse<BaseRespon<ShowWallet>>> getMyWallet();

    /**
     * 将 金币 转 人民币
     */
    @POST("app/pay/convertRMB")
    LiveData<ApiResponse<BaseRespon<Double>>> convertRMB(
            @Query("mCoin") String mCoin,
            @Query("rmb") String rmb,
            @Query("couponId") int couponId,
            @Query("way") int way
    );


    /**
     * 获取 支付渠道 优惠券
     */
    @POST("app/user/coupon/payCoupon")
    LiveData<ApiResponse<BaseRespon<List<CouponBean>>>> getCoupons(
            @Query("way") int way
    );

    /**
     * 查询 我的优惠券
     */
    @POST("app/user/coupon/queryCoupons")
    LiveData<ApiResponse<BaseRespon<List<CouponBean>>>> queryCoupons(
            @Query("userId") int userId
    );


    /**
     * 查看 看点照片
     */
    @POST("app/perCenter/photo/window")
    LiveData<ApiResponse<BaseRespon<TaskDoneBean>>> checkPhotoTask();


    /**
     * 获取不同 界面的 协议 界面
     */
    @POST("app/param/getText")
    LiveData<ApiResponse<BaseRespon<String>>> getAgreementUrl(
            @Query("type") int type
    );


    /**
     * 更改用户的手机
     */
    @POST("app/user/private/setMobile")
    LiveData<ApiResponse<BaseRespon<BaseUserBean>>> setMobile(
            @Query("mobile") String mobile,
            @Query("validCode") String validCode
    );

    /**
     * 获取 会员 权限参数
     */
    @POST("app/param/vipPrivilege")
    LiveData<ApiResponse<BaseRespon<List<MembershipBean>>>> vipPrivilege();

    /**
     * 发送绑定手机短信验证码
     */
    @POST("app/setting/forgetpwd/sendBindCode")
    LiveData<ApiResponse<BaseRespon>> sendBindCode(
            @Query("mobile") String mobile
    );
}
