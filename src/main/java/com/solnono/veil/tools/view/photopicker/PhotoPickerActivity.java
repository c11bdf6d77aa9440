/*
 * Lets the user pick device images from a grid, one folder at a time, in single or multi mode,
 * with an optional camera cell first. loadImages asks LocalMediaLoader for folders, selectFolder
 * copies one folder's paths into imagePaths, and ImageAdapter draws them. Multi selections live in
 * selectedPaths and change through toggle, the REFRESH_PHOTO broadcast sent back by the preview
 * screen, and camera shots. complete either returns them at once or, for type "01", uploads them
 * one by one, chaining each next upload from onSuccess, and returns only after every id has
 * arrived.
 */
package com.solnono.veil.tools.view.photopicker;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityPhotopickerBinding;
import com.solnono.veil.databinding.ItemCameraBinding;
import com.solnono.veil.databinding.ItemFolderBinding;
import com.solnono.veil.databinding.ItemSelectImageBinding;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.activityManager.ActivityManager;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.entity.LocalMediaFolder;
import com.solnono.veil.global.gallery.tool.LocalMediaLoader;
import com.solnono.veil.moudle.business.index.function.userinfo.PreViewDetailActivity;
import com.solnono.veil.moudle.business.mine.function.PreViewActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择照片：设备里的图片按时间倒序排列，首格可拍照，相册按钮按文件夹筛选。多选时预览进入
 * PreViewActivity，完成后在 EXTRA_RESULT 返回选中的地址（"01" 先上传再广播给我的相册）；
 * PhotoPickerDetailsIntent 的单选点一张进入 PreViewDetailActivity。
 */
public class PhotoPickerActivity extends MyBaseActivity {

    /**
     * These are the intent extra keys callers use to configure the picker. When an extra is
     * missing, onCreate falls back to MULTI mode, DEFAULT_MAX_TOTAL images, no camera cell, and no
     * details screen.
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_STRING_TYPE = "string_type";
    public static final String EXTRA_DETAILS = "select_details";
    /** 返回的照片地址（ArrayList<String>） */
    public static final String EXTRA_RESULT = "select_result";

    private static final int DEFAULT_MAX_TOTAL = 9;
    /**
     * REQUEST_CAMERA pairs takePhoto's startActivityForResult with onActivityResult. The two
     * permission codes tell onRequestPermissionsResult which request is being answered.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int PERMISSION_READ = 2;
    private static final int PERMISSION_CAMERA = 3;
    /** PreViewActivity 返回时带回它的选择 */
    private static final String REFRESH_PHOTO = "com.yunjin.panduola.refresh.photo";

