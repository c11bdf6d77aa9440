/*
 * Full-screen preview of a shared photo list, with a checkbox on each page and a horizontal strip
 * of the chosen photos, so the user can adjust a selection before handing it on. onCreate takes
 * the full list from YJApplication.pbs and the chosen paths from the intent, and builds pbs_choose
 * from them. It then shows every photo in a ViewPager and only the chosen ones in a RecyclerView.
 * The fields photoBean and pbs_choose keep the pager, strip and checkbox in step: changing page
 * moves the strip highlight, tapping the strip moves the pager, and the checkbox adds or removes
 * the photo on screen. The done button calls complete(), which either broadcasts the chosen paths
 * under an action picked by the type code, or starts a chain of uploads through upLoadListImage
 * and onSuccess that ends in a broadcast carrying server ids.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.PhotoAdapter;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.activityManager.ActivityManager;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.interfaceListener.PhotoOnItemClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.SpacesItemDecoration;
import com.solnono.veil.db.adapter.PhotoPagerDetailAdapter;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallback so that ServerHelper can report each upload back to onSuccess, tagged
 * with the flag passed to upLoadListImage.
 */
public class PreViewActivity extends MyBaseActivity implements HttpCallback {

  private Toolbar preToolbar;
  private ViewPagerFixed viewpager_pre;
  private RecyclerView recycleView_pre;
  private LinearLayout ly_num;
  private TextView tv_choose_total_num;
  private RelativeLayout myImage_back;
  private CheckBox checkBox;
  private TextView tv_num;
  private String type;
  /**
   * Paths that were already chosen when the screen opened, read from the EXTRA_RESULT extra; they
   * are used only to seed pbs_choose and the first checkbox state.
   */
  private ArrayList<String> list = new ArrayList<>();
  private ArrayList<String> list2 = new ArrayList<>();
  private PhotoAdapter photoAdapter;
  public static final String EXTRA_RESULT = "select_result";
  public static final String EXTRA_SELECT_COUNT = "max_select_count";
  public static final String PHOTO_SETTING_RESULT = "select_setting_result";
  private ArrayList<PhotoBean> pbs = new ArrayList<>();
  /**
   * Current selection, in pbs order; the strip adapter, the done button and every result broadcast
   * read from this list.
   */
  private ArrayList<PhotoBean> pbs_choose = new ArrayList<>();
  private Context mContext;
  private PhotoPagerDetailAdapter mPagerAdapter;
  /**
   * Stays 0, so initView highlights the first strip item; onCreate then replaces that highlight.
   */
  private int index = 0;

  private int currentItem = 0;
  /**
   * Photo on the pager page now in view; the checkbox adds or removes this object.
   */
  private PhotoBean photoBean;
  public static final int DEFAULT_MAX_TOTAL = 8;
  private RelativeLayout ry_choose_num;
  private int mDesireImageCount;
  /**
   * Server ids in the order the responses arrive; because uploads run one at a time, entry i
   * belongs to pbs_choose entry i.
   */
  private ArrayList<Integer> idList = new ArrayList<>();

  /**
   * Pager index of the page to open first.
   */
  private int scrollPosition = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    setContentView(R.layout.activity_preview);
    type = getIntent().getStringExtra("type");
    // The extra counts from 1, so a value of 3 opens pager index 2.
    scrollPosition = getIntent().getIntExtra("scrollPosition",0) - 1;
    list = getIntent().getStringArrayListExtra(EXTRA_RESULT);
    // The field and YJApplication.pbs point to the same list object; null means no list was
    // prepared, so the screen closes at once.
    pbs = YJApplication.pbs;
    if (pbs==null){
      finish();
      return;
    }
    // Membership is tested by path, and the result keeps pbs order, not intent order. For example,
    // pbs paths A, B, C with list [C, A] give pbs_choose [A, C].
    for (int i = 0; i < pbs.size(); i++) {
      if (list.contains(pbs.get(i).getPath())) {
        pbs_choose.add(pbs.get(i));
      }
    }
    initView();

