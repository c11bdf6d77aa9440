/*
 * Lets the user pick a city from a list bundled as an asset and returns its name and coordinates
 * to the caller. initData loads the cities and gives each a sort letter from the first letter of
 * its pinyin. initView sorts them, shows them under a header with the current city, and wires the
 * letter side bar and the search box. Typing filters by substring of the city name, and tapping a
 * city finishes with RESULT_OK and the extras lat, cityName and log. initData must run before
 * initView, which sorts cityList and builds the adapter from it.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.SortAdapter;
import com.solnono.veil.db.bean.CityListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.view.auxViews.CharacterParser;
import com.solnono.veil.tools.view.auxViews.ClearEditText;
import com.solnono.veil.tools.view.auxViews.PinyinComparator;
import com.solnono.veil.tools.view.auxViews.SideBar;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopPoiActivity extends MyBaseActivity {

    private MyImageView iv_back;
    private TextView tvCurrent;
    private String cityName = "";
    private List<CityListBean> cityList = new ArrayList<>();
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private ClearEditText mClearEditText;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_poi);

        initData();

        initView();

        listener();

        YJApplication.getInstance().addActivity(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // Used only for the header text; a missing extra leaves it null.
        cityName = intent.getStringExtra("myCityName");

        String json = YJUtils.getAssetJson(this,"cityjson.json");
        // A JSONException stops parsing at the bad entry; cities read before it stay in the list
        // and the rest are dropped.
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0;i<jsonArray.length();i++){
                CityListBean cityListBean = new CityListBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                cityListBean.setCityName(jsonObject1.getString("cityName"));
                cityListBean.setLog(jsonObject1.getString("log"));
                cityListBean.setLat(jsonObject1.getString("lat"));
                cityList.add(cityListBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Parser and comparator must exist before filledData, which uses the parser.
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        filledData(cityList);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);

        View mv = View.inflate(this, R.layout.head_city_list, null);
        tvCurrent = mv.findViewById(R.id.tv_current);
        tvCurrent.setText(cityName);

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // The listener is registered before sortListView and adapter are assigned, but it only
        // runs on a touch, after initView has set both.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no city falls under that letter; the list
                // then stays where it is. The header row comes before the cities in the list.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position + sortListView.getHeaderViewsCount());
                }

            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        // The header is added before setAdapter, as older platform versions only accept headers at
        // that point.
        sortListView.addHeaderView(mv);

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view, not a city
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent();
                // Positions are shifted by one for the header: list position 1 is adapter index 0,
                // which after filtering is the first matching city.
                intent.putExtra("lat", ((CityListBean) adapter.getItem(position - 1)).getLat());
                intent.putExtra("cityName", ((CityListBean) adapter.getItem(position - 1)).getCityName());
                intent.putExtra("log", ((CityListBean) adapter.getItem(position - 1)).getLog());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Sorted once here by PinyinComparator; the adapter is built on this same list object.
        Collections.sort(cityList, pinyinComparator);
        adapter = new SortAdapter(this, cityList);
        sortListView.setAdapter(adapter);

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    private void listener(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void filledData(List<CityListBean> date) {
        for (int i = 0; i < date.size(); i++) {
            CityListBean sortModel = date.get(i);
            String pinyin = characterParser.getSelling(date.get(i).getCityName());
            // Takes the first letter of the pinyin, upper-cased; this needs getSelling to return a
            // non-empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // A letter A-Z becomes the section, anything else goes under "#"; for example pinyin
            // starting with "b" gives "B", and one starting with a digit gives "#".
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            // When called with cityList, date is that same list, so this puts the same object
            // back.
            cityList.set(i, sortModel);
        }
    }

    private void filterData(String filterStr) {
        List<CityListBean> filterDateList = new ArrayList<>();

        // An empty search shows the whole list again; since filterDateList is then cityList
        // itself, the sort below works on the master list in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = cityList;
        } else {
            for (int i = 0;i<cityList.size();i++) {
                String name = cityList.get(i).getCityName();
                // Matching is a case-sensitive substring test on the displayed city name, not on
                // its pinyin.
                if (name.contains(filterStr)) {
                    filterDateList.add(cityList.get(i));
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }
}
