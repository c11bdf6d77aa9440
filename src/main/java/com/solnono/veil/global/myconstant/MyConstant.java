/*
 * Central holder of constants: a few literal names, a folder path worked out at start-up, page
 * addresses, and two families of int codes. The 返回码 block gives each server call its own number
 * from 1001 to 1092, and the 标记码 and SIGN_ codes fill 2001 to 2023, with a few outliers outside
 * both blocks. Every int and literal String field here is a compile-time constant, so other
 * classes have the value copied in when they are compiled and reading it does not load this class.
 * Only PATH and SAVE_SOUND_PATH are computed at run time, when the class is first initialised.
 */
package com.solnono.veil.global.myconstant;

import com.solnono.veil.tools.auxTools.YJUtils;

public class MyConstant {

    public static final int ALARM_REPEAT_INTERVAL = 10;                                               //闹钟重复时间间隔
    public static final String STARTUP_ACTION_NAME = "alwayson_startup_action_name";
    public static final String SHAREDPREF_APP_STRING = "com.yunjin.panduola.sharedpref";
    public static final String SHAREDPREF_RUNNINGTIMECOUNT_STRING = "com.yunjin.panduola.runningtimecount";
    /**
     * Built once, when the class initialises, by appending "/mishi" to whatever
     * YJUtils.getExtPath() returns at that moment; later changes to that result are not picked up.
     * Because it is not a compile-time constant, reading it forces this class to load and runs
     * getExtPath().
     */
    public static final String PATH = YJUtils.getExtPath() + "/mishi";                                //创建文件夹的路径
    /**
     * Derived from PATH, so it follows it; for example, if getExtPath() returned "/sd", PATH would
     * be "/sd/mishi" and this would be "/sd/mishi/sounds".
     */
    public static final String SAVE_SOUND_PATH = PATH + "/sounds";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";                                          //微信id


    //返回码----------------------------------------
    public static final int APP_USER_REGISTER_CODE = 1001;                                            //请求验证码接口
    /**
     * Codes in this block rise by one from 1001 to 1092, with 10144 the only exception. A new code
     * that reuses a listed value cannot be told apart from it wherever codes are compared.
     */
    public static final int APP_USER_REGISTER = 1002;                                                 //注册接口
    public static final int APP_USER_REGISTER_SUMMITHEAD = 1003;                                      //提交头像
    public static final int APP_USER_REGISTER_BASICDATA = 1004;                                       //注册提供基础数据
    public static final int APP_USER_LOGIN = 1005;                                                    //登陆
    public static final int APP_USER_LOGIN_AUTO = 1006;                                               //第一次点击个人按钮登陆
    public static final int APP_USER_FORGET = 1007;                                                   //  忘记密码：找回密码
    public static final int APP_LOGIN_TIME = 1008;                                                    //  登陆时长接口
    public static final int APP_USER_FORGET_CODE = 1009;                                              //  忘记密码 获取验证码
    public static final int APP_OUT_TIME = 1010;                                                      //  退出登陆
    public static final int APP_INDEX_USER_LIST = 1011;                                               //  获取卡片用户列表
    public static final int APP_INDEX_USER_LIKE = 1012;                                               //  点赞接口
    public static final int APP_PERSON_USER_PHOTO = 1013;                                             //返回该用户未解锁所有相册的message返回至start
    public static final int APP_PERSON_ADD_PHOTO = 1014;                                              //返回发送消息的请求码给AddPhoto页面
    /**
     * Breaks the sequence: it is 1014 with a 4 appended, so it stays distinct from
     * APP_PERSON_ADD_PHOTO (1014) and from APP_SHOWN_PHOTO (1015) while sitting between them in
     * the source.
     */
    public static final int APP_PERSON_ADD_PHOTO_END = 10144;                                         //网络请求
    public static final int APP_SHOWN_PHOTO = 1015;                                                   //解锁相册

