package com.solnono.veil.moudle.business.index.function.userinfo;

/**
 * 用户资料页点击事件：
 */
public @interface ClickTypeAction {
    //黑名单
    int ACTION_HEI_MING_DAN = 1;
    //举报
    int ACTION_JU_BAO = 2;
    //备注
    int ACTION_BEI_ZHU = 3;
    //喜欢
    int ACTION_LIKE = 4;
    //评价
    int ACTION_EVALU = 5;
    //支付聊天
    int PAY_MONERY_CHAT = 10;
    //支付看照片
    int PAY_MONERY_PHOTO = 12;
    //支付看私密活动
    int PAY_MONERY_ACTIVITY = 14;
    //vip免费聊天
    int PAY_PRIVILEGES_CHAT=9;
    //vip免费看照片
    int PAY_PRIVILEGES_PHOTO =11  ;
    //vip免费看活动
    int PAY_PRIVILEGES_ACTIVITY =13  ;

    //领取聊天币
    int GET_CHAT_MONERY = 6;
    //领取照片币
    int GET_SHE_PHOTO_MONERY = 8;
    //领取奢侈币
    int GET_SHE_JIAO_MONERY = 7;
}
