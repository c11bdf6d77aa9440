/*
 * Presents a two-level industry picker: a hard-coded list of top-level categories, each holding
 * its own list of subcategories, is built in memory, the left RecyclerView shows the categories
 * and the right one shows the subcategories of the selected category. onCreate must fill the data
 * before building the views, because the right list is seeded from the first category, and must
 * build the views before wiring listeners, because the listeners attach to the adapters created
 * there. Tapping a subcategory puts its name under the "result" extra, sets result code 1010 and
 * closes the screen, while the back button closes it without setting a result.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.FirstJobAdapter;
import com.solnono.veil.db.adapter.TwoJobAdapter;
import com.solnono.veil.db.bean.FirstJobClassificationBean;
import com.solnono.veil.db.bean.SecondJobClassificationBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.interfaceListener.FirstJobClickListener;
import com.solnono.veil.tools.interfaceListener.TwoJobClickListener;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class JobActivity extends MyBaseActivity {

    /**
     * Holds this activity and is the Context handed to the layout managers, dividers and both
     * adapters, so it must be set before initView runs.
     */
    private Context mContext;
    private MyImageView iv_back;
    private MyImageView iv_no_data;
    private MyImageView iv_no_net;
    /**
     * rv_first lists the top-level categories and rv_second lists the subcategories of whichever
     * category is selected.
     */
    private RecyclerView rv_first,rv_second;
    private FirstJobAdapter firstJobAdapter;
    private TwoJobAdapter twoJobAdapter;
    /**
     * Category data shared by initView and both click handlers; its indices line up with
     * rv_first's adapter positions, so a clicked position indexes this list directly.
     */
    private List<FirstJobClassificationBean> firstList = new ArrayList<>();
    /**
     * Passed to setResult as the result code, so a caller checking resultCode in onActivityResult
     * must compare against 1010.
     */
    private static final int INTENT_JOB_CODE = 1010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext is assigned right after super so every later step can use it.
        super.onCreate(savedInstanceState);
        mContext = JobActivity.this;
        setContentView(R.layout.activity_job);


        // Makes sure initFirstListData appends to an empty list, so the categories cannot appear
        // twice.
        if (firstList != null && firstList.size() > 0) {
            firstList.clear();
        }
        // Data first, then views, then listeners: initView reads firstList.get(0), and listener()
        // calls methods on the adapters that initView creates.
        initFirstListData();
        initView();
        listener();
        // Registers this activity with the application singleton, after setup has finished.
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        // Looks up the views in the layout set just before; initView must run after setContentView
        // or these lookups find nothing.
        iv_back = (MyImageView)findViewById(R.id.iv_back);
        iv_no_data = (MyImageView) findViewById(R.id.iv_no_data);
        iv_no_net = (MyImageView) findViewById(R.id.iv_no_net);
        rv_first = (RecyclerView) findViewById(R.id.rv_first);
        rv_second = (RecyclerView) findViewById(R.id.rv_second);

        // Each RecyclerView gets its own LayoutManager and divider, because RecyclerView does not
        // accept a LayoutManager that is already attached to another RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's line shape so both lists draw the
        // same separator.
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_devider_line));
        rv_first.addItemDecoration(divider);
        rv_first.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManagerTwo = new LinearLayoutManager(mContext);
        linearLayoutManagerTwo.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider2 = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider2.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_devider_line));
        rv_second.addItemDecoration(divider2);
        rv_second.setLayoutManager(linearLayoutManagerTwo);

        firstJobAdapter = new FirstJobAdapter(mContext);
        rv_first.setAdapter(firstJobAdapter);
        // Hands the whole category list to the left adapter, then asks it to redraw.
        firstJobAdapter.addData(mContext,firstList);
        firstJobAdapter.notifyDataSetChanged();

        twoJobAdapter = new TwoJobAdapter(mContext);
        rv_second.setAdapter(twoJobAdapter);
        // Seeds the right list with the first category's subcategories (5 with the data built
        // here). This needs firstList to be non-empty: an empty list would make get(0) throw
        // IndexOutOfBoundsException.
        twoJobAdapter.addData(mContext,firstList.get(0).getList());
        twoJobAdapter.notifyDataSetChanged();
    }

    private void listener(){
        // Back closes the screen without calling setResult, so the caller receives no "result"
        // extra.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Marks category 0 as selected so the highlight matches the subcategories that initView
        // placed in the right list.
        firstJobAdapter.setSelectedPosition(0);
        firstJobAdapter.setOnItemClickListener(new FirstJobClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, FirstJobClassificationBean bean) {
                // Moves the highlight to the tapped category and redraws the left list. For
                // example, tapping position 2 highlights the third category, and the next step
                // loads its 12 subcategories into the right list.
                firstJobAdapter.setSelectedPosition(position);
                firstJobAdapter.notifyDataSetChanged();

                // Uses the click position as an index into firstList, which is valid because the
                // left adapter was filled from this same list.
                twoJobAdapter.addData(mContext,firstList.get(position).getList());
                firstJobAdapter.notifyDataSetChanged();
                twoJobAdapter.notifyDataSetChanged();
            }
        });

        twoJobAdapter.setOnItemClickListener(new TwoJobClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, SecondJobClassificationBean bean) {

                // Highlights the chosen subcategory before the screen closes, so the selection can
                // be seen briefly.
                twoJobAdapter.setSelectedPosition(position);
                twoJobAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                // Only the subcategory name is returned, under the key "result"; the parent
                // category is not sent back, so callers must rely on the name alone.
                intent.putExtra("result", bean.getName());
                // The result must be set before finish(), otherwise the caller would not receive
                // it.
                setResult(INTENT_JOB_CODE, intent);
                finish();
            }
        });
    }

    /**
     * 个人中心 行业数据
     * */
    private void initFirstListData(){

        // Builds 10 categories in the order they appear on screen. Their subcategory counts are 5,
        // 5, 12, 8, 5, 7, 4, 6, 2 and 1. Moving the first block changes which subcategories the
        // right list shows on open, because initView reads index 0.
        if(firstList != null){
            FirstJobClassificationBean firstBean = new FirstJobClassificationBean();
            firstBean.setName("信息技术");
            List<SecondJobClassificationBean> nowList = new ArrayList<>();
            SecondJobClassificationBean nowBean = new SecondJobClassificationBean();
            nowBean.setName("互联网");
            nowList.add(nowBean);
            SecondJobClassificationBean nowBean7 = new SecondJobClassificationBean();
            nowBean7.setName("IT");
            nowList.add(nowBean7);
            SecondJobClassificationBean nowBean8 = new SecondJobClassificationBean();
            nowBean8.setName("通讯");
            nowList.add(nowBean8);
            SecondJobClassificationBean nowBean9 = new SecondJobClassificationBean();
            nowBean9.setName("电信运营");
            nowList.add(nowBean9);
            SecondJobClassificationBean nowBean10 = new SecondJobClassificationBean();
            nowBean10.setName("网络游戏");
            nowList.add(nowBean10);

            // Each subcategory list is attached to its category before the category is appended.
            // Later categories follow the same pattern: build the list, set it, then add.
            firstBean.setList(nowList);
            firstList.add(firstBean);

            FirstJobClassificationBean firstBean2 = new FirstJobClassificationBean();
            firstBean2.setName("金融保险");
            List<SecondJobClassificationBean> nowList2 = new ArrayList<>();
            SecondJobClassificationBean nowBean2 = new SecondJobClassificationBean();
            nowBean2.setName("投资");
            nowList2.add(nowBean2);
            SecondJobClassificationBean nowBean3 = new SecondJobClassificationBean();
            nowBean3.setName("股票/基金");
            nowList2.add(nowBean3);
            SecondJobClassificationBean nowBean4 = new SecondJobClassificationBean();
            nowBean4.setName("保险");
            nowList2.add(nowBean4);
            SecondJobClassificationBean nowBean5 = new SecondJobClassificationBean();
            nowBean5.setName("银行");
            nowList2.add(nowBean5);
            SecondJobClassificationBean nowBean6 = new SecondJobClassificationBean();
            nowBean6.setName("信托/担保");
            nowList2.add(nowBean6);

            // Second category; tapping left position 1 shows these five entries.
            firstBean2.setList(nowList2);
            firstList.add(firstBean2);

            FirstJobClassificationBean firstBean3 = new FirstJobClassificationBean();
            firstBean3.setName("商业服务");
            List<SecondJobClassificationBean> nowList3 = new ArrayList<>();
            SecondJobClassificationBean nowBean20 = new SecondJobClassificationBean();
            nowBean20.setName("咨询");
            nowList3.add(nowBean20);
            SecondJobClassificationBean nowBean21 = new SecondJobClassificationBean();
            nowBean21.setName("个体经营");
            nowList3.add(nowBean21);
            SecondJobClassificationBean nowBean22 = new SecondJobClassificationBean();
            nowBean22.setName("美容美发");
            nowList3.add(nowBean22);
            SecondJobClassificationBean nowBean23 = new SecondJobClassificationBean();
            nowBean23.setName("旅游");
            nowList3.add(nowBean23);
            SecondJobClassificationBean nowBean24 = new SecondJobClassificationBean();
            nowBean24.setName("酒店餐饮");
            nowList3.add(nowBean24);
            SecondJobClassificationBean nowBean25 = new SecondJobClassificationBean();
            nowBean25.setName("休闲娱乐");
            nowList3.add(nowBean25);
            SecondJobClassificationBean nowBean26 = new SecondJobClassificationBean();
            nowBean26.setName("贸易");
            nowList3.add(nowBean26);
            SecondJobClassificationBean nowBean27 = new SecondJobClassificationBean();
            nowBean27.setName("汽车");
            nowList3.add(nowBean27);
            SecondJobClassificationBean nowBean28 = new SecondJobClassificationBean();
            nowBean28.setName("房地产");
            nowList3.add(nowBean28);
            SecondJobClassificationBean nowBean29 = new SecondJobClassificationBean();
            nowBean29.setName("物业管理");
            nowList3.add(nowBean29);
            SecondJobClassificationBean nowBean30 = new SecondJobClassificationBean();
            nowBean30.setName("装修/装潢");
            nowList3.add(nowBean30);
            SecondJobClassificationBean nowBean31 = new SecondJobClassificationBean();
            nowBean31.setName("侦探");
            nowList3.add(nowBean31);

            // The largest group, with 12 entries, so the right list scrolls for this category
            // while the others are shorter.
            firstBean3.setList(nowList3);
            firstList.add(firstBean3);

            FirstJobClassificationBean firstBean4 = new FirstJobClassificationBean();
            firstBean4.setName("工程制造");
            List<SecondJobClassificationBean> nowList4 = new ArrayList<>();
            SecondJobClassificationBean nowBean32 = new SecondJobClassificationBean();
            nowBean32.setName("建筑");
            nowList4.add(nowBean32);
            SecondJobClassificationBean nowBean33 = new SecondJobClassificationBean();
            nowBean33.setName("土木工程");
            nowList4.add(nowBean33);
            SecondJobClassificationBean nowBean34 = new SecondJobClassificationBean();
            nowBean34.setName("机械制造");
            nowList4.add(nowBean34);
            SecondJobClassificationBean nowBean35 = new SecondJobClassificationBean();
            nowBean35.setName("电子");
            nowList4.add(nowBean35);
            SecondJobClassificationBean nowBean36 = new SecondJobClassificationBean();
            nowBean36.setName("生物医药");
            nowList4.add(nowBean36);
            SecondJobClassificationBean nowBean37 = new SecondJobClassificationBean();
            nowBean37.setName("食品");
            nowList4.add(nowBean37);
            SecondJobClassificationBean nowBean38 = new SecondJobClassificationBean();
            nowBean38.setName("服装");
            nowList4.add(nowBean38);
            SecondJobClassificationBean nowBean39 = new SecondJobClassificationBean();
            nowBean39.setName("能源");
            nowList4.add(nowBean39);
            // Fourth category, 8 subcategories, attached and appended the same way as the earlier
            // ones.
            firstBean4.setList(nowList4);
            firstList.add(firstBean4);

            FirstJobClassificationBean firstBean5 = new FirstJobClassificationBean();
            firstBean5.setName("交通运输");
            List<SecondJobClassificationBean> nowList5 = new ArrayList<>();
            SecondJobClassificationBean nowBean40 = new SecondJobClassificationBean();
            nowBean40.setName("航空");
            nowList5.add(nowBean40);
            SecondJobClassificationBean nowBean41 = new SecondJobClassificationBean();
            nowBean41.setName("铁路");
            nowList5.add(nowBean41);
            SecondJobClassificationBean nowBean42 = new SecondJobClassificationBean();
            nowBean42.setName("航运/船舶");
            nowList5.add(nowBean42);
            SecondJobClassificationBean nowBean43 = new SecondJobClassificationBean();
            nowBean43.setName("公共交通");
            nowList5.add(nowBean43);
            SecondJobClassificationBean nowBean44 = new SecondJobClassificationBean();
            nowBean44.setName("物流运输");
            nowList5.add(nowBean44);

            // Fifth category, 5 subcategories.
            firstBean5.setList(nowList5);
            firstList.add(firstBean5);

            FirstJobClassificationBean firstBean6 = new FirstJobClassificationBean();
            firstBean6.setName("文化传媒");
            List<SecondJobClassificationBean> nowList6 = new ArrayList<>();
            SecondJobClassificationBean nowBean45 = new SecondJobClassificationBean();
            nowBean45.setName("媒体出版");
            nowList6.add(nowBean45);
            SecondJobClassificationBean nowBean46 = new SecondJobClassificationBean();
            nowBean46.setName("设计");
            nowList6.add(nowBean46);
            SecondJobClassificationBean nowBean47 = new SecondJobClassificationBean();
            nowBean47.setName("文化传播");
            nowList6.add(nowBean47);
            SecondJobClassificationBean nowBean48 = new SecondJobClassificationBean();
            nowBean48.setName("广告创意");
            nowList6.add(nowBean48);
            SecondJobClassificationBean nowBean49 = new SecondJobClassificationBean();
            nowBean49.setName("动漫");
            nowList6.add(nowBean49);
            SecondJobClassificationBean nowBean50 = new SecondJobClassificationBean();
            nowBean50.setName("公关/会展");
            nowList6.add(nowBean50);
            SecondJobClassificationBean nowBean51 = new SecondJobClassificationBean();
            nowBean51.setName("摄影");
            nowList6.add(nowBean51);
            // Sixth category, 7 subcategories.
            firstBean6.setList(nowList6);
            firstList.add(firstBean6);

            FirstJobClassificationBean firstBean7 = new FirstJobClassificationBean();
            firstBean7.setName("娱乐体育");
            List<SecondJobClassificationBean> nowList7 = new ArrayList<>();
            SecondJobClassificationBean nowBean52 = new SecondJobClassificationBean();
            nowBean52.setName("影视");
            nowList7.add(nowBean52);
            SecondJobClassificationBean nowBean53 = new SecondJobClassificationBean();
            nowBean53.setName("运动体育");
            nowList7.add(nowBean53);
            SecondJobClassificationBean nowBean54 = new SecondJobClassificationBean();
            nowBean54.setName("音乐");
            nowList7.add(nowBean54);
            SecondJobClassificationBean nowBean55 = new SecondJobClassificationBean();
            nowBean55.setName("模特");
            nowList7.add(nowBean55);
            // Seventh category, 4 subcategories.
            firstBean7.setList(nowList7);
            firstList.add(firstBean7);

            FirstJobClassificationBean firstBean8 = new FirstJobClassificationBean();
            firstBean8.setName("公共事业");
            List<SecondJobClassificationBean> nowList8 = new ArrayList<>();
            SecondJobClassificationBean nowBean56 = new SecondJobClassificationBean();
            nowBean56.setName("医疗");
            nowList8.add(nowBean56);
            SecondJobClassificationBean nowBean57 = new SecondJobClassificationBean();
            nowBean57.setName("法律");
            nowList8.add(nowBean57);
            SecondJobClassificationBean nowBean58 = new SecondJobClassificationBean();
            nowBean58.setName("教育");
            nowList8.add(nowBean58);
            SecondJobClassificationBean nowBean59 = new SecondJobClassificationBean();
            nowBean59.setName("政府机关");
            nowList8.add(nowBean59);
            SecondJobClassificationBean nowBean60 = new SecondJobClassificationBean();
            nowBean60.setName("科研");
            nowList8.add(nowBean60);
            SecondJobClassificationBean nowBean61 = new SecondJobClassificationBean();
            nowBean61.setName("公益");
            nowList8.add(nowBean61);
            // Eighth category, 6 subcategories.
            firstBean8.setList(nowList8);
            firstList.add(firstBean8);

            FirstJobClassificationBean firstBean9 = new FirstJobClassificationBean();
            firstBean9.setName("学校");
            List<SecondJobClassificationBean> nowList9 = new ArrayList<>();
            SecondJobClassificationBean nowBean62 = new SecondJobClassificationBean();
            nowBean62.setName("学生");
            nowList9.add(nowBean62);
            SecondJobClassificationBean nowBean63 = new SecondJobClassificationBean();
            nowBean63.setName("老师");
            nowList9.add(nowBean63);
            // Ninth category, 2 subcategories.
            firstBean9.setList(nowList9);
            firstList.add(firstBean9);

            FirstJobClassificationBean firstBean10 = new FirstJobClassificationBean();
            // The last category has one subcategory with the same name as the category, so
            // choosing it returns that same text to the caller.
            firstBean10.setName("无");
            List<SecondJobClassificationBean> nowList10 = new ArrayList<>();
            SecondJobClassificationBean nowBean64 = new SecondJobClassificationBean();
            nowBean64.setName("无");
            nowList10.add(nowBean64);
            firstBean10.setList(nowList10);
            // Appended last, so it sits at position 9, the bottom of the left list.
            firstList.add(firstBean10);
        }
    }

    /**
     * onResume and onDestroy only delegate to the base class and add no behaviour of their own
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