    /**
     * Fire, charge and delete album codes take 1016 to 1018. The matching code for cancelling a
     * charge is 1089, declared much further down.
     */
    public static final int APP_PERSONL_SETTING_FIRE_PHOTO = 1016;                                    //编辑相册阅后即焚
    public static final int APP_PERSONL_SETTING_MONEY_PHOTO = 1017;                                   //编辑相册收费
    public static final int APP_PERSONL_DELETE_PHOTO = 1018;                                          //删除相册

    public static final int APP_USER_DETAIL_PHOTO = 1019;                                             //用户所有相册
    public static final int APP_USER_DETAIL_DATA_LOCK = 1020;                                         //解锁资料及相册
    public static final int APP_USER_SETTING_PRE_SWITCH = 1021;                                       //开关私密信息
    public static final int APP_USER_DETAIL_PHOTO_ISPAY = 1022;                                       //判断相册能否执行单次付费
    public static final int APP_USER_SHOWN_DETAILS = 1023;                                            //解锁秘视信息
    public static final int APP_DETAIL_SEND_PHOTO = 1024;                                             //发送图片

    public static final int APP_DETAIL_PAY_MB = 1025;                                                 //付费秘币发心动暴击
    public static final int APP_DETAIL_SEE_SINGLE_PHOTO = 1026;                                       //单次付费查看照片
    public static final int APP_DETAIL_PAY_HB_PHOTO = 1027;                                           //秘币付费查看相册
    public static final int APP_DETAIL_PARAMETER = 1028;                                              //获取所有参数接口
    public static final int APP_DETAIL_EVALUATE = 1029;                                               //留下评价
    public static final int APP_DETAIL_PAY_CHAT_PRIVATE = 1030;                                       //付费秘币聊天
    public static final int APP_DETAIL_INVITE = 1031;                                                 //邀请对方聊天
    public static final int APP_DETAIL_REMARK = 1032;                                                 //添加备注
    public static final int APP_DETAIL_BLACKLIST = 1033;                                              //加入黑名单
    public static final int APP_DETAIL_REPORT = 1034;                                                 //举报
    public static final int APP_DETAIL_OFFLINETIME = 1035;                                            //当前查看时间
    public static final int APP_DETAIL_EVA_LIST = 1036;                                               //查看评价列表

    public static final int APP_DETAIL_PERSONAL_DATA = 1037;                                          //获取个人详情

    /**
     * Four separate codes, 1038 to 1041, carry the same description, so only the value tells which
     * hidden-information setting a call refers to.
     */
    public static final int APP_PRIVATE_HIDE_POSITION = 1038;                                         //隐藏私密信息保存
    public static final int APP_PRIVATE_HIDE_ONLINETIME = 1039;                                       //隐藏私密信息保存
    public static final int APP_PRIVATE_HIDE_CHAT = 1040;                                             //隐藏私密信息保存
    public static final int APP_PRIVATE_HIDE_INVITE = 1041;                                           //隐藏私密信息保存


    public static final int APP_DETAIL_REPORT_FL = 1042;                                              //会员的分类条目
    /**
     * Written as final static instead of static final. Modifier order does not matter in Java, so
     * this is the same kind of constant as its neighbours.
     */
    public final static int APP_NO_PHOTO_PIC = 1043;                                                  //不显示照片背景图片
    public static final int APP_MY_BLACK_LIST = 1044;                                                 //查看黑名单
    public static final int APP_MY_DELETE_BLACKLIST = 1045;                                           //删除黑名单
    public static final int APP_MY_EDIT_PERSONAL_DATA = 1046;                                         //编辑个人资料
    public static final int APP_MY_FASE_TOKEN = 1047;                                                 //检查用户是否进行过人脸识别
    public static final int FACE_GET_RESULT = 1048;                                                   //人脸识别结果

    public static final int APP_MESSAGE_UPLOAD_COVER = 1049;                                          //上传封面
    public static final int APP_MESSAGE_UPLOAD_VEDIO = 1050;                                          //上传视频
    public static final int APP_MESSAGE_UPLOAD_IMAGE = 1051;                                          //上传图片

