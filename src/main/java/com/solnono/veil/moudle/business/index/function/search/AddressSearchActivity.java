/*
 * Shows map place suggestions while the user types a keyword, limited to the city passed by the
 * launching intent, and returns the tapped suggestion's coordinates to the caller. Each change to
 * non-blank trimmed text sends a suggestion request. The asynchronous reply refills the shared
 * suggestion list in place. The list view receives the adapter on the first reply and a
 * data-change notification on later ones. Tapping a row sends RESULT_OK with a "latlng" extra and
 * finishes the activity. onDestroy detaches and destroys the adapter and the search client.
 */
package com.solnono.veil.moudle.business.index.function.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityTextSearchBinding;
import com.solnono.veil.db.adapter.Adapter_CitySearchAddress;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.baseActivity.CommPresenter;
import com.solnono.veil.global.baseActivity.CommView;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchActivity extends BaseActivity<CommView, CommPresenter, ActivityTextSearchBinding>  implements Adapter_CitySearchAddress.setSearchAdressListener {


    private static final String TAG = "AddressSearchActivity";
    private List<SuggestionResult.SuggestionInfo> mAddressDatas;
    private Adapter_CitySearchAddress mAdapter;
    private SuggestionSearch mSuggestionSearch = null;
    private SuggestionResult.SuggestionInfo mSelectPoiInfo;
    private String mCity;
    private LatLng mCurrentLatLng;


    @Override
    protected CommPresenter getPresenter() {
        return new CommPresenter();
    }

    @Override
    protected ActivityTextSearchBinding getViewBind() {
        return ActivityTextSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The LatLng goes to the adapter, and the city name is sent with every suggestion request.
        mCurrentLatLng = getIntent().getParcelableExtra("currentLatLng");
        mCity = getIntent().getStringExtra("cityName");
        mAddressDatas = new ArrayList<>();
        // Replies are written into this same list object with clear and addAll, so the reference
        // passed here is the one later results fill.
        mAdapter = new Adapter_CitySearchAddress(mAddressDatas, this, mCurrentLatLng);
        mAdapter.setSearchAdressClickListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();

        mViewBinding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Empty or spaces-only input sends nothing and hides the keyboard; whatever
                // suggestions were shown stay visible.
                if (key.length() <= 0) {
                    YJUtils.hideSoftKeybord(AddressSearchActivity.this);
                    return;
                }
                // A request goes out on every non-blank text change, with no delay or batching
                // between keystrokes.
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .keyword(key)
                        .city(mCity));
            }
        });

        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                // A null reply or a null suggestion list shows a "not found" toast and leaves the
                // previous entries untouched.
                if (res == null || res.getAllSuggestions() == null) {
                    Toast.makeText(mContext, "未找到结果", Toast.LENGTH_LONG).show();
                    return;
                }
                // The list is null only after onDestroy has nulled it, so a reply arriving that
                // late gets a fresh list.
                if (mAddressDatas == null){
                    mAddressDatas = new ArrayList<>();
                }
                mAddressDatas.clear();
                mAddressDatas.addAll(res.getAllSuggestions());
                // The adapter is attached only when the first reply arrives, so the list view
                // stays empty until then.
                if (mViewBinding.mListView.getAdapter() == null) {
                    mViewBinding.mListView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mViewBinding.mCommTitle.setBtnRightOnclickListener((v) -> {
            // A selected position of -1 means no row is chosen, so a toast asks for a choice
            // instead of continuing.
            if (mAdapter.getSelectedPosition() == -1) {
                ToastUtils.showShort("请选择区域");
                return;
            }
            if (mSelectPoiInfo != null) {
                Log.i(TAG, "onCreate: " +mSelectPoiInfo.getPt());
                Log.i(TAG, "onCreate: " +mSelectPoiInfo.getKey());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_search;
    }

    @Override
    protected void onDestroy() {
        // The adapter is detached from the list view before it is destroyed, and the suggestion
        // client is released before the base class finishes.
        mAddressDatas.clear();
        mAddressDatas = null;
        mViewBinding.mListView.setAdapter(null);
        mAdapter.destroy();
        mSuggestionSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void adressListener(int position, SuggestionResult.SuggestionInfo mInfo) {

        // Only the tapped suggestion's point goes back to the caller; the position argument is not
        // used.
        LatLng latLng = mInfo.getPt();
        Intent intent = new Intent();
        intent.putExtra("latlng",latLng);
        setResult(RESULT_OK,intent);
        finish();
    }
}
