/*
 * Runs a media picker screen. It shows a four-column grid of local images or videos, lets the user
 * pick items, browse folders, preview or take a photo, and returns the chosen LocalMedia list as
 * the activity result under "select_result". onCreate reads the launch extras, builds the grid
 * adapter and calls onSelectFolderImageListener. That method reads cached folders and media from
 * the ImagesObservable singleton, and loads them from the device through LocalMediaLoader when the
 * cache holds nothing of the requested type. Selections come back through the adapter callbacks
 * and through EventBus events aimed at this class, and confirmed selections end in resultBack,
 * often by way of compressImage.
 */
package com.solnono.veil.global.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.gallery.adapter.PictureImageGridAdapter;
import com.solnono.veil.global.gallery.compress.CompressConfig;
import com.solnono.veil.global.gallery.compress.CompressImageOptions;
import com.solnono.veil.global.gallery.compress.CompressInterface;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.entity.LocalMediaFolder;
import com.solnono.veil.global.gallery.tool.ImagesObservable;
import com.solnono.veil.global.gallery.tool.LocalMediaLoader;
import com.solnono.veil.global.gallery.tool.PicSelectFileUtils;
import com.solnono.veil.global.gallery.tool.SelectFolderImageListener;
import com.solnono.veil.tools.auxTools.ScreenUtil;
import com.solnono.veil.tools.view.auxViews.GridSpacingItemDecoration;
import com.solnono.veil.tools.view.auxViews.WrapContentGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the grid adapter's listener and the folder fragment's listener, so both the grid and the
 * folder panel report their events back to this activity.
 */
public class GalleryActivity extends MyBaseActivity implements View.OnClickListener, PictureImageGridAdapter.OnPhotoSelectChangedListener, SelectFolderImageListener {
    private static final String TAG = "GalleryActivity";

    /**
     * 选择的类型   0图片 1视频
     */
    public int type;

    /**
     * 1选择图片（支持单选，多选）  2 只可单选
     */
    protected int selectMode = 1;

    private RecyclerView recyclerView;

    private TextView tvTitle;
    private ImageView imgPictureArrow;
    private FrameLayout layFolderRoot;
    private LinearLayout layPicTitleRoot;
    private TextView tvPicPreview;


    private View relGalleayBottom;//整个底部栏容器
    private TextView tvRight;
    private TextView pictureTvok;//完成或 返回 或拍照

    /**
     * Created empty in onSelectFolderImageListener and read only there; when it is non-empty it
     * seeds the adapter's selection and the done counter.
     */
    protected ArrayList<LocalMedia> selectMedias;

    private PictureImageGridAdapter adapter;

    /**
     * Selection cap shown in the done counter and checked when a captured photo is added.
     * onSelectFolderImageListener sets it to 9 minus inSize when no folder name is given (inSize 3
     * gives 6), and mixed mode resets it to 9. Because the field is static, its value carries over
     * to later instances of this activity in the same process.
     */
    private static int MAX_NUM = 9;

    /**
     * 系统相机拍照路径
     */
    private String cameraPath;


    /**
     * Action codes matched in the EventBus handler test(): REQUEST_TAKE_CLOSE delivers a final
     * list to compress and return, and REQUEST_IAMGE_CODE delivers a selection to rebind into the
     * grid.
     */
    public final static int REQUEST_TAKE_CLOSE = 1002;
    public final static int REQUEST_IAMGE_CODE = 1001;

    /**
     * Checked together when a result comes back cancelled; takePhotoSuccess becomes true once
     * result() has processed a capture.
     */
    private boolean takePhoto = false;
    private boolean takePhotoSuccess = false;


    private boolean isMixture = false;//是否混合选择

    /**
     * Passed to the adapter and to both preview intents, and subtracted from 9 to get MAX_NUM.
     */
    private int inSize = 0;//可混选动态拼接的视频数量

    private boolean showCamera = true;//是否显示拍照入口


    /**
     * 所有图片
     */
    private ArrayList<LocalMedia> images;

    /**
     * 所有图片文件夹
     */
    private ArrayList<LocalMediaFolder> folders;

    /**
     * Built on the first compressImage call with pixel and quality compression turned on, then
     * reused for later calls.
     */
    private CompressConfig mCompress_config;//压缩参数

