package com.solnono.veil.moudle.business.index.function.userinfo.view;

import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.BlackUpdateBean;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.MarkUpdateBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.db.bean.UserPhotoCheckBean;
import com.solnono.veil.global.baseActivity.BaseView;

import java.util.List;

/**
 * 用户详情页面的回调，由 UserDetailPresentder 调用。
 */
public interface UserDetailView extends BaseView {

    /**
     * 查看的用户信息
     */
    void showUserDetail(UserListBean userBean);

    /**
     * 自己的用户信息
     */
    void showMyUserDetail(BaseUserBean baseUserBean);

    /**
     * 相册
     */
    void showPhoto(List<PhotoBean> photos);

    /**
     * 他的动态，列表可能为 null
     */
    void isDynamic(List<DynamicBean> list);

    /**
     * 他的最新活动，可能为 null
     */
    void isActive(DynamicBean data);

    /**
     * 资料锁的解锁状态
     */
    void showUserCheckPhoto(UserPhotoCheckBean bean);

    /**
     * 付费相册的解锁状态
     */
    void checkPhotoPay(UserPhotoCheckBean bean);

    /**
     * 备注修改结果
     */
    void showResultMark(MarkUpdateBean bean);

    /**
     * 私聊前查询到的聊天信息
     */
    void toChatAct(UserInfoBean bean);

    /**
     * 支付成功
     */
    void paySuccess();

    /**
     * 余额不足
     */
    void shownPayFailDialog(String msg);

    /**
     * 发送照片成功
     */
    void unlockPhoto();

    /**
     * 聊天价格与付费类型（6 私聊，7 社交账号，8 相册）
     */
    void getUserMoneryAdnPayMonery(String haveMoney, int type);

    /**
     * 加入黑名单结果
     */
    void setBlackList(BlackUpdateBean updateBean);

    /**
     * 详情页开关配置
     */
    void getAppDetailParam(AppDetailParam paramBean);
}