    public static final int APP_FIND_BANNER = 1052;                                                   //发现轮播图
    public static final int APP_FIND_CATEGORY = 1053;                                                 //分类列表
    public static final int APP_FIND_RELEASE_PARAM = 1054;                                            //发布动态参数
    public static final int APP_FIND_RELEASE = 1055;                                                  //发布动态
    public static final int APP_FIND_BALANCE = 1056;                                                  //余额
    public static final int APP_FIND_LIST_SHOWN = 1057;                                               //先找看首页
    public static final int APP_FIND_CATEGORY_LIST_SHOWN = 1058;                                      //切换分类动态
    public static final int APP_FIND_EVA_LIST_SHOWN = 1059;                                           //查看评论列表
    public static final int APP_FIND_DETAIL_COMMENT = 1060;                                           //评论回复
    public static final int APP_FIND_DETAIL_COMMENT_REPLY = 1061;                                     //评论回复
    public static final int APP_FIND_DETAIL_DELETE_COMMENT = 1062;                                    //删除评论
    public static final int APP_FIND_LIKE_CANCLE = 1063;                                              //点击或者取消点赞
    public static final int APP_FIND_SINGLE_UP = 1064;                                                //单次点赞
    public static final int APP_FIND_SINGLE_UP_CANCLE = 1065;                                         //取消单次点赞
    public static final int APP_FIND_DELETE_DH = 1066;                                                //删除我的动态
    public static final int APP_FIND_MY_HD = 1067;                                                    //我的会动态
    public static final int APP_FIND_MY_DT = 1068;                                                    //我的动态列表
    public static final int APP_FIND_HE_DH = 1069;                                                    //他的会动态
    public static final int APP_FIND_HE_DT = 1070;                                                    //他的动态列表
    public static final int APP_SHOWN_SIGN_UP_LIST = 1071;                                            //查看活动报名列表
    public static final int APP_SHOWN_PAY_LIST = 1072;                                                //查看活动查看付款人员
    public static final int APP_CHOOSE_SIGN_UP = 1073;                                                //会动态选择报名接口
    public static final int APP_INDEX_SEARCH = 1074;                                                  //首页的搜索
    public static final int APP_NEW_MESSAGE_NOTIFITION = 1075;                                        //滚动获取消息通知
    public static final int APP_REWARD_COST = 1076;                                                   //打赏消费
    public static final int APP_DETAIL_INVITION = 1077;                                               //二维码邀请获取需要设置的参数
    public static final int APP_OPEN_MEMBER = 1078;                                                   //开通会员
    public static final int APP_SYS_MISHI_MESSAGE = 1079;                                            //系统通知
    public static final int APP_SYS_DYNAMIC_MESSAGE = 1080;                                          //新会动态消息
    public static final int APP_SYS_ACTIVE_MESSAGE = 1081;                                           //活动通知
    public static final int APP_SYS_APPLY_MESSAGE = 1082;                                            //前天过客
    public static final int APP_SYS_INVITATION_MESSAGE = 1083;                                       //邀请函
    public static final int APP_SYS_TRANSACTION_MESSAGE = 1084;                                      //交易消息
    public static final int APP_ASSIGN_CUSTOMER_SERVICE = 1085;                                      //系统消息中点击交易消息指定为我的店小二
    public static final int APP_PRIVATE_USERINFO_DETAIL = 1086;                                      //系统信息点击会动态进行的用户信息查看
    public static final int APP_MESSAGE_UPLOAD_MAP_IMAGE = 1087;                                     //地图定位分享网络请求参数
    public static final int APP_MESSAGE_UPLOAD_YHJF_IMAGE = 1088;                                    //有趣的相框分享的图片上传
    /**
     * Counterpart of APP_PERSONL_SETTING_MONEY_PHOTO (1017). It got a late number because it was
     * added after the block had reached 1088.
     */
    public static final int APP_PERSONL_SETTING_CANALE_MONEY_PHOTO = 1089;                           //编辑相册取消收费
    public static final int APP_FIND_REPORT = 1090;                                                   //会动态举报
    public static final int APP_LOGIN_GETUSERID = 1091;                                              //AppMainActivity进行登录的请求（取数据）
    /**
     * Last code of the 1001–1092 block; the next value in sequence is 1093.
     */
    public static final int APP_PARAM_DETAIL = 1092;                                                 //分享秘币充值



