/*
 * Shows the photos handed in by the caller in a swipeable pager, starting at a requested index. It
 * also lets the user switch each photo's burn-after-reading and red-packet flags on the server.
 * onCreate builds the page list in one of two ways: from PhotoBean objects passed in the intent
 * when a type extra is present, or by wrapping each path string in a new PhotoBean. photoBean
 * follows the visible page and sets both check boxes. A toggle click records its target bean and
 * calls ServerHelper with a request code. onSuccess then parses the reply, stores the flag on that
 * bean, and changes the box only if that bean is still on screen. Leaving through the back icon,
 * the back key, a photo tap or the home item sends the same broadcast.
 */
package com.solnono.veil.tools.view.photopicker.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.PhotoPagerDetailAdapter;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 照片预览界面
 */
public class PhotoPreviewActivity extends MyBaseActivity implements PhotoPagerDetailAdapter.PhotoViewClickListener, HttpCallback {

    public static final int REQUEST_PREVIEW = 99;
    private CheckedTextView checkBox;
    private CheckedTextView cb_burn;
    /**
     * Intent extra keys read in onCreate: start page index, path list, type string and serialized
     * PhotoBean list.
     */
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_PHOTOS_TYPE = "extra_photos_type";
    public static final String EXTRA_PHOTOS_BEANS = "extra_photos_beans";
    public static final String EXTRA_RESULT = "preview_result";

    /**
     * Copy of the passed path list, usually minus its last entry. In path mode its size is the
     * total shown in the title.
     */
    private ArrayList<String> paths;