    private boolean compress = true;//是否压缩

    /**
     * Starts the picker for a result with the camera tile hidden. Extras not set here fall back to
     * the defaults read in onCreate: no folder name, no mixture, an inSize of 0 and compression
     * on.
     */
    public static void launchStart(Activity context, int type, int selectMode, int requestCode) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("SELECT_TYPE", type);
        intent.putExtra("select_mode", selectMode);
        intent.putExtra("showCamera", false);//不显示系统相机
        context.startActivityForResult(intent, requestCode);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Registered for the life of the activity so test() receives events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // Must run before the mode check below, which hides a view that initView looks up.
        initView();
        String folderName = getIntent().getStringExtra("folderName");
        type = getIntent().getIntExtra("SELECT_TYPE", 0);
        showCamera = getIntent().getBooleanExtra("showCamera", true);
        isMixture = getIntent().getBooleanExtra("is_img_video_mixture", false);
        inSize = getIntent().getIntExtra("select_size", 0);
        selectMode = getIntent().getIntExtra("select_mode", 1);
        compress = getIntent().getBooleanExtra("COMPRESS_ENABLE", true);

        // Single-pick mode has no confirm step, because a tap returns the item at once (see
        // onPictureClick), so the bottom bar with done and preview is hidden.
        if (selectMode == 2) {
            relGalleayBottom.setVisibility(View.GONE);
        }


        // Created before the first folder load at the end of onCreate, which binds its data into
        // this adapter.
        adapter = new PictureImageGridAdapter(this, showCamera, selectMode, false, type, inSize);
        adapter.setOnPhotoSelectChangedListener(this);

        // With no item animator, rebinding the data after a selection or a capture changes the
        // tiles without animating them.
        recyclerView.setItemAnimator(null);
        recyclerView.setAnimation(null);