    // Read before refreshActionStatus runs further down, because the counter text uses it as the
    // maximum.
    mDesireImageCount = getIntent().getIntExtra("num", DEFAULT_MAX_TOTAL);
    photoAdapter.notifyDataSetChanged(pbs_choose);
    mPagerAdapter = new PhotoPagerDetailAdapter(this, pbs, 1);
    viewpager_pre.setAdapter(mPagerAdapter);
    viewpager_pre.setCurrentItem(scrollPosition);

    photoBean = pbs.get(scrollPosition);

    // The checkbox starts in the state that matches the opening photo.
    if (list.contains(pbs.get(scrollPosition).getPath())) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }
    // The strip is highlighted only when the opening photo is the first chosen path; in every case
    // where the current photo has no strip entry, the code passes -2.
    if (list!=null&&list.size()>0) {
      if (list.get(0).equals(pbs.get(scrollPosition).getPath())) {
        photoAdapter.setSelectedPosition(pbs_choose.indexOf(pbs.get(scrollPosition)));
        photoAdapter.notifyDataSetChanged();
      } else {
        photoAdapter.setSelectedPosition(-2);
        photoAdapter.notifyDataSetChanged();
      }
    }

    updateActionBarTitle();
    refreshActionStatus();
    // Registers this screen with the same ActivityManager instance whose exit() is called before
    // each result broadcast.
    ActivityManager activityManager = ActivityManager.getInstance();
    activityManager.addActivity(PreViewActivity.this);
    listener();
  }

  /**
   * 初始化view
   */
  private void initView() {
    preToolbar = findViewById(R.id.preToolbar);
    // Must come before getSupportActionBar(), which has no action bar to return until one is set.
    setSupportActionBar(preToolbar);
    getSupportActionBar().setTitle(getResources().getString(R.string.image));
    //设置标题是否显示，设置为false表示不显示标题
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    myImage_back = findViewById(R.id.myImage_back);
    ly_num = findViewById(R.id.ly_num);
    ry_choose_num = findViewById(R.id.ry_choose_num);
    tv_choose_total_num = findViewById(R.id.tv_choose_total_num);
    tv_num = findViewById(R.id.tv_num);
    viewpager_pre = findViewById(R.id.viewpager_pre);
    recycleView_pre = findViewById(R.id.recycleView_pre);
    checkBox = findViewById(R.id.checkBox);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recycleView_pre.setLayoutManager(manager);
    recycleView_pre.addItemDecoration(new SpacesItemDecoration(5));
    photoAdapter = new PhotoAdapter(mContext);
    recycleView_pre.setAdapter(photoAdapter);
    // pbs_choose is filled before initView runs, so this check sees the incoming selection.
    if (pbs_choose!=null&&pbs_choose.size()>0){
      photoAdapter.setSelectedPosition(index);
    }
  }

  /**
   * 刷新布局
   */
  private void refreshActionStatus() {
    // The done button is enabled only while something is chosen. The label shows the count and the
    // maximum through done_with_count, for example 2 and 8.
    if (pbs_choose != null && pbs_choose.size() > 0) {
      ry_choose_num.setEnabled(true);
      ry_choose_num.setBackgroundResource(R.mipmap.anniu);
      tv_choose_total_num.setText(getString(R.string.done_with_count, pbs_choose.size(), mDesireImageCount));
      tv_choose_total_num.setTextColor(getResources().getColor(R.color.white));
    } else {
      tv_choose_total_num.setText("上传");
      tv_choose_total_num.setTextColor(getResources().getColor(R.color.color_unchoose_login));
      ry_choose_num.setEnabled(false);
      ry_choose_num.setBackgroundResource(R.mipmap.button);
    }
  }

  private void listener() {
    // Going back sends the current selection paths on the refresh action without uploading
    // anything, so the caller can match what was ticked here.
    myImage_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ArrayList<String> photo = new ArrayList<>();
        for (int i = 0; i < pbs_choose.size(); i++) {
          photo.add(pbs_choose.get(i).getPath());
        }
        Intent filter = new Intent();
        filter.setAction("com.yunjin.panduola.refresh.photo");
        filter.putStringArrayListExtra(EXTRA_RESULT, photo);
        mContext.sendBroadcast(filter);
        finish();
      }
    });
    // The tapped strip position indexes pbs_choose; the loop finds the same path in pbs and moves
    // the pager to it. photoBean is set here as well, so the checkbox acts on that photo.
    photoAdapter.setOnItemClickListener(new PhotoOnItemClickListener() {
      @Override
      public void OnItemClickListener(View view, int position, PhotoBean photoBean) {
        currentItem = position;
        PhotoBean pb = pbs_choose.get(position);
        for (int i = 0; i < pbs.size(); i++) {
          if (pb.getPath().equals(pbs.get(i).getPath())) {
            PreViewActivity.this.photoBean = pbs.get(i);
            viewpager_pre.setCurrentItem(i);
            mPagerAdapter.notifyDataSetChanged();
          }
        }
        photoAdapter.setSelectedPosition(position);
        photoAdapter.notifyDataSetChanged();
      }
    });
    viewpager_pre.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called on every scroll frame, so the page counter changes while the user is still
        // dragging.
        updateActionBarTitle();
      }

      @Override
      public void onPageSelected(int position) {
        currentItem = position;
        // Every page change retargets the checkbox at the photo now shown.
        PreViewActivity.this.photoBean = pbs.get(position);
        YJLog.i("info", "photoBean_paths=========" + photoBean.getPath());
        viewpager_pre.setCurrentItem(position);
        if (pbs_choose != null && pbs_choose.size() > 0) {
          // contains() goes through PhotoBean.equals, while the loop below matches strip entries
          // by path to find which one to scroll to and highlight.
          if (pbs_choose.contains(photoBean)) {
            YJLog.i("info", "g2==============");
            checkBox.setChecked(true);
            for (int i = 0; i < pbs_choose.size(); i++) {
              if (pbs_choose.get(i).getPath().equals(photoBean.getPath())) {
                recycleView_pre.scrollToPosition(i);
                photoAdapter.setSelectedPosition(i);
                photoAdapter.notifyDataSetChanged();
              }
            }
          } else {
            YJLog.i("info", "g3==============");
            checkBox.setChecked(false);
            recycleView_pre.scrollToPosition(-2);
            photoAdapter.setSelectedPosition(-2);
            photoAdapter.notifyDataSetChanged();
          }
          mPagerAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // By the time this listener runs, the click has already toggled the checkbox, so
        // isChecked() gives the state the user asked for.
        if (checkBox.isChecked()) {
          // Allows adding only while fewer than the maximum are chosen. With a maximum of 8, seven
          // chosen photos allow one more, and at eight the tick is undone and a toast is shown.
          if (pbs_choose != null && pbs_choose.size() <= mDesireImageCount - 1) {
            pbs_choose.add(photoBean);
            YJLog.i("info", "pbs_choose1=========" + pbs_choose.size());
            photoAdapter.notifyDataSetChanged(pbs_choose);
            for (int i = 0; i < pbs_choose.size(); i++) {
              if (pbs_choose.get(i).getPath().equals(photoBean.getPath())) {
                YJLog.i("info", "choose1=========");
                recycleView_pre.scrollToPosition(i);
                photoAdapter.setSelectedPosition(i);
              }
            }
            photoAdapter.notifyDataSetChanged();
            mPagerAdapter.notifyDataSetChanged();
            checkBox.setChecked(true);
            tv_choose_total_num.setText(getString(R.string.done_with_count, pbs_choose.size(), mDesireImageCount));
          } else {
            checkBox.setChecked(false);
            Toast.makeText(mContext, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
          }
        } else {
          YJLog.i("info", "check2=============");
          // Removal also goes through equals, and the strip highlight is cleared because the
          // current photo no longer has an entry.
          pbs_choose.remove(photoBean);
          YJLog.i("info", "pbs_choose1=========" + pbs_choose.size());
          photoAdapter.setSelectedPosition(-2);
          photoAdapter.notifyDataSetChanged(pbs_choose);
          photoAdapter.notifyDataSetChanged();
          checkBox.setChecked(false);
          tv_choose_total_num.setText(getString(R.string.done_with_count, pbs_choose.size(), mDesireImageCount));
        }
        // Runs after both branches, so the done button is disabled again when the last photo is
        // removed.
        refreshActionStatus();
      }
    });
    ry_choose_num.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        complete();
      }
    });
  }

  public void updateActionBarTitle() {
    // The pager index counts from 0, so index 0 of 5 photos shows as 1 and 5 through image_index.
    tv_num.setText(getString(R.string.image_index, viewpager_pre.getCurrentItem() + 1, pbs.size()));
  }

  private void complete() {
    YJLog.i("info", "pbs_choose========" + pbs_choose.size());
    // A blank or unknown type makes the done button do nothing. Types "01" and "07" upload; every
    // other listed code broadcasts the chosen paths under its own action and then finishes.
    if (!YJUtils.isBlankOrNull(type)) {
      if (type.equals("01")) {
        if (pbs_choose!=null&&pbs_choose.size()>0) {
          // Only the first photo is sent here; onSuccess sends the rest one by one, and flag 1013
          // routes every response back to it.
          upLoadListImage("2", pbs_choose.get(0).getPath(), 1013);
        }else{
          Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show();
        }
      } else if (type.equals("02")) {
        //活动
        ActivityManager activityManager = ActivityManager.getInstance();
        // exit() runs before the broadcast and finish(), in each of the broadcasting branches.
        activityManager.exit();
        ArrayList<String> photo_active = new ArrayList<>();
        for (int i = 0; i < pbs_choose.size(); i++) {
          photo_active.add(pbs_choose.get(i).getPath());
        }
        Intent filter = new Intent();
        filter.setAction("com.yunjin.panduola.active.photo");
        filter.putStringArrayListExtra(EXTRA_RESULT, photo_active);
        mContext.sendBroadcast(filter);
        finish();
      } else if (type.equals("03")) {
        //动态
        ActivityManager activityManager = ActivityManager.getInstance();
        activityManager.exit();
        ArrayList<String> photo_active = new ArrayList<>();
        for (int i = 0; i < pbs_choose.size(); i++) {
          photo_active.add(pbs_choose.get(i).getPath());
        }
        Intent filter = new Intent();
        filter.setAction("com.yunjin.panduola.dynamic.photo");
        filter.putStringArrayListExtra(EXTRA_RESULT, photo_active);
        mContext.sendBroadcast(filter);
        finish();
      } else if (type.equals("04")) {
        //邀约
        ActivityManager activityManager = ActivityManager.getInstance();
        activityManager.exit();
        ArrayList<String> photo_active = new ArrayList<>();
        for (int i = 0; i < pbs_choose.size(); i++) {
          photo_active.add(pbs_choose.get(i).getPath());
        }
        Intent filter = new Intent();
        filter.setAction("com.yunjin.panduola.invitation.photo");
        filter.putStringArrayListExtra(EXTRA_RESULT, photo_active);
        mContext.sendBroadcast(filter);
        finish();
      } else if (type.equals("05")) {
        //举报
        ActivityManager activityManager = ActivityManager.getInstance();
        activityManager.exit();
        ArrayList<String> photo_active = new ArrayList<>();
        for (int i = 0; i < pbs_choose.size(); i++) {
          photo_active.add(pbs_choose.get(i).getPath());
        }
        Intent filter = new Intent();
        filter.setAction(AnoymousActivity.mReportPhoto);
        filter.putStringArrayListExtra(EXTRA_RESULT, photo_active);
        mContext.sendBroadcast(filter);
        finish();

      } else if (type.equals("06")) {
        //聊天

        ActivityManager activityManager = ActivityManager.getInstance();
        activityManager.exit();
        ArrayList<String> photo_active = new ArrayList<>();
        for (int i = 0; i < pbs_choose.size(); i++) {
          photo_active.add(pbs_choose.get(i).getPath());
        }
        Intent filter = new Intent();
        filter.setAction("com.yunjin.panduola.chat.photo");
        filter.putStringArrayListExtra(EXTRA_RESULT, photo_active);
        mContext.sendBroadcast(filter);
        finish();

      } else if (type.equals("09")) {
        ActivityManager activityManager = ActivityManager.getInstance();
        activityManager.exit();
        ArrayList<String> photo_active = new ArrayList<>();
        for (int i = 0; i < pbs_choose.size(); i++) {
          photo_active.add(pbs_choose.get(i).getPath());
        }
        Intent filter = new Intent();
        filter.setAction("com.yunjin.panduola.chat.yhjf.photo");
        filter.putStringArrayListExtra(EXTRA_RESULT, photo_active);
        mContext.sendBroadcast(filter);
        finish();
      } else if (type.equals("07")) {
        if (pbs_choose!=null&&pbs_choose.size()>0) {
          upLoadListImage("2", pbs_choose.get(0).getPath(), 1013);
        }else{
          Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears only this field; YJApplication.pbs still refers to the list.
    pbs = null;
  }

  @Override
  public void onSuccess(String data, int flag) {
    // Only responses that carry the upload flag used by upLoadListImage are handled; any other
    // flag is ignored.
    if (flag == 1013) {
      YJLog.i("info", "data========" + data);
      try {
        // A missing or non-numeric id is recorded as 0, so idList still grows and the chain
        // neither stalls nor loses its pairing with pbs_choose.
        JSONObject jsonObject = new JSONObject(data);
        int id = 0;
        if (jsonObject.has("id")) {
          if (jsonObject.get("id") != null) {
            id = jsonObject.optInt("id", 0);
          } else {
            id = 0;
          }
        }
        idList.add(id);
        // The photos are uploaded one after another, so each id pairs with its photo.
        if (idList.size() < pbs_choose.size()) {
          // The next photo to send is at index idList.size(). With 3 chosen, the first response
          // sends index 1 and the second sends index 2.
          upLoadListImage("2", pbs_choose.get(idList.size()).getPath(), 1013);
        }
        // This runs only when every upload has answered. For example, with 3 photos chosen, the
        // third response triggers it.
        if (idList.size() == pbs_choose.size()) {
          YJLog.i("info", "idList======" + idList);
          ArrayList<String> photo_active = new ArrayList<>();
          for (int i = 0; i < pbs_choose.size(); i++) {
            // Writes each id back onto its bean, then sends both the path list and the bean list
            // with the ids attached.
            pbs_choose.get(i).setImgId(idList.get(i));
            photo_active.add(pbs_choose.get(i).getPath());
          }
          ActivityManager activityManager = ActivityManager.getInstance();
          activityManager.exit();
          Intent filter = new Intent();
          filter.setAction("com.yunjin.panduola.refresh.photo_my_result");
          filter.putStringArrayListExtra("photo_select_string_result", photo_active);
          filter.putExtra("photo_select_bean_result", pbs_choose);
          sendBroadcast(filter);
          finish();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 单张上传
   */
  private void upLoadListImage(String type, String image, int where) {
    // Compresses the file first and uploads only in the callback, sending the original path along
    // with the compressed file. The type parameter hides the field of the same name, and where
    // comes back to onSuccess as the flag.
    FileUtil.lubanFilezip(new File(image), new LubanFileCallBack<File>() {
      @Override
      public void callback(File lubanFile) {
        new ServerHelper(context, PreViewActivity.this).upLoadListZipImage(type, image, lubanFile, where);
      }
    });
  }
}
