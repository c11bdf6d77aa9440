/*
 * Drives a user detail screen: each public method starts one API request, observes the response
 * against getOwner(), and hands the unpacked result to a UserDetailView. Most callbacks unwrap
 * through filterData and return quietly when it yields null. The payment, image-send and like
 * calls read the response code or body themselves. uploadImage chains into sendImg with the
 * uploaded id. getAppDetailParam both feeds the view and caches the parameters locally.
 */
package com.solnono.veil.moudle.business.index.function.userinfo.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.BlackUpdateBean;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.MarkUpdateBean;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.db.bean.UploadImageBean;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.db.bean.UserPhotoCheckBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.index.function.userinfo.view.UserDetailView;
import com.solnono.veil.moudle.business.index.indexPage.UserListFragment;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class UserDetailPresentder extends BasePresenter<UserDetailView> {
    /**
     * Log tag used by setBlackList.
     */
    private static final String TAG = "UserDetailPresentder";

    @Override
    protected void onCreate() {
        super.onCreate();
    }

   public  void autoLogin( String mDec ,String mVailIP,String mPhone, String mUserPhone, String password, String phone, String smsCode){
        // Sends the fixed version string "1.1.0" and a device label made of brand and release
        // joined by a dash, so brand "abc" with release "11" gives "abc-11". The result is only
        // null-checked, and nothing reaches the view.
        mApi.autoLogin(mDec,mVailIP,mPhone,mUserPhone,password, phone, smsCode,"1.1.0",
                Build.BRAND+"-"+ Build.VERSION.RELEASE).observe(getOwner(), response -> {
            BaseUserBean bean = filterData(response);
            if (bean == null){
                return;
            }
        });
   }
    public void getMyUserInfoById(String userId) {
        if (mView != null) {
            mView.loading();
        }
        mApi.getMyUserInfoById(userId).observe(getOwner(), response -> {
            BaseUserBean bean = filterData(response);
            if (bean == null) {
                return;
            }
            mView.showMyUserDetail(bean);
        });
    }

    public void getUserInfoById(String userId) {
        if (mView != null) {
            mView.loading();
        }
        // Same pattern as getMyUserInfoById, but it delivers a UserListBean for the given user to
        // showUserDetail.
        mApi.getUserInfoById(userId).observe(getOwner(), new Observer<ApiResponse<BaseRespon<UserListBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRespon<UserListBean>> baseRespon) {
                UserListBean bean = filterData(baseRespon);
                if (bean == null) {
                    return;
                }
                mView.showUserDetail(bean);
            }
        });
    }

    public void showOtherPhoto(String userId) {
        mApi.showOtherPhoto(userId).observe(getOwner(), response -> {
            List list = filterData(response);
            if (list == null) {
                return;
            }
            mView.showPhoto(list);
        });
    }

    public void getHisDynamic(String userId, int pageNum) {
        mApi.getHisDynamic(userId, pageNum).observe(getOwner(), response -> {
            // Unlike most callbacks here there is no null check, so isDynamic receives null when
            // filterData yields nothing. pageNum passes through unchanged for paging.
            List list = filterData(response);
            mView.isDynamic(list);
        });
    }

    public void getHisActive(String userId) {
        mApi.getHisActive(userId).observe(getOwner(), baseResponDynamicApiResponse -> {
            // Also forwards a possibly null bean, so isActive receives null on an empty result.
            DynamicBean bean = filterData(baseResponDynamicApiResponse);
            mView.isActive(bean);
        });
    }

    public void checkInfoLock(String userId) {
        mApi.checkInfoLock(userId).observe(getOwner(), response -> {
            UserPhotoCheckBean bean = filterData(response);
            if (bean == null) {
                return;
            }
            mView.showUserCheckPhoto(bean);
        });
    }

    public void setMark(String userId, String remark) {
        mApi.setMark(userId, remark).observe(getOwner(), baseRespon -> {
            MarkUpdateBean bean = filterData(baseRespon);
            if (bean == null) {
                return;
            }
            mView.showResultMark(bean);
        });
    }

    //支付聊天
    public void payChat(String userId, String money, String type) {
        // Of the two payment calls, only payChat toasts a success message before paySuccess.
        mApi.payChat(userId, money, type).observe(getOwner(), response -> {
            // A missing body toasts response.msg. A false result whose message equals "余额不足"
            // opens the pay-fail dialog, and any other message is toasted.
            BaseRespon data = response.getBody();
            if (data == null) {
                ToastUtils.showShort(response.msg);
                return;
            }
            if (data.isResult()) {
                ToastUtils.showShort("支付成功");
                mView.paySuccess();
            } else {
                String msg = data.getMessage();
                if ("余额不足".equals(msg)) {
                    mView.shownPayFailDialog(msg);
                } else {
                    ToastUtils.showShort(msg);
                }

            }
        });
    }

    public void sendImg(String userId, String imgId) {
        mApi.sendImg(userId, imgId).observe(getOwner(), response -> {
            // Code 99999 toasts the response message and returns before the body is read. A true
            // result unlocks the photo, and a false one ends without feedback.
            if (response.code == 99999) {
                ToastUtils.showShort(response.msg);
                return;
            }
            BaseRespon data = response.getBody();
            if (data.isResult()) {
                mView.unlockPhoto();
            }
        });
    }

    public void checkPhoto(String userId) {
        mApi.checkPhoto(userId).observe(getOwner(), baseResponUserPhotoCheckBeanApiResponse -> {
            UserPhotoCheckBean bean = filterData(baseResponUserPhotoCheckBeanApiResponse);
            if (bean == null) {
                return;
            }
            mView.checkPhotoPay(bean);
        });
    }

    public void toChatAct(String userId) {
        mApi.toChatAct(userId).observe(getOwner(), baseResponToChatActApiResponse -> {
            UserInfoBean bean = filterData(baseResponToChatActApiResponse);
            if (bean == null) {
                return;
            }
            mView.toChatAct(bean);
        });
    }

    public void payPhoto(String userId, String openPhotoId, String money) {
        mApi.payPhoto(userId, openPhotoId, money).observe(getOwner(), response -> {
            // Handles outcomes like payChat, except the early failure check is code 99999 rather
            // than a null body, and success shows no toast.
            if (response.code == 99999) {
                ToastUtils.showShort(response.msg);
                return;
            }
            BaseRespon data = response.getBody();
            if (data.isResult()) {
                mView.paySuccess();
            } else {
                String msg = data.getMessage();
                if ("余额不足".equals(msg)) {
                    mView.shownPayFailDialog(msg);
                } else {
                    ToastUtils.showShort(msg);
                }

            }
        });
    }

    public void getUserMoneryAdnPayMonery(int type) {
        // Forwards the chat price from the user's parameters together with the caller's type,
        // which passes through unchanged so the view can tell which action asked for it. Loading
        // is dismissed here only when the result is null.
        mView.loading();
        mApi.getUserParamInfo().observe(getOwner(), response -> {
            PersonalParamsBean bean = filterData(response);
            if (bean == null) {
                mView.dismiss();
                return;
            }
            mView.getUserMoneryAdnPayMonery(bean.getChatMoney(), type);
        });
    }

    public void setBlackList(String userId) {
        // The three log lines trace entry, an empty result and completion of the block request.
        Log.i(TAG, "setBlackList:进来了");
        mApi.setBlackList(userId).observe(getOwner(), response -> {
            BlackUpdateBean bean = filterData(response);
            if (bean == null) {
                Log.i(TAG, "setBlackList: 数据为空");
                return;
            }
            Log.i(TAG, "setBlackList: 请求完成");
            mView.setBlackList(bean);
        });
    }


    public void doLike(String userId) {
        mApi.doLike(userId).observe(getOwner(), response -> {
            // Code 99999 ends without any effect. Any non-null body posts an EventBus event
            // addressed to UserListFragment with code 1314, whether its result is true or false.
            // The view itself is not called.
            if (response.code == 99999) {
                return;
            }
            BaseRespon data = response.getBody();
            if (data != null) {
                EventBus.getDefault().post(new EventBusModel(UserListFragment.class, 1314, null));
            }

        });
    }

    public void uploadImage(MultipartBody.Part part, String type, String userId) {
        if (mView != null) {
            mView.loading();
        }
        // Upload and send run in sequence: the id from the upload response feeds sendImg, so
        // unlockPhoto is reached only when both requests succeed.
        mApi.uploadImage(part, type).observe(getOwner(), response -> {
            UploadImageBean bean = filterData(response);
            if (bean == null) {
                return;
            }
            sendImg(userId, bean.getId());
        });
    }

    //进入app详细页面开关的配置
    public void getAppDetailParam() {

        // The mishi string is parsed as JSON into AppDetailParam and reaches the view only when it
        // is non-empty. The whole bean is cached afterwards under MY_PARAM_INFO even when that
        // string is empty. A fastjson parse exception on malformed text would stop the callback
        // before the caching step.
        mApi.getUserParamInfo().observe(getOwner(), response -> {
            PersonalParamsBean bean = filterData(response);
            if (bean == null) {
                return;
            }
            String json = bean.getMishi();
            if (!TextUtils.isEmpty(json)) {
                AppDetailParam detailParam = JSON.parseObject(json, AppDetailParam.class);
                mView.getAppDetailParam(detailParam);
            }

            //将数据存储到本地   MY_PARAM_INFO  PersonalParamsBean
            MmkvUtils.getInstance().putObject("MY_PARAM_INFO", bean);

        });
    }
}