        // Four columns with 2dp spacing; this count must match the span count given to the layout
        // manager on the next line.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dp2px(this, 2.0F), false));
        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        // Loads the first data set. With no folderName extra this also sets the recent images or
        // videos title and the MAX_NUM cap.
        onSelectFolderImageListener(folderName);
    }

    /**
     * Binds the views and sends clicks on close, done, title and preview to onClick.
     */
    private void initView() {
        tvTitle = (TextView) findViewById(R.id.picture_tv_title);
        tvRight = (TextView) findViewById(R.id.picture_tv_right);
        pictureTvok = (TextView) findViewById(R.id.picture_tv_ok);

        recyclerView = findViewById(R.id.galleryRecyclerView);
        relGalleayBottom = findViewById(R.id.rel_galleay_bottom);
        layFolderRoot = findViewById(R.id.lay_folder_root);

        imgPictureArrow = findViewById(R.id.img_picture_arrow);
        tvPicPreview = findViewById(R.id.tv_pic_preview);

        layPicTitleRoot = findViewById(R.id.lay_pic_title_root);
        tvRight.setOnClickListener(this);
        pictureTvok.setOnClickListener(this);
        layPicTitleRoot.setOnClickListener(this);
        tvPicPreview.setOnClickListener(this);
    }


    //显示和隐藏文件文件夹   显示的时候展示数据
    private void controlShowHidd(ArrayList<LocalMedia> mediaList) {
        // The folder fragment is created on the first title tap and found again by its tag
        // afterwards. Later taps toggle the panel, and the fragment gets the current selection
        // only when the panel is being opened.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FolderPicFragment folderPicFragment = (FolderPicFragment) getSupportFragmentManager().findFragmentByTag("folderpicfragment");

        if (folderPicFragment == null) {
            showAnimation();
            // commitAllowingStateLoss lets the add go through even after the state is saved, at
            // the cost of the add possibly being lost on restore.
            transaction.add(R.id.lay_folder_root, FolderPicFragment.newInstance(mediaList, type), "folderpicfragment").commitAllowingStateLoss();
            return;
        }

        if (layFolderRoot.getVisibility() == View.VISIBLE) {
            hideAnimation();
        } else {
            folderPicFragment.refreshSelectImages(mediaList, type);
            showAnimation();
        }
    }

    /**
     * Adapter callback for the camera tile. Only image mode opens the camera; in video mode a tap
     * does nothing here.
     */
    @Override
    public void onTakePhoto() {
        /**
         * 拍照（单纯的拍照）
         */
        if (type == 0) {
            //启动系统相机
            startOpenCamera();
        }
    }


    /**
     * Does nothing if no camera app handles the intent or the output file can't be created. The
     * file path is stored in cameraPath so onActivityResult can find the photo, because with
     * EXTRA_OUTPUT set the camera writes into that file. From Android M up the file is shared as a
     * FileProvider content Uri; below that a plain file Uri is used.
     */
    public void startOpenCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            //配置输出路径
            //拍照并保存到指定文件
            File cameraFile = PicSelectFileUtils.createCameraFile(this, type);
            if (cameraFile == null) return;
            cameraPath = cameraFile.getAbsolutePath();
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? FileProvider.getUriForFile(this, "com.solnono.veil.fileprovider", cameraFile)
                    : Uri.fromFile(cameraFile);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//设置输出uri
            // Request code 99 is matched in onActivityResult.
            startActivityForResult(cameraIntent, 99);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {//选择成功
            switch (requestCode) {
                // A capture result may carry a "returnvideo_path" extra, which replaces the stored
                // path; otherwise the path set in startOpenCamera is used. An empty path skips all
                // processing.
                case 99://拍照完毕
                    if (data != null) {
                        String returnvideo_path = data.getStringExtra("returnvideo_path");
                        Log.d(TAG, "onActivityResult: " + returnvideo_path);
                        if (!TextUtils.isEmpty(returnvideo_path)) {
                            cameraPath = returnvideo_path;
                        }
                    }

                    if (!TextUtils.isEmpty(cameraPath)) {
                        result(cameraPath);
                    }


                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {//拒绝或者取消
            if (takePhoto && !takePhotoSuccess) {
                recycleCallBack();
            }
        }
    }

    /**
     * Turns a finished capture into a LocalMedia. It fixes the photo rotation, asks the media
     * scanner to index the file, and puts the item at the top of its folder, of the first folder
     * and of the grid list. It adds the item to the selection while under MAX_NUM, rebinds the
     * adapter and passes the selection to compressImage, which returns it as the result.
     */
    private void result(final String cameraPath) {
        Log.i(TAG, "result: cameraPath= " + cameraPath);
        File file = new File(cameraPath);
        int degree = 0;
        // Only photos are rotated: the EXIF degree is read, and when it is above zero the image is
        // rewritten upright.
        if (type == 0) {
            degree = PicSelectFileUtils.readPictureDegree(file.getAbsolutePath());
            rotateImage(degree, file);
        }

        //通知系统刷新图库
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        takePhotoSuccess = true;

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(cameraPath);
        localMedia.setType(type);

        int duration = 0;
        // For videos the duration is read from the file's metadata, in milliseconds.
        if (type == 1) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(file.getPath());
            duration = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Makes sure folders has an entry at index 0, which the lines below read.
        createNewFolder(folders);
        LocalMedia media = new LocalMedia(file.getPath(), duration, duration, type);
        // Folders are matched by the name of the file's parent directory; when no folder has that
        // name, a new one is appended.
        LocalMediaFolder cameraFolder = getImageFolder(media.getPath(),
                folders);
        List<LocalMedia> cameraImages = cameraFolder.getImages();
        cameraImages.add(0, media);
        cameraFolder.setImageNum(cameraFolder.getImageNum() + 1);
        cameraFolder.setFirstImagePath(media.getPath());
        cameraFolder.setType(type);
        // The first folder takes the new item as its cover.
        LocalMediaFolder localMediaFolder = folders.get(0);
        localMediaFolder.setFirstImagePath(media.getPath());
        localMediaFolder.setType(type);

        List<LocalMedia> images = localMediaFolder.getImages();
        // When the first folder already holds 100 or more items, its last item is dropped.
        if (images.size() >= 100) {
            images.remove(images.size() - 1);
        }


        // The adapter's list, now with the capture at index 0, becomes the first folder's list,
        // and its size becomes that folder's count.
        ArrayList<LocalMedia> lists = adapter.getImages();
        lists.add(0, media);
        localMediaFolder.setImages(lists);
        localMediaFolder.setImageNum(localMediaFolder.getImages().size());

        ArrayList<LocalMedia> selectedImages = adapter.getSelectedImages();

        // The cap here is MAX_NUM. When MAX_NUM items are already selected, a new
        // capture is added to the grid but not to the selection.
        if (adapter.getSelectedImages().size() < MAX_NUM) {//没有达到最大数
            selectedImages.add(media);
            adapter.bindSelectImages(selectedImages);
            ChangeImageNumber(adapter.getSelectedImages());
        }


        // Rebinding after the selection change redraws the grid with the new tile first and marked
        // as selected.
        adapter.bindImagesData(lists, selectMode);


        compressImage(selectedImages);


    }


    /**
     * 回收系统拍照问题
     */
    private void recycleCallBack() {
        // Drops the cached folders, media and selection held by ImagesObservable.
        clearData();
    }


    /**
     * Adds one placeholder folder, named for the media type, only when the list is empty, so
     * result() has an entry at index 0. A type other than 0 or 1 gets an empty name.
     */
    private void createNewFolder(List<LocalMediaFolder> folders) {
        if (folders.size() == 0) {
            // 没有图片文件夹就新建一个
            LocalMediaFolder newFolder = new LocalMediaFolder();
            String folderName;
            switch (type) {
                case 0:
                    folderName = getString(R.string.lately_image);
                    break;
                case 1:
                    folderName = getString(R.string.lately_video);
                    break;
                default:
                    folderName = "";
                    break;
            }
            newFolder.setName(folderName);
            newFolder.setPath("");
            newFolder.setFirstImagePath("");
            newFolder.setType(type);
            folders.add(newFolder);
        }
    }


    /**
     * Returns the folder whose name equals the name of the file's parent directory; otherwise it
     * appends a new folder with that name, the directory's absolute path and this file as cover.
     * For example, /x/DCIM/Camera/a.jpg matches a folder named Camera. Only names are compared, so
     * two directories with the same last segment map to the same folder.
     */
    private LocalMediaFolder getImageFolder(String path, List<LocalMediaFolder> folders) {
        File imageFile = new File(path);
        File folderFile = imageFile.getParentFile();
        for (LocalMediaFolder folder : folders) {
            if (folder.getName().equals(folderFile.getName())) {
                return folder;
            }
        }
        LocalMediaFolder newFolder = new LocalMediaFolder();
        newFolder.setName(folderFile.getName());
        newFolder.setPath(folderFile.getAbsolutePath());
        newFolder.setFirstImagePath(path);
        folders.add(newFolder);
        return newFolder;
    }

    /**
     * Decodes the image at half size (inSampleSize 2, so 4000x3000 becomes 2000x1500), rotates it
     * by degree and overwrites the file. Any exception is only printed.
     */
    private void rotateImage(int degree, File file) {//旋转照片角度
        if (degree > 0) {
            try {
                // 针对相片有旋转问题的处理方式
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 2;
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                PicSelectFileUtils.saveBitmapFile(PicSelectFileUtils.rotaingImageView(degree, bm), file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Adapter callback on each selection change; keeps the done counter in step with the
     * selection.
     */
    @Override
    public void onChange(ArrayList<LocalMedia> selectAarray) {
        ChangeImageNumber(selectAarray);
    }


    /**
     * Enables done and preview only when at least one item is selected, and shows the count over
     * the cap; for example, 2 selected with MAX_NUM 9 reads 完成2/9.
     */
    public void ChangeImageNumber(List<LocalMedia> selectAarray) {
        if (!selectAarray.isEmpty()) {
            pictureTvok.setEnabled(true);
            tvPicPreview.setEnabled(true);
        } else {
            pictureTvok.setEnabled(false);
            tvPicPreview.setEnabled(false);
        }

        pictureTvok.setText("完成" + selectAarray.size() + "/" + MAX_NUM);

    }

    /**
     * In multi mode a tap opens the preview at that position. In single mode the tapped item is
     * returned at once: images go through compression, and other types are returned as they are.
     */
    @Override
    public void onPictureClick(LocalMedia media, int position, View view) {
        if (media == null) return;
        List<LocalMedia> selectArray = new ArrayList<>();
        selectArray.add(media);

        if (selectMode == 1) {//选择图片（支持单选，多选）
            startPreview(adapter.getImages(), position, view);
        } else {//单选   视频或是图片操作一样
            if (media.getType() == 0) {//对图片压缩
                compressImage(selectArray);
            } else {
                resultBack(selectArray);
            }
        }
    }


    /**
     * 预览    以集合形式，方便adpter点击的时候传当前集合，不然在预览页面查看会有所偏差
     *
     * @param list
     * @param position
     */
    public void startPreview(ArrayList<LocalMedia> list, int position, View animView) {
        // Only image items (type 0) open the preview; for other types nothing happens. The full
        // list goes through the ImagesObservable singleton, while the selection, position, inSize,
        // type and mixture flag go as extras, with request code 100.
        int type = list.get(position).getType();
        int mediaType = type;
        switch (mediaType) {
            case 0:
                Intent intent = new Intent(this, PicturePreviewActivity.class);
                ImagesObservable.getInstance().saveLocalMedia(list);

                intent.putExtra("previewSelectList", adapter.getSelectedImages());
                intent.putExtra("position", position);
                intent.putExtra("select_size", inSize);
                intent.putExtra("SELECT_TYPE", type);
                intent.putExtra("is_img_video_mixture", isMixture);
                startActivityForResult(intent, 100);

                break;
        }
    }


    /**
     * 压缩图片后返回结果，未开启压缩时直接返回
     *
     * @param selectArray
     */
    private void compressImage(List<LocalMedia> selectArray) {
        if (!compress) {
            resultBack(selectArray);
            return;
        }
        // The progress dialog stays up until the compressor calls back. Success and error both
        // close it and return whatever list the callback supplies.
        startProgressDialog();
        if (mCompress_config == null) {
            mCompress_config = CompressConfig.ofDefaultConfig();
            mCompress_config.enablePixelCompress(true);
            mCompress_config.enableQualityCompress(true);
        }
        CompressImageOptions.compress(this, mCompress_config, selectArray, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                stopProgressDialog();
                resultBack(images);
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                stopProgressDialog();
                resultBack(images);
            }
        }).compress();

    }


    private void resultBack(List<LocalMedia> selectArray) {
        // A null or empty list finishes without setting a result. Otherwise the items are copied
        // into a new ArrayList for the extra, and activityFinish clears the shared cache before
        // finishing.
        if (selectArray == null || selectArray.isEmpty()) {
            finish();
            return;
        }
        ArrayList<LocalMedia> selectResult = new ArrayList<>();
        for (LocalMedia media : selectArray) {
            selectResult.add(media);
        }

        setResult(RESULT_OK, new Intent().putExtra("select_result", selectResult));

        activityFinish(2);
    }

    /**
     * Clears the ImagesObservable cache, then finishes.
     */
    private void activityFinish(int requestCode) {
        clearData();
        finish();
    }


    /**
     * Returns true when no cached item has the current type, which includes a null or empty cache;
     * onSelectFolderImageListener then starts a device load. For example, a cache of only videos
     * with type 0 gives true.
     */
    private boolean isEquest() {
        if (images == null) return true;
        boolean isEquest = true;
        for (LocalMedia m : images) {
            if (m.getType() == type) {
                isEquest = false;
            }
        }
        return isEquest;
    }


    /**
     * Runs on the main thread and ignores events whose target is not this class.
     * REQUEST_TAKE_CLOSE compresses and returns the sent list, using an empty list when it is
     * null; REQUEST_IAMGE_CODE rebinds the adapter's selection. The casts assume the sender posts
     * a list of LocalMedia.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void test(EventBusModel model) {
        if (model == null) return;
        if (!this.getClass().equals(model.getTarget())) return;
        switch (model.getAction()) {
            case REQUEST_TAKE_CLOSE:
                List<LocalMedia> list = (List<LocalMedia>) model.getData();
                compressImage(list != null ? list : new ArrayList<>());
                break;
            case REQUEST_IAMGE_CODE:
                ArrayList<LocalMedia> mediaArrayList = (ArrayList<LocalMedia>) model.getData();
                if (mediaArrayList != null) {
                    adapter.bindSelectImages(mediaArrayList);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the screen from the ImagesObservable cache, using empty lists when it holds none,
     * and binds the cached media right away. The steps below set the title and cap, then load from
     * the device when needed.
     */
    @Override
    public void onSelectFolderImageListener(String folderName) {
        if (selectMedias == null) {
            selectMedias = new ArrayList<>();
        }


        folders = ImagesObservable.getInstance().readLocalFolders();
        if (folders == null) {
            folders = new ArrayList<>();
        }

        images = ImagesObservable.getInstance().readLocalMedias();
        if (images == null) {
            images = new ArrayList<>();
        }

        // With no folder name, the title becomes recent images or videos and MAX_NUM becomes 9
        // minus inSize. Video mode also hides the arrow and disables the title, so the folder
        // panel can't be opened.
        if (folderName == null || folderName.equals("")) {
            switch (type) {
                case 0:
                    tvTitle.setText(getString(R.string.lately_image));
                    layPicTitleRoot.setEnabled(true);
                    MAX_NUM = 9 - inSize;
                    break;
                case 1:
                    tvTitle.setText(getString(R.string.lately_video));
                    imgPictureArrow.setVisibility(View.GONE);
                    layPicTitleRoot.setEnabled(false);
                    MAX_NUM = 9 - inSize;
                    break;
            }
        } else {
            tvTitle.setText(folderName);
        }


        Log.i(TAG, "onSelectFolderImageListener: ");
        // A non-empty pending selection is shown in the counter and marked in the grid; otherwise
        // the counter shows zero over MAX_NUM.
        if (!selectMedias.isEmpty()) {
            ChangeImageNumber(selectMedias);
            adapter.bindSelectImages(selectMedias);
        } else {
            pictureTvok.setText(getString(R.string.select_wancheng, selectMedias.size(), MAX_NUM));
        }

        adapter.bindImagesData(images, selectMode);

        // The load is asynchronous. On completion, the first folder's items replace the grid, and
        // the folders are stored both here and in the cache.
        if (isEquest()) {
            LocalMediaLoader loader = new LocalMediaLoader(this, type);
            loader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
                @Override
                public void loadComplete(ArrayList<LocalMediaFolder> folders) {
                    if (folders.size() > 0) {
                        LocalMediaFolder folder = folders.get(0);
                        images = folder.getImages();
                        adapter.bindImagesData(images, selectMode);
                        GalleryActivity.this.folders = folders;
                        ImagesObservable.getInstance().addAllLocalFolders(folders);
                    }
                }
            });

        }
        // Mixed mode raises the cap to 9 and also loads all video folders into the cache, so
        // videos can be chosen alongside images.
        if (isMixture) {
            MAX_NUM = 9;
            LocalMediaLoader mloader = new LocalMediaLoader(this, 1);
            mloader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {//加载所有视频到集合中
                @Override
                public void loadComplete(ArrayList<LocalMediaFolder> folders) {
                    if (folders != null && !folders.isEmpty()) {
                        ImagesObservable.getInstance().addAllLocalFolders(folders);
                    }
                }
            });

        }

        // Closes the folder panel if it is open, for example after a folder has been picked.
        if (layFolderRoot.getVisibility() == View.VISIBLE) {
            hideAnimation();
        }
    }


    /**
     * Makes the folder panel visible and grows its height from 0 to the screen height; the arrow
     * is turned 180 degrees while the panel is open.
     */
    public void showAnimation() {
        layFolderRoot.setVisibility(View.VISIBLE);

        imgPictureArrow.setRotation(180f);
        ValueAnimator valueAnimator = createAnimator(layFolderRoot, 0, ScreenUtil.getScreenHeightPix(this));
        valueAnimator.start();
    }

    /**
     * Shrinks the panel from the screen height to 0 and sets it GONE only when the animation ends,
     * so it stays visible while collapsing. If the activity is finishing by then, the visibility
     * is left as it is.
     */
    public void hideAnimation() {
        imgPictureArrow.setRotation(0f);
        final ValueAnimator valueAnimator = createAnimator(layFolderRoot, ScreenUtil.getScreenHeightPix(this), 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isFinishing()) {
                    valueAnimator.cancel();
                    return;
                }
                layFolderRoot.setVisibility(View.GONE);
            }
        });
        valueAnimator.start();

    }

    //执行属性动画   使其显示或隐藏
    private ValueAnimator createAnimator(final View view, int start, int end) {

        // Animates an int and writes each value to the view's layout height, for example from 0 up
        // to 2340 pixels on a 2340-pixel-tall screen. Once the activity is finishing, the animator
        // is cancelled and no further updates are applied.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                if (isFinishing()) {
                    valueAnimator.cancel();
                    return;
                }
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);

            }
        });


        return valueAnimator;
    }

    /**
     * Close callback from the folder fragment; collapses the panel only when it is open.
     */
    @Override
    public void onCloseFolderListener() {
        if (layFolderRoot.getVisibility() == View.VISIBLE) {
            hideAnimation();
        }
    }

    /**
     * Called when a folder is chosen in the panel. It closes the panel, shows the folder name if
     * there is one, and swaps the grid to that folder's items; a null or empty item list leaves
     * the grid unchanged. The recycled view pool is cleared so holders from the old list are not
     * reused.
     */
    @Override
    public void onSelectFolderImageListener(String folderName, ArrayList<LocalMedia> images) {
        if (layFolderRoot.getVisibility() == View.VISIBLE) {
            hideAnimation();
        }
        if (!TextUtils.isEmpty(folderName)) {
            tvTitle.setText(folderName);
        }

        if (images != null && !images.isEmpty()) {
            this.images = images;
            recyclerView.getRecycledViewPool().clear();
            adapter.bindImagesData(images, selectMode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing clears the shared cache and finishes without setting a result.
            case R.id.picture_tv_right://关闭
                activityFinish(2);
                break;
            // The title toggles the folder panel. The current selection is first published to
            // ImagesObservable observers and then handed to the fragment.
            case R.id.lay_pic_title_root:
                if (adapter == null) return;
                ArrayList<LocalMedia> selectFolderImages = adapter.getSelectedImages();
                if (selectFolderImages == null) {
                    selectFolderImages = new ArrayList<>();
                }

                ImagesObservable.getInstance().notifySelectLocalMediaObserver(selectFolderImages);

                controlShowHidd(selectFolderImages);

                break;

            // Done returns images through compression, and just finishes when nothing is selected.
            // Videos go straight to resultBack, which also finishes when the list is empty.
            case R.id.picture_tv_ok:
                List<LocalMedia> selectArray = adapter.getSelectedImages();
                switch (type) {
                    case 0: //图片
                        if (selectArray == null || selectArray.isEmpty()) {
                            finish();
                        } else {
                            compressImage(selectArray);
                        }

                        break;
                    case 1://视频
                        resultBack(selectArray);
                        break;
                }
                break;

            case R.id.tv_pic_preview:////预览   包含所有选择的图片

                // Previews only the selected items: a copy is sent as the list to browse, the
                // selection itself goes as previewSelectList, and bottom_preview marks this entry
                // point; request code 100.
                Intent intent = new Intent(this, PicturePreviewActivity.class);
                ArrayList<LocalMedia> selectedImages = adapter.getSelectedImages();
                ArrayList<LocalMedia> previewList = new ArrayList<>();
                for (LocalMedia media : selectedImages) {
                    previewList.add(media);
                }

                intent.putExtra("previewSelectList", selectedImages);
                intent.putExtra("previewList", previewList);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("select_size", inSize);
                intent.putExtra("SELECT_TYPE", type);
                intent.putExtra("is_img_video_mixture", isMixture);
                startActivityForResult(intent, 100);
                break;
        }
    }


    /**
     * Empties the cached folders, media and selection held by ImagesObservable.
     */
    protected void clearData() {
        ImagesObservable.getInstance().clearLocalFolders();
        ImagesObservable.getInstance().clearLocalMedia();
        ImagesObservable.getInstance().clearSelectedLocalMedia();

    }

    /**
     * Unregisters from EventBus to match the registration in onCreate, frees Glide's memory cache
     * and calls the singleton's onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Glide.get(this).clearMemory();
        ImagesObservable.getInstance().onDestroy();
    }


}
