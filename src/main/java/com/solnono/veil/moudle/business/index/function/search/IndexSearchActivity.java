/*
 * Searches users by keyword and shows them in a list with pull-to-refresh and page-by-page
 * load-more. On create it binds views and wires listeners. With network, it also runs an
 * auto-login (tag 1006) whose reply stores the token and profile fields in shared preferences.
 * Searches go through ServerHelper with tag 1074, and onSuccess dispatches on the tag. The
 * pageIndex field is written by the button, keyboard and refresh listeners and read again in that
 * callback to tell a first page from a later one. Like taps toggle a like through a separate
 * request, and item taps open user details unless the viewer's stored sex equals the listed
 * user's.
 */
package com.solnono.veil.moudle.business.index.function.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.UserListAdapter;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnClickLikeListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IndexSearchActivity extends MyBaseActivity implements HttpCallback, OnClickLikeListener {
    /*Debug调试*/
    public  static final String TAG = "IndexSearchActivity";
    /*上下文*/
    private Context mContext;
    /*SharedPreferences本地存储*/
    private YJSharedPreferences yjp;
    //返回上界面
    private MyImageView iv_back;
    //刷新加载
    private SmartRefreshLayout smartRefreshLayout;
    //用户列表
    private RecyclerView src_user_list;
    private UserListAdapter userListAdapter;
    /**
     * Accumulates users parsed from every page reply; the whole list is handed to the adapter
     * after each page, and onDestroy clears and nulls it.
     */
    private List<UserListBean> list_all = new ArrayList<>();
    /*Api网络请求核心类*/
    private ServerHelper mServerHelper;
    //授权码
    private String imei = "", ip = "";
    //列表分页
    private int pageIndex = 0;
    //搜索内容
    private String content = "";
    private EditText et_search;
    private MyImageView iv_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_search);
        interceptTouch = true;

        //初始化
        initView();
        //监听
        listener();

        // Auto-login runs only when validateInternet reports a connection; its reply arrives in
        // onSuccess under tag 1006.
        if (validateInternet()) {
            autoLogin(yjp.getLon(), yjp.getLat(), yjp.getAddress(), ip, imei, yjp.getProvince(), yjp.getCity(), 1006);
        }
        YJApplication.getInstance().addActivity(this);
    }


    /******************************
     * 功能：初始化
     * 参数：无
     * 返回值：无
     ******************************/
    private void initView() {
        // Preferences must exist before anything reads them: onCreate's autoLogin arguments and
        // the sex check on item taps both use yjp.
        yjp = new YJSharedPreferences(mContext);
        //获取网络IP
        ip = yjp.getNetIp();
        //获取授权码
        imei = YJUtils.getUUid();

        //返回首页
        iv_back = (MyImageView) findViewById(R.id.iv_back);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        src_user_list = (RecyclerView) findViewById(R.id.src_user_list);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (MyImageView) findViewById(R.id.iv_search);

        // Focus starts in the search field so the user can type at once.
        et_search.requestFocus();

        //布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_devider_line));//设置分割线的样式
        src_user_list.addItemDecoration(dividerItemDecoration);
        src_user_list.setLayoutManager(layoutManager);
        //初始化适配器
        userListAdapter = new UserListAdapter(mContext);
        // The adapter reports like taps and item taps back to this activity through the
        // OnClickLikeListener callbacks below.
        userListAdapter.setOnClickLikeListener(this);
        src_user_list.setAdapter(userListAdapter);
    }


    /******************************
     * 功能：监听
     ******************************/
    private void listener() {
        //返回首页
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = et_search.getText().toString().trim();
                // When isBlankOrNull returns true, a toast is shown and nothing is sent.
                if (YJUtils.isBlankOrNull(content)) {
                    Toast.makeText(mContext, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (validateInternet()) {
                    // The page index travels in the parameter named userType. A new search starts
                    // again from page 0.
                    pageIndex = 0;
                    // With the keyword "cat", this sends search("cat", "0", 1074).
                    search(content, String.valueOf(pageIndex), 1074);
                    Util.hideIM(getContext(), et_search);
                }
                // The field is cleared after every tap, even without network. A later refresh or
                // load-more then reuses the last keyword kept in content.
                et_search.setText("");
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; every branch returns false, so the
                // event is never reported as consumed.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // TextUtils.isEmpty checks the untrimmed text here, so spaces-only input
                    // passes this check and is sent as typed.
                    if (TextUtils.isEmpty(v.getText())){
                        ToastUtils.showShort("请输入搜索关键字");
                        return false;
                    }
                    if (validateInternet()) {
                        pageIndex = 0;
                        // content is not updated on this path and the field is not cleared, so a
                        // later refresh or load-more picks the keyword up from the field.
                        search(v.getText().toString(), String.valueOf(pageIndex), 1074);
                        Util.hideIM(getContext(), et_search);
                    }
                }
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; after pages 0 and 1 have loaded, load-more
                // asks for page 2.
                pageIndex++;
                getdata();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                getdata();
            }
        });

    }

    /******************************
     * 功能：获取数据
     ******************************/
    private void getdata() {
        // Returns quietly if initView has not yet bound the field.
        if (et_search == null) {
            return;
        }
        // Text still in the field overrides the saved keyword; the button path empties the field,
        // so refresh then falls back to content.
        String text = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            content = text;
        }
        // With neither field text nor a saved keyword, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "关键字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        search(content, String.valueOf(pageIndex), 1074);
    }




    /**
     * 自动登陆
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param address   地址
     * @param ipAddress IP地址
     * @param imei      授权码
     * @param province  省
     * @param city      市
     * @param tag       网络请求码
     */
    private void autoLogin(String longitude, String latitude, String address, String ipAddress, String imei, String province, String city, int tag) {
        // ServerHelper is created by whichever of autoLogin or search runs first, with this
        // activity as its callback, so replies return to onSuccess carrying the tag passed in.
        if (mServerHelper == null) {
            mServerHelper = new ServerHelper(getApplicationContext(), this);
        }
        mServerHelper.autoLogin(longitude, latitude, address, ipAddress, imei, province, city, tag);
    }


    /**
     * 用户查询
     */
    private void search(String key, String userType, int tag) {
        if (mServerHelper == null) {
            mServerHelper = new ServerHelper(getApplicationContext(), this);
        }
        mServerHelper.search(key, userType, tag);
    }


    /**
     * 网络请求结果回调
     *
     * @param params response对象
     * @param tag    网络请求码
     */
    @Override
    public void onSuccess(String params, int tag) {
        // Only tags 1006 and 1074 are handled; replies with any other tag are ignored.
        switch (tag) {
            case 1006:
                // The raw JSON is saved whole as basic data, and selected fields are also saved
                // one by one, with numeric ones stored as strings through String.valueOf.
                BaseUserBean userBean = GsonUtils.getInstance().fromJson(params, BaseUserBean.class);
                /*保存本地基础数据*/
                yjp.saveUserBasicData(params);
                /*保存用户Token*/
                yjp.saveUserToken(userBean.getToken());
                /*保存用户性别*/
                yjp.saveUserSex(String.valueOf(userBean.getSex()));
                /*保存用户userId*/
                yjp.saveUserId(String.valueOf(userBean.getId()));
                /*保存用户照片ID*/
                yjp.saveUserPhotoId(String.valueOf(userBean.getPhotoId()));
                /*保存用户名称*/
                yjp.saveUserName(userBean.getNickName());
                /*保存用户头像*/
                yjp.saveUserImage(String.valueOf(userBean.getHeaderImgId()));
                break;
            case 1074:
                try {
                    // pageIndex is read when the reply arrives. A value of 0 means a new search or
                    // refresh, so the adapter is reset and the refresh animation ends; any other
                    // value ends the load-more animation.
                    if (pageIndex == 0) {
                        userListAdapter.refresh();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    List list = new ArrayList<>();
                    Gson mgson = GsonUtils.getInstance();
                    JsonParser parser = new JsonParser();
                    // The reply must be a JSON array of user objects; anything else throws, is
                    // caught below, and leaves list_all unchanged.
                    JsonArray jsonArray = parser.parse(params).getAsJsonArray();
                    for (JsonElement userlist : jsonArray) {
                        UserListBean userListBean1 = mgson.fromJson(userlist, UserListBean.class);
                        list.add(userListBean1);
                    }
                    //没有更多了
                    if (list.size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // A page is treated as ten entries. Fewer than 10 results, including none,
                        // marks the end so load-more stops; 10 keeps it open. Example: 7 results
                        // end paging, 10 allow another page.
                        if (list.size() < 10) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            //完成此次上拉加载更多的动画
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                    // The new page is appended, and the adapter is given the whole accumulated
                    // list_all rather than only the new page.
                    list_all.addAll(list);
                    userListAdapter.addData(this, list_all);
                    userListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /******************************
     * 功能： 退出的时候释放资源
     ******************************/
    @Override
    protected void onDestroy() {
        // ServerHelper is null-checked because it exists only once a login or search request has
        // been made; it is released through exit and then dropped.
        super.onDestroy();
        if (mServerHelper != null) {
            mServerHelper.exit();
            mServerHelper = null;
        }
        if (list_all != null) {
            list_all.clear();
            list_all = null;
        }
    }

    /******************************
     * 功能：喜欢点击
     ******************************/
    @Override
    public void onClickLikeListener(int position, UserListBean userListBean) {
        // A null bean is ignored, and no request is made.
        if (userListBean == null){
            return;
        }
            /*点赞关注*/
            Api.request().doLike(String.valueOf(userListBean.getId())).observe(this,data ->{
                // Code 99999 means the reply's message is shown as a toast and the body is not
                // read; a body whose result is false is ignored without any message.
                if (data.code == 99999) {
                    ToastUtils.showShort(data.msg);
                    return;
                }
                BaseRespon baseRespon = data.getBody();
                if (!baseRespon.isResult()) {
                    return;
                }
                ToastUtils.showShort(baseRespon.getMessage());
                // On success the like status is flipped locally: 0 becomes 1 and any other value
                // becomes 0. Only that row is redrawn.
                if(userListBean.getLikeStatus() == 0){
                    userListBean.setLikeStatus(1);
                }else {
                    userListBean.setLikeStatus(0);
                }
                userListAdapter.notifyItemChanged(position);
            });
        }

    /******************************
     * 功能：item点击事件
     ******************************/
    @Override
    public void OnItemClickListener(View view, int position, UserListBean userListBean) {

        // The stored sex string must parse as an integer, or Integer.valueOf throws. When it
        // equals the listed user's sex, a toast is shown and no details screen opens.
        if (Integer.valueOf(yjp.getUserSex()) == userListBean.getSex()) {
            Toast.makeText(mContext, "同性别不能查看对方详情", Toast.LENGTH_LONG).show();
            return;
        }
        // The details screen receives the tapped bean plus the global sex and type settings read
        // from preferences.
        Intent intent = new Intent(mContext, UserDetailsActivity.class);
        intent.putExtra("userListBean", userListBean);
        intent.putExtra("changeSex", yjp.getGloadSex());
        intent.putExtra("type", yjp.getGloadType());
        startActivity(intent);
    }

}
