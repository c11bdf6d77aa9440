/*
 * Shows the signed-in user's evaluations in a three-column grid. onCreate builds the views and
 * then, if validateInternet passes, asks ServerHelper for the list under request code 1036.
 * Because this activity is the HttpCallback, the reply comes back through onSuccess, which turns
 * the JSON array into EvaBean objects in ebs and hands them to a fresh EvaAdapter. The user id
 * comes from YJSharedPreferences, which initView creates, so initView must run before the request.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.EvaAdapter;
import com.solnono.veil.db.bean.EvaBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.RecyclerViewSpacesItemDecoration;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的评价
 */
public class EvaluateActivity extends MyBaseActivity implements HttpCallback {

    private MyImageView iv_back;
    private RecyclerView src_eva;
    private Context mContext;
    private YJSharedPreferences yjp;
    private List<EvaBean> ebs=new ArrayList<>();//评价数据
    private EvaAdapter evaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_pj);
        initView();
        listener();
        // The stored user id is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException here. 1036 is the code that onSuccess checks to recognise this
        // reply.
        if (validateInternet())//检查网络，有网则加载评价列表
            evaluateList(Integer.valueOf(yjp.getUserId()), 1036);
        YJApplication.getInstance().addActivity(this);
    }

    /**
     * 评论列表
     */
    private void evaluateList(int id, int request) {
        // A new ServerHelper is made for each call with this activity as its callback, so the
        // reply lands in onSuccess.
        new ServerHelper(mContext, this).evaluateList(id, request);
    }

    private void initView() {
        yjp = new YJSharedPreferences(mContext);
        iv_back = findViewById(R.id.iv_back);
        src_eva = findViewById(R.id.src_eva);
        // Three items per row. Each item gets a spacing of 10 on every side through the map passed
        // to RecyclerViewSpacesItemDecoration, keyed by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("right_decoration", 10);
        map.put("left_decoration", 10);
        map.put("top_decoration", 10);
        map.put("bottom_decoration", 10);
        RecyclerViewSpacesItemDecoration recyclerViewSpacesItemDecoration = new RecyclerViewSpacesItemDecoration(map);

        src_eva.addItemDecoration(recyclerViewSpacesItemDecoration);
        src_eva.setLayoutManager(gridLayoutManager);
    }

    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//结束本页，退出
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String data, int requestCode) {

        if (requestCode == 1036) {//评价列表
            // Clearing first means a repeated reply replaces the list instead of appending to it.
            if (null != ebs && ebs.size() > 0) {
                ebs.clear();
            }
            JsonParser parser = new JsonParser();
            // The reply must be a JSON array, because getAsJsonArray throws IllegalStateException
            // for any other JSON value.
            JsonArray arrayRestaurants = parser.parse(data).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement obj : arrayRestaurants) {
                EvaBean ebean = gson.fromJson(obj, EvaBean.class);
                ebs.add(ebean);
            }

            // A new adapter is created and attached for each reply rather than updating the
            // previous one.
            evaAdapter=new EvaAdapter(mContext,ebs);
            src_eva.setAdapter(evaAdapter);
            evaAdapter.notifyDataSetChanged();
        }
    }
}
