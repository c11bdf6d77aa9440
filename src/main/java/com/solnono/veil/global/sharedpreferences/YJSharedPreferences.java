package com.solnono.veil.global.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.tencent.mmkv.MMKV;

/**
 * 本地存储
 * sharedPreferences初始化
 */
public class YJSharedPreferences {
    private final String SHARE_NAME = "YJ_USER";
    private final int SHARE_MODE = Context.MODE_PRIVATE;

    private SharedPreferences shared;
    public MMKV mmkv;

    private Context context = null;

    public YJSharedPreferences(Context context) {
        this.context = context.getApplicationContext();

        mmkv= MmkvUtils.getInstance().getMMkv();
        shared = context.getSharedPreferences(SHARE_NAME, SHARE_MODE);

        //sp迁移 mmkv
        mmkv.importFromSharedPreferences(shared);
        //清空sp数据
        shared.edit().clear().commit();
    }

    /**
     * 获取SP实例
     */
    public SharedPreferences getSp() {
        return shared;
    }

    /**
     * 将键值对保存在MMKV文件中
     *
     * @param key
     * @param value
     */
    public void saveString(String key, String value) {
        mmkv.encode(key, value);
    }


    /**
     * 从MMKV文件中得到数据
     *
     * @param key
     * @return
     */
    public String getString(String key) {
        return mmkv.getString(key, "");
    }

    /**
     * 清除 存储数据
     */
    public void clearSharedpreferencesData(){
        shared.edit().clear().commit();
        mmkv.clear().commit();
    }

    /** 用户token */
    public final static String FLAG_USER_TOKEN = "FLAG_USER_TOKEN";
    /** 用户账号 */
    public final static String FLAG_USER_ACCOUNT = "FLAG_USER_ACCOUNT";
    /** 用户密码 */
    public final static String FLAG_USER_PASSWORD = "FLAG_USER_PASSWORD";

    public void saveUserToken(String token) {
        saveString(FLAG_USER_TOKEN, token);
    }
    public String getUserToken() {
        return getString(FLAG_USER_TOKEN);
    }

    public void saveUserAccount(String account) {
        saveString(FLAG_USER_ACCOUNT, account);
    }
    public String getUserAccount() {
        return getString(FLAG_USER_ACCOUNT);
    }

    public void saveUserPassWord(String passWord) {
        saveString(FLAG_USER_PASSWORD, passWord);
    }
    public String getUserPassWord() {
        return getString(FLAG_USER_PASSWORD);
    }




    /** 用户id */
    public final static String FLAG_USER_ID = "FLAG_USER_ID";
    /** 用户纬度 */
    public final static String FLAG_USER_LATITUDE = "FLAG_USER_LATITUDE";
    /** 用户经度 */
    public final static String FLAG_USER_LONGITUDE = "FLAG_USER_LONGITUDE";
    /** 用户sex */
    public final static String FLAG_USER_SEX = "FLAG_USER_SEX";
    public final static String FLAG_USER_BASIC_DATA ="FLAG_USER_BASIC_DATA";
    public final static String FLAG_USER_PLAN_PASSWORD ="FLAG_USER_PLAN_PASSWORD";


    /**
     * 本地存储 userId
     * @param userId
     */
    public void saveUserId(String userId){
        saveString(FLAG_USER_ID,userId);
    }

    /**
     * 获取本地存储 userId
     * @return userId
     */
    public String getUserId(){
        return getString(FLAG_USER_ID);
    }

    /**
     * 存储用户  纬度 latitude
     * @param lt
     */
    public void saveUserLatitude(String lt){
        saveString(FLAG_USER_LATITUDE,lt);
    }

    /**
     * 获取用户纬度 latitude
     * @return lat
     */
    public String getUserLatitude(){
        return getString(FLAG_USER_LATITUDE);
    }

    /**
     * 存储用户  经度 longitude
     * @param lt
     */
    public void saveUserLongitude(String lt){
        saveString(FLAG_USER_LONGITUDE,lt);
    }

    /**
     * 获取用户经度 longitude
     * @return lon
     */
    public String getUserLongitude(){
        return getString(FLAG_USER_LONGITUDE);
    }

    //存储用户的性别
    public void saveUserSex(String sex){
        saveString(FLAG_USER_SEX,sex);
    }
    public String getUserSex(){
        return getString(FLAG_USER_SEX);
    }