    private ActivityPhotopickerBinding mViewBinding;
    private SelectModel selectModel;
    private int maxTotal;
    private boolean showCamera;
    private boolean details;
    private String type;
    private ArrayList<String> heldPaths = new ArrayList<>();     // 调用方已有的照片：显示为选中，不计数也不返回
    private ArrayList<String> selectedPaths = new ArrayList<>(); // 本次选中的照片
    private ArrayList<String> imagePaths = new ArrayList<>();    // 当前文件夹的照片
    /**
     * folders is replaced wholesale by each load. folderIndex is kept across reloads, so a second
     * load after the permission answer shows the same folder if that index still exists.
     */
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private int folderIndex = 0;
    private ImageAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    private ListPopupWindow folderPopup;
    /**
     * cameraPath is set only once the camera activity has started. It is saved with the instance
     * state because this activity can be recreated while the camera app is in front.
     */
    private String cameraPath;
    /**
     * uploading is true from the start of an album upload until it is cut short. While it is true,
     * Done is disabled and complete refuses to start a second chain.
     */
    private boolean uploading;
    /**
     * uploadsEnded counts the upload-ended events of the current run, so they can be compared with
     * the ids received.
     */
    private int uploadsEnded;
    /**
     * idList holds the server ids in upload order. Its size is also the index of the next path to
     * upload.
     */
    private ArrayList<Integer> idList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityPhotopickerBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());

        Intent intent = getIntent();
        // A missing mode extra means multi-select.
        selectModel = (SelectModel) intent.getSerializableExtra(EXTRA_SELECT_MODE);
        if (selectModel == null) {
            selectModel = SelectModel.MULTI;
        }
        maxTotal = intent.getIntExtra(EXTRA_SELECT_COUNT, DEFAULT_MAX_TOTAL);
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        details = intent.getBooleanExtra(EXTRA_DETAILS, false);
        type = intent.getStringExtra(EXTRA_STRING_TYPE);
        ArrayList<String> held = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (held != null) {
            heldPaths.addAll(held);
        }
        // Only cameraPath and selectedPaths are restored here. The held paths and the options are
        // read again from the intent on every create.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
            ArrayList<String> selected = savedInstanceState.getStringArrayList("selectedPaths");
            if (selected != null) {
                selectedPaths.addAll(selected);
            }
        }

        // initView has to run first: it creates imageAdapter, which refreshActionStatus,
        // selectFolder and the broadcast receiver all use.
        initView();
        listener();
        refreshActionStatus();

        // PreViewActivity and PreViewDetailActivity close this screen with ActivityManager.exit()
        // when they finish the pick themselves.
        ActivityManager.getInstance().addActivity(this);
        // Both the EventBus registration and the receiver are removed in onDestroy.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(REFRESH_PHOTO);
        // From API 33, a receiver registered at runtime must declare whether it is exported; this
        // one is not, so only broadcasts from inside the app reach it. On older versions, the
        // permission from Util limits which senders can reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, Util.receiverPermission(this), null);
        }

        // API 33 replaced the storage read permission with READ_MEDIA_IMAGES for images.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // In this branch, loading waits for onRequestPermissionsResult, which loads whether or
            // not the permission was granted.
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_READ);
        }
    }

    private void initView() {
        // Three columns match the cell height in ImageAdapter, which is a third of the screen
        // width, so cells come out about square.
        mViewBinding.grid.setNumColumns(3);
        imageAdapter = new ImageAdapter();
        mViewBinding.grid.setAdapter(imageAdapter);
        // This label stays until selectFolder replaces it with the loaded folder's name.
        mViewBinding.btnAlbum.setText("所有图片");
        // 单选：点一张即选中，不需要预览和完成按钮
        if (selectModel == SelectModel.SINGLE) {
            mViewBinding.btnPreview.setVisibility(View.GONE);
            mViewBinding.lyNum.setVisibility(View.GONE);
            mViewBinding.ryChooseNum.setVisibility(View.GONE);
            mViewBinding.tvChooseTotalNum.setVisibility(View.GONE);
        }
    }

    private void listener() {
        mViewBinding.ivBack.setOnClickListener(v -> finish());
        mViewBinding.ryChooseNum.setOnClickListener(v -> complete());
        mViewBinding.btnAlbum.setOnClickListener(v -> showFolders());
        mViewBinding.btnPreview.setOnClickListener(v -> {
            // 从第一张选中的照片开始预览
            int index = selectedPaths.isEmpty() ? 0 : imagePaths.indexOf(selectedPaths.get(0));
            preview(Math.max(index, 0));
        });
        mViewBinding.grid.setOnItemClickListener((parent, view, position, id) -> {
            // The camera cell takes position 0, so an image at grid position 5 is imagePaths index
            // 4.
            if (showCamera && position == 0) {
                takePhoto();
                return;
            }
            int index = showCamera ? position - 1 : position;
            if (selectModel == SelectModel.SINGLE) {
                pickSingle(imagePaths, index);
            } else {
                // In multi mode, tapping an image opens the preview; selecting happens only
                // through the checkbox area that ImageAdapter wires to toggle.
                preview(index);
            }
        });
    }

    /**
     * 所有文件夹，第一个是最近的照片
     */
    private void loadImages() {
        new LocalMediaLoader(this, 0).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(ArrayList<LocalMediaFolder> list) {
                folders = list;
                // If the saved folderIndex is past the end of the new list, the first folder is
                // shown instead.
                selectFolder(folderIndex < folders.size() ? folderIndex : 0);
            }
        });
    }

    private void selectFolder(int index) {
        // The paths are cleared first, so an index past the end leaves an empty grid with the old
        // label.
        imagePaths.clear();
        if (index < folders.size()) {
            folderIndex = index;
            LocalMediaFolder folder = folders.get(index);
            for (LocalMedia media : folder.getImages()) {
                imagePaths.add(media.getPath());
            }
            mViewBinding.btnAlbum.setText(folder.getName());
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void showFolders() {
        if (folders.isEmpty()) {
            return;
        }
        // The popup is built once and reused. The adapter is notified on every show, so the
        // indicator follows folderIndex and a replaced folders list is picked up.
        if (folderPopup == null) {
            folderAdapter = new FolderAdapter();
            folderPopup = new ListPopupWindow(this);
            folderPopup.setAnchorView(mViewBinding.btnAlbum);
            folderPopup.setModal(true);
            folderPopup.setAdapter(folderAdapter);
            folderPopup.setOnItemClickListener((parent, view, position, id) -> {
                selectFolder(position);
                folderPopup.dismiss();
            });
        }
        folderAdapter.notifyDataSetChanged();
        folderPopup.show();
    }

    private void toggle(String path) {
        // Paths the caller already holds can never be unticked, and they do not count toward
        // maxTotal.
        if (heldPaths.contains(path)) {
            return;
        }
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() < maxTotal) {
            selectedPaths.add(path);
        } else {
            Toast.makeText(this, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        imageAdapter.notifyDataSetChanged();
        refreshActionStatus();
    }

    private void refreshActionStatus() {
        int count = selectedPaths.size();
        // With 3 of 9 selected, done_with_count is formatted with 3 and 9. The text, button
        // background and enabled state all switch on count > 0.
        mViewBinding.tvChooseTotalNum.setText(getString(R.string.done_with_count, count, maxTotal));
        mViewBinding.tvChooseTotalNum.setTextColor(getResources().getColor(count > 0 ? R.color.white : R.color.color_unchoose_login));
        mViewBinding.ryChooseNum.setBackgroundResource(count > 0 ? R.mipmap.anniu : R.mipmap.button);
        // Done is kept disabled during an upload, so the button cannot start a second upload
        // chain.
        mViewBinding.ryChooseNum.setEnabled(count > 0 && !uploading);
        mViewBinding.btnPreview.setText(count > 0 ? "预览(" + count + ")" : "预览");
    }

    /**
     * Pages over the current folder in PreViewActivity, whose own finish button ends the pick.
     * scrollPosition is one-based.
     */
    private void preview(int index) {
        if (imagePaths.isEmpty()) {
            return;
        }
        // The paths are handed over through the static YJApplication.pbs rather than as extras.
        // Each bean carries only its path.
        YJApplication.pbs = toBeans(imagePaths);
        Intent intent = new Intent(this, PreViewActivity.class);
        intent.putExtra("type", type);
        // The preview screen counts from one, so grid index 0 is sent as 1.
        intent.putExtra("scrollPosition", index + 1);
        intent.putExtra("num", maxTotal);
        // The preview gets a copy of the current selection and sends its own selection back
        // through the REFRESH_PHOTO broadcast.
        intent.putStringArrayListExtra(PreViewActivity.EXTRA_RESULT, new ArrayList<>(selectedPaths));
        startActivity(intent);
    }

    /**
     * 单选：发给对方的照片先进入 PreViewDetailActivity，否则直接返回
     */
    private void pickSingle(ArrayList<String> paths, int index) {
        if (details) {
            YJApplication.pbs = toBeans(paths);
            Intent intent = new Intent(this, PreViewDetailActivity.class);
            intent.putExtra("scrollPosition", index + 1);
            startActivity(intent);
        } else {
            ArrayList<String> result = new ArrayList<>();
            // Without details, the tapped path is returned to the caller at once as a one-item
            // list.
            result.add(paths.get(index));
            returnResult(result);
        }
    }

    private void complete() {
        if (selectedPaths.isEmpty() || uploading) {
            return;
        }
        if ("01".equals(type)) {
            // 我的相册：同 PreViewActivity，逐张上传，全部返回后在 onSuccess 广播
            uploading = true;
            // The counters are reset so that ids and ended events from an earlier run cannot be
            // counted in this one.
            uploadsEnded = 0;
            idList.clear();
            refreshActionStatus();
            // Only the first upload starts here. onSuccess starts each next one, so uploads run
            // one at a time in selection order.
            upLoadListImage(selectedPaths.get(0));
        } else {
            returnResult(selectedPaths);
        }
    }

    private void returnResult(ArrayList<String> paths) {
        Intent data = new Intent();
        // The caller receives the list under EXTRA_RESULT with RESULT_OK, and the screen closes.
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private void upLoadListImage(String path) {
        // The image is compressed by FileUtil.lubanFilezip first. The compressed file is then sent
        // along with the original path, tagged with flag 1013, which onSuccess looks for.
        FileUtil.lubanFilezip(new File(path), new LubanFileCallBack<File>() {
            @Override
            public void callback(File lubanFile) {
                new ServerHelper(context, PhotoPickerActivity.this).upLoadListZipImage("2", path, lubanFile, 1013);
            }
        });
    }

    @Override
    public void onSuccess(String data, int flag) {
        // Replies to any other request are ignored here.
        if (flag != 1013) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A reply without an id adds 0. A reply that is not JSON returns before adding
            // anything, so no next upload is started.
            idList.add(jsonObject.optInt("id", 0));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // idList.size() is both the number of images done and the index of the next one. With
        // three selected, after the first id the size is 1, so selectedPaths.get(1) goes up next;
        // after the third id nothing more starts.
        if (idList.size() < selectedPaths.size()) {
            upLoadListImage(selectedPaths.get(idList.size()));
        }
        if (idList.size() == selectedPaths.size()) {
            ArrayList<PhotoBean> pbs = toBeans(selectedPaths);
            // Ids are paired with paths by position, which holds because uploads finish in
            // selection order.
            for (int i = 0; i < pbs.size(); i++) {
                pbs.get(i).setImgId(idList.get(i));
            }
            Intent filter = new Intent();
            // The whole result is broadcast, both the path list and the beans with their ids, and
            // then the same paths are returned to the caller.
            filter.setAction("com.yunjin.panduola.refresh.photo_my_result");
            filter.putStringArrayListExtra("photo_select_string_result", selectedPaths);
            filter.putExtra("photo_select_bean_result", pbs);
            sendBroadcast(filter);
            returnResult(selectedPaths);
        }
    }

    /**
     * Event 1217 ends each album upload, answered or failed. When one has ended without an
     * id (an answer's id reaches onSuccess right after its event), Done can be tapped again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEnded(EventBusModel event) {
        if (event.getAction() == EventBusModel.APP_PERSON_USER_PHOTO_CODE && uploading) {
            int ended = ++uploadsEnded;
            // The check is posted so it runs after the current main-thread work; an id arriving
            // right after its event is therefore counted first. For example, on the second event
            // ended is 2: if idList holds 2, uploading continues; if it holds 1, Done is enabled
            // again.
            mViewBinding.getRoot().post(() -> {
                if (idList.size() < ended) {
                    uploading = false;
                    refreshActionStatus();
                }
            });
        }
    }

    private void takePhoto() {
        // Without the camera permission this only asks for it; onRequestPermissionsResult calls
        // takePhoto again if it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        // getExternalFilesDir returns null when external storage is not available, so the app's
        // internal files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Other apps must get a content uri, not a file path. The authority has to match the one
        // declared for the FileProvider, and the grant flags let the camera app write to it.
        Uri uri = FileProvider.getUriForFile(this, "com.solnono.veil.fileprovider", file);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
            // The path is recorded only after the camera has launched, so a failed launch leaves
            // the previous value.
            cameraPath = file.getAbsolutePath();
        } catch (ActivityNotFoundException e) {
            showToast("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot, an unknown request or a missing file is ignored, since the camera may
        // report success without writing the file.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK
                || cameraPath == null || !new File(cameraPath).exists()) {
            return;
        }
        // 拍的照片即为选中的照片
        if (selectModel == SelectModel.SINGLE) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(cameraPath);
            // A single-mode shot is handled as a one-image list, so the details preview or the
            // direct return works the same as for a tapped image.
            pickSingle(paths, 0);
        } else if (selectedPaths.size() < maxTotal) {
            // In multi mode, the shot is added and complete runs at once, so a photo ends the pick
            // or starts the album upload.
            selectedPaths.add(cameraPath);
            refreshActionStatus();
            complete();
        } else {
            Toast.makeText(this, R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result only matters for the camera request.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == PERMISSION_READ) {
            // Without the permission MediaStore still lists this app's own images.
            loadImages();
        } else if (requestCode == PERMISSION_CAMERA) {
            if (granted) {
                takePhoto();
            } else {
                showToast("请允许使用相机");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back in onCreate when the activity is recreated.
        outState.putString("cameraPath", cameraPath);
        outState.putStringArrayList("selectedPaths", selectedPaths);
    }

    @Override
    protected void onDestroy() {
        // Both unregistrations pair with the registrations in onCreate.
        unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The preview's list replaces the whole selection; a broadcast without the list clears
            // it.
            ArrayList<String> list = intent.getStringArrayListExtra(PreViewActivity.EXTRA_RESULT);
            selectedPaths.clear();
            if (list != null) {
                selectedPaths.addAll(list);
            }
            imageAdapter.notifyDataSetChanged();
            refreshActionStatus();
        }
    };

    /**
     * toBeans builds beans that carry only a path; ids are added later by onSuccess.
     */
    private static ArrayList<PhotoBean> toBeans(List<String> paths) {
        ArrayList<PhotoBean> pbs = new ArrayList<>();
        for (String path : paths) {
            PhotoBean pb = new PhotoBean();
            pb.setPath(path);
            pbs.add(pb);
        }
        return pbs;
    }

    /**
     * 照片格子，showCamera 时第一格是拍照
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The camera cell adds one entry in front of the images.
            return imagePaths.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            if (showCamera) {
                // The camera cell has no path, so it returns null.
                return position == 0 ? null : imagePaths.get(position - 1);
            }
            return imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep a recycled camera cell from being reused for an image, and the
            // other way round.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The height is a third of the screen width, matching the three grid columns.
            int itemSize = getResources().getDisplayMetrics().widthPixels / 3;
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    // The icon is added only when a camera cell is first built; a recycled cell
                    // already contains it.
                    FrameLayout root = ItemCameraBinding.inflate(getLayoutInflater(), parent, false).getRoot();
                    ImageView icon = new ImageView(PhotoPickerActivity.this);
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    icon.setImageResource(R.mipmap.shangchuantupian);
                    root.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    root.getLayoutParams().height = itemSize;
                    convertView = root;
                }
                return convertView;
            }

            ItemSelectImageBinding holder;
            if (convertView == null) {
                holder = ItemSelectImageBinding.inflate(getLayoutInflater(), parent, false);
                holder.getRoot().getLayoutParams().height = itemSize;
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.getRoot().setTag(holder);
            } else {
                // The binding is stored in the row's tag so a recycled row can reuse it without
                // searching for its views again.
                holder = (ItemSelectImageBinding) convertView.getTag();
            }
            String path = getItem(position);
            GlideUtil.getInstance().loadImage(PhotoPickerActivity.this, holder.image, path);
            if (selectModel == SelectModel.MULTI) {
                // Held paths are drawn checked too, although toggle ignores them.
                boolean checked = selectedPaths.contains(path) || heldPaths.contains(path);
                holder.flyCbkRoot.setVisibility(View.VISIBLE);
                holder.checkmark.setVisibility(View.VISIBLE);
                holder.checkmark.setImageResource(checked ? R.mipmap.xuanzhong : R.mipmap.feixuanzhong);
                holder.mask.setVisibility(checked ? View.VISIBLE : View.GONE);
                // The click listener is set again on every bind, so a recycled cell toggles the
                // path it currently shows.
                holder.flyCbkRoot.setOnClickListener(v -> toggle(path));
            } else {
                // Single mode hides the check overlay, since a tap picks the image directly.
                holder.flyCbkRoot.setVisibility(View.GONE);
                holder.checkmark.setVisibility(View.GONE);
                holder.mask.setVisibility(View.GONE);
            }
            return holder.getRoot();
        }
    }

    /**
     * 相册文件夹
     */
    private class FolderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public LocalMediaFolder getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemFolderBinding holder;
            if (convertView == null) {
                holder = ItemFolderBinding.inflate(getLayoutInflater(), parent, false);
                holder.getRoot().setTag(holder);
            } else {
                holder = (ItemFolderBinding) convertView.getTag();
            }
            LocalMediaFolder folder = getItem(position);
            List<LocalMedia> images = folder.getImages();
            holder.name.setText(folder.getName());
            holder.size.setText(images.size() + "张");
            if (!images.isEmpty()) {
                GlideUtil.getInstance().loadImage(PhotoPickerActivity.this, holder.cover, images.get(0).getPath());
            }
            // INVISIBLE, rather than GONE, keeps the row's layout the same whether or not its
            // folder is the one shown.
            holder.indicator.setVisibility(position == folderIndex ? View.VISIBLE : View.INVISIBLE);
            return holder.getRoot();
        }
    }
}