    private int currentItem = 0;
    private PhotoPagerDetailAdapter mPagerAdapter;
    private ViewPagerFixed mViewPager;
    private TextView tv_choose_total_num;
    private LinearLayout ly_bottom;
    private View layfreRoot;
    private View layMoneryRoot;
    private Context mContext;
    private MyImageView iv_back;
    /**
     * Backing list for the pager adapter. In type mode it is replaced by the caller's list, so
     * toggles change the caller's bean objects.
     */
    private ArrayList<PhotoBean> pbs = new ArrayList<>();
    /**
     * A non-blank value selects bean mode; blank or absent selects path mode.
     */
    private String type = "";
    /**
     * Bean on the visible page. onSuccess compares it by identity with the request target.
     */
    private PhotoBean photoBean = null;
    private PhotoBean mPhotoBean = null;
    /**
     * Bean of the most recent burn click. It is kept apart from photoBean so a reply that arrives
     * after a swipe still updates the bean that was clicked.
     */
    private PhotoBean fireTargetBean = null;
    /**
     * Bean of the most recent red-packet click, used the same way as fireTargetBean.
     */
    private PhotoBean moneyTargetBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_image_preview);
        initViews();
        listener();
        paths = new ArrayList<>();

        type = getIntent().getStringExtra(EXTRA_PHOTOS_TYPE);
        ArrayList<String> thp = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        YJLog.i("info","mk1============" + thp.size());
        if (thp != null) {
            paths.addAll(thp);
        }

        // Defaults to the first page. It must be a valid index into pbs, because
        // pbs.get(currentItem) follows.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);

        // When YJUtils.isBlankOrNull(type) is false, the last path is dropped, pages come from
        // the passed beans, and the bottom bar with the burn and red-packet toggles is shown.
        if (YJUtils.isBlankOrNull(type) == false) {
            paths.remove(thp.size() - 1);
            // Unchecked cast of the caller's serialized list. From here on, pages and flags come
            // only from these beans, not from paths.
            pbs = (ArrayList<PhotoBean>) getIntent().getSerializableExtra(EXTRA_PHOTOS_BEANS);
            ly_bottom.setVisibility(View.VISIBLE);
            YJLog.i("info", "m1============");
        } else {
            // In path mode the last path is kept only when exactly 9 arrive. For example, 5 paths
            // give 4 pages, while 9 paths give 9 pages.
            if (thp == null || thp.size() != 9) {
                paths.remove(thp.size() - 1);
            }

            ly_bottom.setVisibility(View.GONE);

            // Each remaining path becomes a bean with only its path set, so its flags start from
            // PhotoBean's defaults.
            if (paths != null && paths.size() > 0) {
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    PhotoBean pb = new PhotoBean();
                    pb.setPath(path);
                    pbs.add(pb);
                }
                YJLog.i("info", "m2============" + paths.size());
            }
        }

        mPagerAdapter = new PhotoPagerDetailAdapter(this, pbs, 0);
        mPagerAdapter.setPhotoViewClickListener(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        // Keeps up to 5 pages on each side of the current one alive, so swiping back does not
        // rebuild nearby pages.
        mViewPager.setOffscreenPageLimit(5);

        photoBean = pbs.get(currentItem);


        // A flag value of 1 checks the box and any other value unchecks it. The same mapping is
        // used in onPageSelected and onSuccess.
        if (!YJUtils.isBlankOrNull(String.valueOf(photoBean.getFireImg()))) {
            if (photoBean.getFireImg()  == 1) {
                cb_burn.setChecked(true);
            } else {
                cb_burn.setChecked(false);
            }
        }

        if (!YJUtils.isBlankOrNull(String.valueOf(photoBean.getMoneyImg()))) {
            if (photoBean.getMoneyImg()  == 1) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Refreshed on every scroll callback, so the index text changes as soon as
                // getCurrentItem changes during a swipe.
                updateActionBarTitle();
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes pbs, the same list the adapter shows, so the boxes always
                // follow the visible page's bean.
                photoBean = pbs.get(position);

                if (!YJUtils.isBlankOrNull(String.valueOf(photoBean.getFireImg()))) {
                    if (photoBean.getFireImg()  == 1) {
                        cb_burn.setChecked(true);
                    } else {
                        cb_burn.setChecked(false);
                    }
                }

                if (!YJUtils.isBlankOrNull(String.valueOf(photoBean.getMoneyImg()))) {
                    if (photoBean.getMoneyImg()  == 1) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Sets the title once for the start page, since no scroll callback has fired yet.
        updateActionBarTitle();
    }

    /**
     * Must run before listener(), which attaches click handlers to the views found here.
     */
    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_choose_total_num = findViewById(R.id.tv_choose_total_num);
        ly_bottom = findViewById(R.id.ly_bottom);
        checkBox = findViewById(R.id.checkBox);
        cb_burn = findViewById(R.id.cb_burn);
        mViewPager = findViewById(R.id.vp_photos);
        //红包
        layMoneryRoot = findViewById(R.id.layMoneryRoot);
        //阅后即焚
        layfreRoot = findViewById(R.id.layfreRoot);
    }

    private void listener() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent broadintent = new Intent();
                // The same action is broadcast in onBackPressed, so every exit path notifies
                // receivers the same way.
                broadintent.setAction("com.yunjin.panduola.setting.photo");
                sendBroadcast(broadintent);

                finish();
            }
        });

        layfreRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (photoBean == null)
                    return;

                // The target is fixed at click time; a later click of the same kind replaces it.
                fireTargetBean = photoBean;
                // Sends both boxes' current states as shown. The burn box itself changes only
                // later, from the reply's flag, under request code 1016.
                setSingleFireImg(photoBean.getImgId(), photoBean.getPhotoId(), cb_burn.isChecked(), checkBox.isChecked(), 1016);
            }
        });

        layMoneryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pbs == null || pbs.isEmpty()) {
                    return;
                }

                if (photoBean == null)
                    return;

                moneyTargetBean = photoBean;
                // Same flow as the burn toggle, under request code 1089.
                setSingleMoneyImg(photoBean.getImgId(), photoBean.getPhotoId(), cb_burn.isChecked(), checkBox.isChecked(), 1089);
            }
        });

    }

    @Override
    public void OnPhotoTapListener(View view, float v, float v1) {
        onBackPressed();
    }

    public void updateActionBarTitle() {

        if (YJUtils.isBlankOrNull(type) == false) {
            tv_choose_total_num.setText(getString(R.string.image_index, mViewPager.getCurrentItem() + 1, pbs.size()));
        } else {
            tv_choose_total_num.setText(getString(R.string.image_index, mViewPager.getCurrentItem() + 1, paths.size()));
        }
    }

    @Override
    public void onBackPressed() {
        Intent broadintent = new Intent();
        broadintent.setAction("com.yunjin.panduola.setting.photo");
        sendBroadcast(broadintent);

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the home item through onBackPressed so it also broadcasts.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    //阅后即焚
    private void setSingleFireImg(int imgId, int photoId, boolean isBurn, boolean isMoney, int requestCode) {
        // A new ServerHelper is made per call; the result comes back to onSuccess with the request
        // code passed here.
        new ServerHelper(this, this).setSingleFireImg(imgId, photoId, isBurn, isMoney, requestCode);
    }

    //红包
    private void setSingleMoneyImg(int imgId, int photoId, boolean isBurn, boolean isMoney, int requestCode) {
        new ServerHelper(this, this).setSingleMoneyImg(imgId, photoId, isBurn, isMoney, requestCode);
    }

    @Override
    public void onSuccess(String result, int requestCode) {

        switch (requestCode) {
            case 1016: {
                try {
                    PhotoBean album = null;
                    // Only the reply's fire flag is read; other fields of the parsed bean are
                    // dropped.
                    album = JSON.parseObject(result, PhotoBean.class);

                    PhotoBean target = fireTargetBean;
                    if (album.getFireImg() == 1) {
                        // The box changes only if the user is still on the target's page. The bean
                        // is updated either way, so onPageSelected shows the new state later.
                        if (target == photoBean) cb_burn.setChecked(true);
                        ToastUtils.showShort("设置阅后即焚");
                    } else {
                        if (target == photoBean) cb_burn.setChecked(false);
                        ToastUtils.showShort("取消阅后即焚");
                    }
                    target.setFireImg(album.getFireImg());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            case 1089: {
                try {
                    PhotoBean album = null;
                    album = JSON.parseObject(result, PhotoBean.class);

                    PhotoBean target = moneyTargetBean;
                    if (album.getMoneyImg() == 1) {
                        if (target == photoBean) checkBox.setChecked(true);
                        ToastUtils.showShort("设置红包图片");
                    } else {
                        if (target == photoBean) checkBox.setChecked(false);
                        ToastUtils.showShort("取消红包图片");
                    }
                    target.setMoneyImg(album.getMoneyImg());
                } catch (Exception e) {
                    e.printStackTrace();
                    // For the red-packet request, the raw reply text is also shown to the user
                    // when parsing fails.
                    ToastUtils.showShort(result);
                }

                break;
            }
        }
    }
}