    //存储用户基本资料是否完善
    public void saveUserBasicData(String flag){
        saveString(FLAG_USER_BASIC_DATA,flag);
    }
    public String getUserBasicData(){
        return getString(FLAG_USER_BASIC_DATA);
    }

    //存储策划密码
    public void savePlanPassword(String flag){
        saveString(FLAG_USER_PLAN_PASSWORD,flag);
    }
    public String getPlanPassword(){
        return getString(FLAG_USER_PLAN_PASSWORD);
    }



    /** 网络地址 */
    public final static String FLAG_NET_IP = "FLAG_NET_IP";
    /** 当前地址纬度 */
    public final static String FLAG_USER_LAT = "FLAG_USER_LAT";
    /** 当前地址经度 */
    public final static String FLAG_USER_LON = "FLAG_USER_LON";
    /** 当前详细地址 */
    public final static String FLAG_USER_ADDRESS = "FLAG_USER_ADDRESS";
    /** 当前所在省 */
    public final static String FLAG_USER_PROVINCE = "FLAG_USER_PROVINCE";
    /** 当前所在市 */
    public final static String FLAG_USER_CITY = "FLAG_USER_CITY";
    /** 用户photoId */
    public final static String FLAG_USER_PHOTOID = "FLAG_USER_PHOTOID";
    /** 用户identity */
    public final static String FLAG_USER_IDENTITY = "FLAG_USER_IDENTITY";
    /** 用户头像 */
    public final static String FLAG_USER_HEADER = "FLAG_USER_HEADER";
    /** 型像空间开关*/
    public final static String FLAG_ALBUM_SWITCH = "FLAG_ALBUM_SWITCH";
    /** 查看次数*/
    public final static String FLAG_DETAIL_PHOTO_COUNT = "FLAG_DETAIL_PHOTO_COUNT";
    /** 发现页面的Banner*/
    public final static String FLAG_FIND_BANNER = "FLAG_FIND_BANNER";
    /** 发现页面的分类*/
    public final static String FLAG_FIND_CATEGORY = "FLAG_FIND_CATEGORY";
    /** 广场的性别*/
    public final static String FLAG_GLOAD_SEX = "FLAG_GLOAD_SEX";
    /** 广场的类型*/
    public final static String FLAG_GLOAD_TYPE = "FLAG_GLOAD_TYPE";
    /** 系统默认头像*/
    public final static String FLAG_SYS_DEFAULT = "FLAG_SYS_DEFAULT";
    /** 用户昵称*/
    public final static String USER_NAME_ = "USER_NAME_";
    /** 用户头像地址*/
    public final static String USER_IMAGE_ICON = "USER_IMAGE_ICON";
    /** 首页提示标记*/
    public final static String HOME_FRAGMENT_TIPS = "HOME_FRAGMENT_TIPS";

    public final static String FLAG_USER_HAS_HB = "FLAG_USER_HAS_HB";


    /**
     * 本地 存储 网络地址
     * @param ip
     */
    public void saveNetIp(String ip){
        saveString(FLAG_NET_IP,ip);
    }
    /**
     * 获取本地存储的  网络地址
     * @return ip
     */
    public String getNetIp(){
        return getString(FLAG_NET_IP);
    }

    /**
     * 本地存储 纬度
     * @param latitude
     */
    public void saveLat(String latitude){
        saveString(FLAG_USER_LAT,latitude);
    }

    /**
     * 获取本存储的 纬度
     * @return latitude
     */
    public String getLat(){
        return getString(FLAG_USER_LAT);
    }

    /**
     * 本地存储 经度
     * @param longitude
     */
    public void saveLon(String longitude){
        saveString(FLAG_USER_LON,longitude);
    }

    /**
     * 获取本地存储 经度
     * @return longitude
     */
    public String getLon(){
        return getString(FLAG_USER_LON);
    }


    /**
     * 本地存储 地址
     * @param address
     */
    public void saveAddress(String address){
        saveString(FLAG_USER_ADDRESS,address);
    }

    /**
     * 获取本地存储地址
     * @return address
     */
    public String getAddress(){
        return getString(FLAG_USER_ADDRESS);
    }


    /**
     * 本地存储 省
     * @param province
     */
    public void saveProvince(String province){
        saveString(FLAG_USER_PROVINCE, province);
    }

    /**
     * 获取本地存储的省
     * @return province
     */
    public String getProvince(){
        return getString(FLAG_USER_PROVINCE);
    }

    /**
     * 本地存储 市
     * @param city
     */
    public void saveCity(String city){
        saveString(FLAG_USER_CITY, city);
    }

