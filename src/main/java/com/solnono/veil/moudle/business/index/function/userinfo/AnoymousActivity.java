/*
 * Lets the user report another user or a posted dynamic. On start it loads report reasons from the
 * server into a list. The user picks one reason, types text and, in user mode, attaches
 * screenshots from a photo picker. Screenshots are compressed and uploaded one at a time, and each
 * server id is added to idList. Submitting then sends either a user report that carries idList or
 * a dynamic report that carries the post's own images. Every server reply returns through
 * onSuccess, and its integer "where" code picks the branch (1013 upload, 1042 reasons, 1034/1090
 * report sent, 1043 photo deleted).
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.ReportAdapter;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.ReportBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.interfaceListener.ReportOnClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.photopicker.intent.PhotoPickerIntent;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.solnono.veil.tools.auxTools.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnoymousActivity extends MyBaseActivity implements HttpCallback {
    private static final String TAG                = "AnoymousActivity";
    /**
     * Broadcast action that delivers picked photos from elsewhere; the receiver reads the
     * "select_result" path list from it, just as onActivityResult does.
     */
    public static final  String mReportPhoto       = "com.example.app.report.photo";
    /**
     * Set by regFilter so onDestroy unregisters the receiver only if it was registered.
     */
    private boolean             isRegFilter        = false; // 是否注册了广播
    private static final int    REQUEST_CAMERA_CODE   = 10;
    private static final int    REQUEST_PREVIEW_CODE  = 20;
    private Context mContext;
    private GridAdapter         gridAdapter;
    private CommonTitleView     mCommTitle;
    private EditText            et_xt;
    private TextView            tv_jb_content;
    private RecyclerView        rv_report_reason;
    private ReportAdapter       reportAdapter;
    /**
     * Starts with only the "paizhao" sentinel, so an empty grid shows just the add tile.
     */
    private ArrayList<String>   imagePaths  = new ArrayList<>();
    private List<ReportBean>    rbs         = new ArrayList<>();
    /**
     * Local paths of the batch being uploaded; the next one to upload is at index idList2.size().
     */
    private ArrayList<String>   mList        = new ArrayList<>();
    private MyGridView          gridView;
    /**
     * Grid contents after uploads finish, always ending with the "paizhao" sentinel unless the
     * grid is full.
     */
    private ArrayList<String>   list        = new ArrayList<>();
    /**
     * Server ids of every uploaded screenshot, in upload order. It is sent as idList.toString() on
     * submit, and a tile's grid position is used as the index into it when deleting.
     */
    private ArrayList<Integer>           idList      = new ArrayList<>();
    /**
     * Ids of the current batch only, cleared when a new batch starts; its size is compared with
     * mList to chain uploads.
     */
    private ArrayList<Integer>           idList2     = new ArrayList<>();
    /**
     * Grid position chosen for deletion, stored before the request so the 1043 reply removes the
     * same index.
     */
    private int                 deletePosition = 0;
    private int                 userId = 0; // 要举报的用户Id---举报用户类型
    private int                 reportId = 0; // 举报类型
    private YJSharedPreferences      yjp;
    private FrameLayout ry_photo;
    private TextView                 tv_tip;
    /**
     * Decides whether screenshots are required and which report request is sent.
     */
    private boolean                  photoUp = true; // true为用户详情举报，false为动态广场举报
    private DynamicBean              dynamicBean = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_anonymous_report);
        yjp      = YJApplication.getInstance().getSp();
        userId   = getIntent().getIntExtra("userId",0);
        Log.i(TAG, "onCreate: " + userId);
        String from= getIntent().getStringExtra("from");
        // May be null; in dynamic mode a null bean makes submit do nothing.
        dynamicBean =(DynamicBean)getIntent().getSerializableExtra("yDynamicBean");
        initView();
        // Only the exact string "dynamic" switches to post mode; a missing or other value keeps
        // user mode with the photo area shown.
        if ("dynamic".equals(from)) {
            photoUp = false;
            ry_photo.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        } else {
            photoUp = true;
            ry_photo.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
        }
        listener();
        regFilter();
        // With no connection the reasons are never fetched, so reportId stays 0 and submit is
        // blocked by the reason check.
        if (validateInternet()) reportType(1042);
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        tv_tip           = findViewById(R.id.tv_tip);
        ry_photo         = findViewById(R.id.ry_photo);
        tv_jb_content    = findViewById(R.id.tv_jb_content);
        tv_jb_content.setText(Html.fromHtml(" 如果你在72小时内向她支付过<font color='#39CAD2'>“解锁私聊/查看相册”</font>费用，则核实举报属实后，系统将自动退回相关的支付金额。"));
        mCommTitle       = findViewById(R.id.mCommTitle);
        et_xt            = findViewById(R.id.et_xt);
        rv_report_reason = findViewById(R.id.rv_report_reason);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_devider_line));
        rv_report_reason.addItemDecoration(decoration);
        rv_report_reason.setLayoutManager(linearLayoutManager);
        reportAdapter = new ReportAdapter(mContext);
        rv_report_reason.setAdapter(reportAdapter);
        gridView      = findViewById(R.id.gridView);
        // Four columns; GridAdapter caps the grid at eight tiles (two rows).
        gridView.setNumColumns(4);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The "paizhao" sentinel opens the picker; any other tile opens the preview.
                String item = (String) adapterView.getItemAtPosition(position);
                if ("paizhao".equals(item)) {
                    PhotoPickerIntent photoPickerIntent = new PhotoPickerIntent(mContext);
                    photoPickerIntent.setStringType("05");
                    photoPickerIntent.setSelectModel(SelectModel.MULTI);
                    photoPickerIntent.setShowCarema(true);
                    // The cap is 8 minus the photos already in list, not counting the add tile.
                    // For example, 3 photos leave room for 5 picks.
                    photoPickerIntent.setMaxTotal(8 - list.size() + (list.contains("paizhao") ? 1 : 0));
                    photoPickerIntent.setSelectedPaths(list);
                    startActivityForResult(photoPickerIntent, REQUEST_CAMERA_CODE);
                } else {
                    // The preview gets server ids as strings, not local paths, and starts at the
                    // tapped position.
                    ArrayList<String> list1 = new ArrayList();
                    for (Integer s : idList) {
                        list1.add(s + "");
                    }
                    PreviewImagesActivity.startAct(AnoymousActivity.this, position, list1);
                }
            }
        });
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        gridView.setAdapter(gridAdapter);
    }

    private void listener() {
        reportAdapter.setOnItemClickListener(new ReportOnClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, ReportBean reportBean) {
                // A nonzero reportId is what lets submit pass its first check.
                reportId = reportBean.getId();
                reportAdapter.setSelectedPosition(position);
                reportAdapter.notifyDataSetChanged();
            }
        });

        // Submit checks in order: a reason chosen, screenshots present (user mode only), then
        // connectivity; the first failure shows a toast and stops.
        mCommTitle.setBtnRightOnclickListener(view -> {
            String reportContent = et_xt.getText().toString().trim();
            if (reportId == 0) {
                Toast.makeText(mContext, "请选择举报原因", Toast.LENGTH_SHORT).show();
                return;
            }
            if (photoUp) {
                if (idList == null || idList.size() == 0) {
                    Toast.makeText(mContext, "请提供相关截图", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (validateInternet()) {
                if (photoUp) {
                    YJLog.i("info","用户详情举报=================");
                    // idList.toString() yields a bracketed list, e.g. ids 12 and 15 give "[12,
                    // 15]".
                    setReport(userId, reportContent, idList.toString(), reportId, 1034);
                } else {
                    YJLog.i("info","发现举报=================");
                    // In post mode the post's own images are sent as the evidence, not uploaded
                    // screenshots.
                    if (dynamicBean != null)
                        setFindReport(""+dynamicBean.getId(), ""+reportId, yjp.getUserId(), ""+dynamicBean.getUserId(), reportContent, dynamicBean.getImages().toString(), 1090);
                }
            }
        });
    }

    private void delete(int id, int where) {
        new ServerHelper(mContext, this).delete(id, where);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // Old batch state is cleared before the picker result replaces mList.
                    if (mList != null && mList.size() > 0) mList.clear();
                    if (idList2 != null && idList2.size() > 0) idList2.clear();
                    mList = data.getStringArrayListExtra("select_result");
                    if (mList != null && mList.size() > 0) {
                        // Only the first path is uploaded here; onSuccess case 1013 uploads the
                        // rest one by one.
                        upLoadListImage("6", mList.get(0), 1013);
                    } else Toast.makeText(mContext, "请选择照片", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_PREVIEW_CODE:
                    ArrayList<String> resultList = data.getStringArrayListExtra("preview_result");
                    loadAdpater(resultList);
                    break;
            }
        }
    }

    /**
     * Removes the sentinel, appends the new paths, then re-adds the sentinel so the add tile stays
     * last. E.g. [a, paizhao] plus [b, c] gives [a, b, c, paizhao]. A new adapter is set over list
     * itself.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (list.contains("paizhao")) {
            list.remove("paizhao");
        }
        list.addAll(paths);
        list.add("paizhao");
        gridAdapter = new GridAdapter(list);
        gridView.setAdapter(gridAdapter);
    }
    
    private void regFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(mReportPhoto);
        // Registered in onCreate and matched by the unregister in onDestroy.
        Util.registerReceiver(this, mReceiver, intentFilter);
        isRegFilter = true;
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(mReportPhoto)) {
                // Same batch start as the picker result path: reset the batch ids, take the new
                // paths, upload the first.
                if (idList2 != null && idList2.size() > 0) idList2.clear();
                mList = intent.getStringArrayListExtra("select_result");
                if (mList != null && mList.size() > 0) {
                    upLoadListImage("6", mList.get(0), 1013);
                } else Toast.makeText(mContext, "请选择照片", Toast.LENGTH_SHORT).show();
            }
        }
    };


    // 举报类型分类
    private void reportType(int where) {
        // The reply arrives in onSuccess case 1042.
        new ServerHelper(getApplicationContext(), this).reportType(where);
    }

    private void setReport(int accusedUserId, String reportContent, String shotImages, int reportId, int where) {
        new ServerHelper(getApplicationContext(), this).setReport(accusedUserId, reportContent, shotImages, reportId, where);
    }
    private void setFindReport(String eventId, String eventType, String accuser, String accused, String reportContent, String shotImages, int reportId) {
        new ServerHelper(getApplicationContext(), this).setFindReport(eventId, eventType, accuser, accused, reportContent, shotImages, reportId);
    }

    // 压缩后上传图片
    private void upLoadListImage(String type, String imgPath, int where) {
        // Compresses first, then uploads from the callback, passing both the original path and the
        // compressed file; the reply is code 1013.
        FileUtil.lubanFilezip(new File(imgPath), new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                new ServerHelper(AnoymousActivity.this.context, AnoymousActivity.this).upLoadListZipImage(type, imgPath, file, where);
              }
        });
    }

    @Override
    public void onSuccess(String result, int where) {
        // The where code passed with each request selects the handler.
        switch (where) {
         case 1013: // 上传图片
            try {
                JSONObject rootJson = new JSONObject(result);
                int id = 0;
                // A reply without "id" still adds 0, so the batch count keeps advancing.
                if (rootJson.has("id") && rootJson.get("id") != null) id = rootJson.getInt("id");
                idList.add(id);
                idList2.add(id);
                // Chains uploads: with 3 paths, replies one and two trigger mList.get(1) and
                // mList.get(2); after the third, sizes match at 3 and the grid is refreshed.
                if (idList2.size() < mList.size()) upLoadListImage("6", mList.get(idList2.size()), 1013);
                if (idList2.size() == mList.size()) {
                    Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    loadAdpater(mList);
                    YJLog.i("info", "idList===========" + idList.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
            case 1042: // 举报类型
                // Cleared before refilling so repeated replies do not duplicate reasons in rbs.
                if (rbs != null && rbs.size() > 0) rbs.clear();
                Gson gson = new Gson();
                JsonParser parser   = new JsonParser();
                // The reply must be a JSON array; each element maps to one ReportBean.
                JsonArray  jsonList = parser.parse(result).getAsJsonArray();
                for (JsonElement bean : jsonList) {
                    ReportBean reportBean = gson.fromJson(bean, ReportBean.class);
                    rbs.add(reportBean);
                }
                reportAdapter.addData(rbs);
                YJLog.i("info", "rbs========" + rbs.size());
                break;
            case 1034: //用户详情举报
            case 1090: // 发现广场举报
                // Both report types end the screen on success.
                Toast.makeText(mContext, "举报成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 1043: // 删除照片
                // ArrayList<Integer>.remove(int) removes by index, so this drops the id at the
                // deleted tile's position, not an id equal to it.
                idList.remove(deletePosition);
                if (!list.contains("paizhao")) { // 网格已满（无添加按钮）时，需重新补上添加按钮
                    gridAdapter.upDataLast();
                    gridAdapter.notifyDataSetChanged();
                } else {
                    gridAdapter.upData();
                    gridAdapter.notifyDataSetChanged();
                }
                YJLog.i("info", "idList=========" + idList.toString());
                break;
        }
    }

    private class GridAdapter extends BaseAdapter {
        private LayoutInflater        inflater;
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // A ninth entry can only be the trailing sentinel, so dropping it caps the grid at
            // eight photos with no add tile. This mutates the passed list, which is why case 1043
            // finds no "paizhao" when full.
            if (listUrls.size() == 9) listUrls.remove(listUrls.size() - 1);
            inflater      = LayoutInflater.from(mContext);
        }

        public void upData() {
            // listUrls is the same list the activity holds, so this removal also updates it.
            listUrls.remove(deletePosition);
        }

        public void upDataLast() {
            listUrls.remove(deletePosition);
            // The grid was full, so removing a photo restores the add tile at the end.
            listUrls.add("paizhao");
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int i) {
            return listUrls.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Reuses the holder stored in the tag to avoid repeated findViewById.
            AnoymousActivity.GridAdapter.ViewHolder holder;
            if (view == null) {
                holder = new AnoymousActivity.GridAdapter.ViewHolder();
                view = inflater.inflate(R.layout.item_image_view, viewGroup, false);
                holder.image = view.findViewById(R.id.imageView);
                holder.myImage_close = view.findViewById(R.id.myImage_close);
                view.setTag(holder);
            } else {
                holder = (AnoymousActivity.GridAdapter.ViewHolder) view.getTag();
            }
            String path = listUrls.get(i);
            // The sentinel shows the upload icon and hides the delete button.
            if (path.equals("paizhao")) {
                holder.image.setImageResource(R.mipmap.shangchuantupian);
                holder.myImage_close.setVisibility(View.GONE);
            } else {
                holder.myImage_close.setVisibility(View.VISIBLE);
                // Loads the local path with a launcher-icon placeholder and error image,
                // center-cropped with a crossfade.
                Glide.with(mContext)
                        .load(path)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.image);
            }
            // Set on every bind so the listener captures this row's current position i.
            holder.myImage_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (i == 7) {
                        new AlertDialog.Builder(mContext)
                                .setTitle("确定删除此张照片?")
                                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Stored before the request so the 1043 reply removes the
                                        // same index from idList and the grid.
                                        deletePosition = i;
                                        // Grid position i indexes idList, so the server id deleted
                                        // is the one at the tapped tile's position.
                                        if (YJUtils.validateInternet(mContext)) delete(idList.get(i), 1043);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel(); // 关闭dialog
                                    }
                                }).show();
                    } else {
                        new AlertDialog.Builder(mContext)
                                .setTitle("确定删除此张照片?")
                                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deletePosition = i;
                                        if (YJUtils.validateInternet(mContext)) delete(idList.get(i), 1043);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel(); // 关闭dialog
                                    }
                                }).show();
                    }
                    // Refreshes right away, before the dialog is answered; the actual removal
                    // happens in onSuccess case 1043.
                    GridAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }

        class ViewHolder {
            ImageView image;
            ImageView myImage_close;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when regFilter ran.
        if (isRegFilter) unregisterReceiver(mReceiver);
    }
}