    //标记码----------------------------------------
    public static final int UPDATE_IMAGE_NEW_CODE = 2017;                                             //  如果小于最新版本号 updateImage跳转更新版本
    /**
     * Mark codes run from 2017 to 2023 here. The SIGN_ codes below end at 2015 and LIMIT_RULE
     * takes 2016, so these groups do not overlap.
     */
    public static final int USER_ADAPTER_CLICK_LIKE_CODE = 2018;                                      //  卡片用户点赞发挥标记码
    /**
     * Declared out of order: 2016 fills the gap between APP_PAY_WITHDRAWAPPLY (2015) and
     * UPDATE_IMAGE_NEW_CODE (2017).
     */
    public static final int LIMIT_RULE = 2016;                                                        //  限制规则
    public static final int SELECT_USER_CHAT = 2019;                                                  //  选择要聊天的人  MessageFragment
    public static final int INVIATTION = 2020;
    public static final int URL_VIP_DOC_DETAIL = 2021;                                                //  秘视VIP说明
    public static final int APP_PERSONL_DELETE_PHOTO_MY = 2022;
    public static final int REFRES_USER_INFO = 2023;
    /**
     * Page addresses, not codes. As string literals they are copied into callers at compile time,
     * so a changed address reaches other classes only when those classes are recompiled.
     */
    public static final String USER_STANDARD_URL = "http://www.app.example/dist/guifan.html";
    public static final String PRIAVTE_URL = "http://www.app.example/dist/privacy.html";
    public static final String AGREEMEN_URL = "http://www.app.example/dist/user-agreement.html";
    public static final String SIGN_IN_URL = "http://www.app.example/dist/signGZ.html";

    /**
     * SIGN_ codes cover 2001 to 2015 but are not declared in order: 2009 and 2011 are each used
     * twice, and 2010 is declared last, after 2014.
     */
    public static final int SIGN_ABOUT = 2001;
    public static final int SIGN_SUBMIT = 2002;                                                       //提交提现申请
    public static final int SIGN_WalletInfo = 2003;                                                   //查询钱包基本信息
    public static final int SIGN_BindAli = 2004;                                                      //绑定支付宝
    public static final int SIGN_CheckFaceState = 2005;                                               //验证人脸识别调用
    public static final int SIGN_VipPrice = 2006;                                                     //vip等级和默认显示的第一个日期金额
    public static final int SIGN_UpdateHeadImg = 2007;                                                //上传头像
    public static final int SIGN_ShowMyHistory = 2008;                                                //根据是不是人脸识别来查询welletinfo调用
    public static final int SIGN_ShowMyMyLike = 2009;
    /**
     * Same value as SIGN_ShowMyMyLike (2009). Any comparison against one also matches the other,
     * and a Java switch cannot list both as case labels.
     */
    public static final int SIGN_Recover = 2009;                                                      //是否已经绑定支付宝
    public static final int SIGN_ForgetPwd_URL = 2011;                                                //忘记支付密码url
    /**
     * Shares 2011 with SIGN_ForgetPwd_URL, with the same effect on comparisons and switch labels.
     */
    public static final int SIGN_getPayNo = 2011;                                                     //生成支付订单
    public static final int SIGN_PreparePayment = 2012;                                               //准备余额支付密码
    public static final int SIGN_QueryOrderState = 2013;
    public static final int SIGN_HistoryBill = 2014;                                                  //历史账单
    /**
     * Fills 2010, the only value between 2001 and 2015 not taken by the lines above.
     */
    public static final int SIGN_ModifyPwd_URL = 2010;                                                //修改支付密码页面
    public static final int APP_PAY_WITHDRAWAPPLY = 2015;                                             //提现申请
    /**
     * Lies outside both the 1001–1092 and 2001–2023 ranges and differs from 10144, so no other
     * code in this class has this value.
     */
    public static final int UPDATE_LIKE = 1212;                                                       //更新点赞

}