    /**
     * 获取本地存储的市
     * @return city
     */
    public String getCity(){
        return getString(FLAG_USER_CITY);
    }

    /**
     * 存储 photoId
     * @param photoid
     */
    public void saveUserPhotoId(String photoid){
        saveString(FLAG_USER_PHOTOID, photoid);
    }

    /**
     * 获取 本地存储的 photoId
     * @return photoId
     */
    public String getUserPhotoId(){
        return getString(FLAG_USER_PHOTOID);
    }
   /**
     * 存储 用户身份
     * @param identity
     */
    public void saveUserIdentity(String identity){
        saveString(FLAG_USER_IDENTITY, identity);
    }

    /**
     * 获取 本地存储 身份状态
     * @return identity
     */
    public String getUserIdentity(){
        return getString(FLAG_USER_IDENTITY);
    }

     /**
     * 本地存储 用户头像
     * @param header
     */
    public void saveUserHeader(String header){
        saveString(FLAG_USER_HEADER,header);
    }

    /**
     * 获取用户头像
     * @return header
     */
    public String getUserHeader(){
        return getString(FLAG_USER_HEADER);
    }

    /**
     * 存储 型像页面的开关
     * @param switchPhotoAlbum
     */
    public void saveAlbumSwitch(String switchPhotoAlbum){
        saveString(FLAG_ALBUM_SWITCH,switchPhotoAlbum);
    }

    /**
     * 获取 型像页面的开关
     * @return switchPhotoAlbum
     */
    public String getAlbumSwitch(){
        return getString(FLAG_ALBUM_SWITCH);
    }

    /**
     * 存储 查看次数
     * @param countDetail
     */
    public void saveSeePhotoCount(String countDetail){
        saveString(FLAG_DETAIL_PHOTO_COUNT,countDetail);
    }

    /**
     * 获取 查看次数
     * @return countDetail
     */
    public String getSeePhotoCount(){
        return getString(FLAG_DETAIL_PHOTO_COUNT);
    }

    /**
     * 存储 发现页面的 Banner
     * @param banner
     */
    public void saveFindBanner(String banner){
        saveString(FLAG_FIND_BANNER, banner);
    }

    /**
     * 获取 发现页面 banner
     * @return json
     */
    public String getFindBanner(){
        return getString(FLAG_FIND_BANNER);
    }

    /**
     * 存储 发现页面的 Category
     * @param category
     */
    public void saveFindCategory(String category){
        saveString(FLAG_FIND_CATEGORY, category);
    }

    /**
     * 获取 发现页面 Category
     * @return json
     */
    public String getFindCategory(){
        return getString(FLAG_FIND_CATEGORY);
    }

    /**
     * 存储 广场 性别
     * @param sex
     */
    public void saveGloadSex(String sex){
        saveString(FLAG_GLOAD_SEX, sex);
    }

    /**
     * 获取 广场 性别
     * @return sex
     */
    public String getGloadSex(){
        return getString(FLAG_GLOAD_SEX);
    }

    /**
     * 存储 广场类型
     * @param type
     */
    public void saveGloadType(String type){
        saveString(FLAG_GLOAD_TYPE, type);
    }

    /**
     * 获取 广场类型
     * @return type
     */
    public String getGloadType(){
        return getString(FLAG_GLOAD_TYPE);
    }

     /**
     * 存储 是否用默认头像
     */
    public void saveSysDefault(String def){
        saveString(FLAG_SYS_DEFAULT, def);
    }

    /**
     * 获取 是否用默认头像
     */
    public String getSysDefault(){
        return getString(FLAG_SYS_DEFAULT);
    }
    /**
     * 存储 用户头像地址
     */
    public void saveUserImage(String image){
        saveString(USER_IMAGE_ICON, image);
    }

    /**
     * 获取 用户头像地址
     */
    public String getUserImage(){
        return getString(USER_IMAGE_ICON);
    }

    /**
     * 存储 用户名
     */
    public void saveUserName(String name){
        saveString(USER_NAME_, name);
    }

    /**
     * 获取 用户名
     */
    public String getUserName(){
        return getString(USER_NAME_);
    }

    /**
     * 用户是否有红包
     */
    public void saveUserHasHb(String hasHb){
        saveString(FLAG_USER_HAS_HB, hasHb);
    }

    public String getUserHasHb(){
        return getString(FLAG_USER_HAS_HB);
    }

}
