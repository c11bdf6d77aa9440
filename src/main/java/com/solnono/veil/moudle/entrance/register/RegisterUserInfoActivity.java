/*
 * Collects a new account's profile (avatar, nickname, birthday, sex and an optional invite code),
 * sends it to the server, then opens MainActivity. The avatar path runs from a tap on the head
 * image, through a camera-permission check and a bottom sheet, to the camera or GalleryActivity.
 * The result returns in onActivityResult, passes through startPhotoZoom for a system crop (or goes
 * straight to upload when no crop app resolves), and is uploaded through ServerHelper with api
 * code 1003. onSuccess handles both replies: 1003 stores the returned image id in headerImgId, and
 * 1004 saves the user fields to preferences, fills loginConfig and starts MainActivity. The
 * next-step click sends the profile with code 1004, but refuses while pathString is empty or
 * mUploading is set. The invite code is read from the clipboard once, in onCreate.
 */
package com.solnono.veil.moudle.entrance.register;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.config.LoginConfig;
import com.solnono.veil.global.gallery.GalleryActivity;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.entrance.login.LoginRegisterActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.FileBase64;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ImageUtil;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.YjInPutFilter;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.TimePickerChangeBuilder;
import com.solnono.veil.tools.view.auxViews.TimePickerChangeView;
import com.solnono.veil.tools.view.dialog.AppTwoWayDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善用户信息界面
 */
public class RegisterUserInfoActivity extends MyBaseActivity implements HttpCallback {

    /**
     * Log tag for the android.util.Log calls in the next-step click, startPhotoZoom and
     * gangUpInvite.
     */
    private static final String TAG = "RegisterUserInfoActivit";

    /**
     * 裁剪结果回调请求code
     */
    private static final int CROP_CHOOSE = 10;

    /**
     * 相册选取的请求标识
     */
    private static final int IMAGE_STORE = 200;

    /**
     * 拍照的请求标识
     */
    private static final int CAPTURE_IMAGE_CAMERA = 100;

    private ImageView iv_back;
    /**
     * Built in initTimePicker and shown by the ry_sr click; onCreate builds it after listener(),
     * which works because no click can arrive before onCreate returns.
     */
    private TimePickerChangeView pvTime;

    private ImageView iv_head;
    private EditText et_user_nick;
    private RadioButton man_rb, women_rb;

    private RelativeLayout ry_next, ry_sr;
    private TextView tv_shengri;
    private ImageView iv_zz;
    private Context mContext;
    private boolean mPermission = false;
    /**
     * Set true by upLoadImage and cleared by the 1003 branch of onSuccess; the next-step click
     * refuses to continue while it is true.
     */
    private boolean mUploading = false;
    /**
     * Camera output file; the gallery branch sets it to null, and startPhotoZoom reads that null
     * to decide whether the image must be compressed before upload.
     */
    private Uri fileUri;
    /**
     * Crop destination made by createCoverUri("_crop") in startPhotoZoom and read back when the
     * CROP_CHOOSE result arrives.
     */
    private Uri cropUri;
    private String url = "";
    private YJSharedPreferences yjp;
    /**
     * Birthday as yyyy-MM-dd text; it stays empty until a picked date passes the check in
     * onTimeSelect, and the next-step click refuses while it is empty.
     */
    private String dateString = "";
    private Date curreDate;
    private LoginConfig loginConfig;
    /**
     * True while the birthday picker is open; it decides when iv_zz switches between the two arrow
     * images.
     */
    private boolean isShown = false;
    private String pathString = "";
    /**
     * Image id from the 1003 upload reply, sent as the first argument of setInfomation; it keeps
     * its old value when a reply has no "id".
     */
    private String headerImgId = "";
    /**
     * "0" when man_rb is checked and "1" when women_rb is checked; it stays empty until one is
     * checked.
     */
    private String sex = "";
    /**
     * The next-step click reads province and city from MmkvUtils into locals of the same names,
     * and sends those locals rather than these fields.
     */
    private String province = "";
    private String city = "";
    private EditText editYQCode;
    private ClipboardManager mClipboardManager;
    /**
     * Invite-code row; gangUpInvite hides it only when a code was taken from the clipboard.
     */
    private View layCodeRoot;

    /**
     * 用于处理图片上传 返回数据的处理handler对象
     */
    public Handler handler = new Handler() {
        // Only what == 0 is handled, by showing a toast through upLoadSucess; other messages are
        // dropped.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    upLoadSucess(msg);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // mContext must be set before checkPublishPermission, which passes it to
        // checkSelfPermission.
        interceptTouch = true;
        // The layout has to be inflated before initView calls findViewById, and initView must run
        // before listener() so that every view it wires is non-null.
        setContentView(R.layout.activity_register_user_info);
        mPermission = checkPublishPermission();
        initView();
        listener();
        initTimePicker();
        YJApplication.getInstance().addActivity(RegisterUserInfoActivity.this);
        // Must follow initView, because gangUpInvite writes to editYQCode and layCodeRoot.
        gangUpInvite();
    }

    /**
     * 得到控件
     */
    private void initView() {
        // loginConfig comes from the base class; the 1004 branch of onSuccess fills it and saves
        // it back with saveLoginConfig.
        loginConfig = getLoginConfig();
        yjp = new YJSharedPreferences(mContext);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_head = (ImageView) findViewById(R.id.iv_head);// 点击上传头像
        et_user_nick = (EditText) findViewById(R.id.et_user_nick);
        man_rb = (RadioButton) findViewById(R.id.man_rb);
        women_rb = (RadioButton) findViewById(R.id.women_rb);
        ry_next = (RelativeLayout) findViewById(R.id.ry_next);
        ry_sr = (RelativeLayout) findViewById(R.id.ry_sr);
        tv_shengri = (TextView) findViewById(R.id.tv_shengri);
        iv_zz = (ImageView) findViewById(R.id.iv_zz);
        editYQCode = (EditText) findViewById(R.id.editYQCode);
        layCodeRoot = findViewById(R.id.lay_code_root);
    }

    /**
     * 控件的监听事件
     */
    private void listener() {
        // 返回键的监听
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Util.isFastDoubleClick(1000) gates repeated taps, so a quick second tap does not
                // open a second exit dialog.
                if (Util.isFastDoubleClick(1000)) {
                    return;
                } else {
                    onBackPressed();
                }
            }
        });

        // 性别的选择
        man_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The unchecked callback is ignored, so sex holds the value of whichever button
                // was checked last.
                if (isChecked) {
                    sex = "0";
                }
            }
        });
        women_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex = "1";
                }
            }
        });

        // 昵称的过滤
        et_user_nick.setFilters(new InputFilter[]{new YjInPutFilter(), new InputFilter.LengthFilter(8)});
        // 下一步的监听
        ry_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: avatar chosen, no upload pending, nickname,
                // birthday, sex. The first one that fails shows its toast and returns, so only one
                // message appears per tap.
                String nickName = et_user_nick.getText().toString().trim();

                if (YJUtils.isBlankOrNull(pathString)) {
                    Toast.makeText(mContext, "请选择头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mUploading) {
                    Toast.makeText(mContext, "头像上传中，请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (YJUtils.isBlankOrNull(nickName)) {
                    Toast.makeText(mContext, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (YJUtils.isBlankOrNull(dateString)) {
                    Toast.makeText(mContext, "生日不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reads the buttons rather than sex, since sex stays empty until a button is
                // checked.
                if (!man_rb.isChecked() && !women_rb.isChecked()) {
                    Toast.makeText(mContext, "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }

                YJLog.i("info", "sex=======" + sex);
                YJLog.i("info", "province=======" + yjp.getProvince());
                YJLog.i("info", "city=======" + yjp.getCity());
                YJLog.i("info", "city=======" + yjp.getAddress());

                // Province, city and address are read from MMKV keys, and these values are the
                // ones sent; the yjp values above are only logged.
                MmkvUtils mmkvUtils = MmkvUtils.getInstance();
                String province = mmkvUtils.getString("FLAG_USER_PROVINCE");
                String city = mmkvUtils.getString("FLAG_USER_CITY");
                String address = mmkvUtils.getString("FLAG_USER_ADDRESS");
                Log.i(TAG, "onClick: " + province + "--->" + city + "--->" + address);
                // setInfomation runs only when validateInternet() returns true, and its reply
                // arrives in onSuccess with api code 1004.
                if (validateInternet()) {
                    /**
                     * 设置用户信息
                     */
                    setInfomation(headerImgId, nickName, dateString, sex, province, city, editYQCode.getText().toString()
                            , 1004);
                }
            }
        });
        // 头像的选取
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPermission();
            }
        });

        // 生日的选择
        ry_sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示时间选择器
                if (!isShown) {
                    isShown = true;
                    iv_zz.setImageResource(R.mipmap.iv_updown_s);
                }
                pvTime.show();
            }
        });
    }

    /**
     * Without CAMERA the request uses code 11, and onRequestPermissionsResult calls this method
     * again after a grant, which then shows the sheet. A denial shows nothing.
     */
    private void sendPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
        } else {
            showBottomDialog();
        }
    }

    /**
     * Bottom sheet with take-photo, pick-from-album and cancel rows; each row dismisses the dialog
     * after starting its action.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(View.inflate(this, R.layout.dialog_custom_layout, null));
        Window window = dialog.getWindow();
        //设置底部显示
        window.setGravity(Gravity.BOTTOM);
        //设置样式
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置布局
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        //拍摄照片
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicFrom(CAPTURE_IMAGE_CAMERA);
                dialog.dismiss();
            }
        });

        //从相册中选取
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicFrom(IMAGE_STORE);
                dialog.dismiss();
            }
        });

        //取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 检查存储和录音权限，缺少时进行申请
    private boolean checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ActivityCompat.checkSelfPermission(mContext,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            List<String> permissions = new ArrayList<>();
            if (permission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                //权限没有获取到
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(RegisterUserInfoActivity.this,
                        permissions.toArray(new String[0]),
                        2);
                return false;
            }
        }
        return true;
    }

    /**
     * 拍摄照片或进入系统相册
     *
     * @param CODE 请求标识
     */
    private void getPicFrom(int CODE) {
        Intent intent;
        switch (CODE) {
            case CAPTURE_IMAGE_CAMERA:
                // 打开相机拍照
                fileUri = createCoverUri("");
                // createCoverUri returns null when it had to request storage permission, and the
                // camera is not opened in that case.
                if (fileUri == null) {
                    break;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri outputUri = fileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outputUri = FileProvider.getUriForFile(RegisterUserInfoActivity.this, "com.solnono.veil.fileprovider", new File(fileUri.getPath()));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                startActivityForResult(intent, CAPTURE_IMAGE_CAMERA);
                break;
            case IMAGE_STORE:
                // 系统相册
                fileUri = null;
                intent = new Intent(getContext(), GalleryActivity.class);
                intent.putExtra("select_mode", 2);
                intent.putExtra("showCamera", true);//是否显示相机
                startActivityForResult(intent, IMAGE_STORE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a file named with a random UUID, the suffix and ".jpg" in the app's external
     * "panduola" directory. Before KitKat it returns null, after requesting WRITE_EXTERNAL_STORAGE
     * with code 2, when that permission is missing. Any existing file with the same name is deleted first.
     */
    private Uri createCoverUri(String imgEnd) {
        // With imgEnd "" the name is the UUID plus ".jpg"; startPhotoZoom passes "_crop", giving
        // the UUID plus "_crop.jpg".
        String name = YJUtils.getUUID() + imgEnd + ".jpg";
        File outDir = getExternalFilesDir("panduola");
        if (!outDir.exists()) {
            outDir.mkdir();
        }
        File output = new File(outDir, name);
        int permission = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && PackageManager.PERMISSION_GRANTED != permission) {
            ActivityCompat.requestPermissions(RegisterUserInfoActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
            return null;
        }
        try {
            if (output.exists()) {
                // A failed delete only shows a toast, and the file URI is still returned.
                output.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "设置头像失败", Toast.LENGTH_SHORT).show();
        }
        return Uri.fromFile(output);
    }

    /**
     * 对图片进行裁切
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        cropUri = createCoverUri("_crop");

        Intent intent = new Intent("com.android.camera.action.CROP");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // On API 24 and above the source is passed as a FileProvider content URI with a read
            // grant; this also changes uri for the fallback branch below.
            uri = FileProvider.getUriForFile(RegisterUserInfoActivity.this, "com.solnono.veil.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // 按比例剪裁
        intent.putExtra("aspectX", 550);
        intent.putExtra("aspectY", 550);

        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 550);
        intent.putExtra("outputY", 550);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false, the crop writes to EXTRA_OUTPUT and the image is read back from
        // cropUri, not from the result intent.
        intent.putExtra("return-data", false);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, CROP_CHOOSE);
        } else {
            Log.i(TAG, "startPhotoZoom: " + ImageUtil.getAbsolutePath(this, uri));
            // ImageUtil.getAbsolutePath turns uri, which may by now be a content URI, back into a
            // file path for display and upload.
            final String uriPath = ImageUtil.getAbsolutePath(this, uri);
            Glide.with(this).load(uri).into(iv_head);
            pathString = uriPath;
            // Gallery images (fileUri null) go through FileUtil.lubanFilezip, and its callback
            // uploads the compressed file. Camera photos are uploaded as they are. pathString is
            // set before either upload starts.
            if (fileUri == null) {
                FileUtil.lubanFilezip(new File(uriPath), it -> upLoadImage("0", it.getAbsolutePath(), 1003));
            } else {
                upLoadImage("0", uriPath, 1003);
            }
        }
    }

    //拍摄照片或进入系统相册回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = null;
            switch (requestCode) {
                case IMAGE_STORE:
                    // GalleryActivity returns its picks under "select_result"; only the first item
                    // is used, and its upload path is sent on to the crop.
                    result = data.getParcelableArrayListExtra("select_result");
                    if (null != result && !result.isEmpty()) {
                        LocalMedia mLocalMedia = result.get(0);
                        if (mLocalMedia == null) {
                            return;
                        }
                        String path = mLocalMedia.getUploadPath();
                        startPhotoZoom(Uri.fromFile(new File(path)));
                    }
                    break;
                case CROP_CHOOSE:
                    if (cropUri == null) {
                        break;
                    }
                    Glide.with(this).load(cropUri.getPath()).into(iv_head);
                    // pathString is assigned here (or in startPhotoZoom when no app crops), and
                    // the next-step click refuses to continue while it is empty.
                    pathString = cropUri.getPath();
                    // The crop result is uploaded only when validateInternet() returns true.
                    if (validateInternet()) {
                        if (!YJUtils.isBlankOrNull(pathString)) {
                            YJLog.i("info", "pathString============" + pathString);
                            upLoadImage("0", pathString, 1003);
                        } else {
                            Toast.makeText(mContext, "头像不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case CAPTURE_IMAGE_CAMERA:
                    // The camera writes into fileUri, which getPicFrom set before launching, so
                    // that same file goes to the crop.
                    startPhotoZoom(fileUri);
                    break;
            }

        }
    }

    /**
     * Any exception from the toast is swallowed.
     */
    private void upLoadSucess(Message msg) {
        try {
            Toast.makeText(mContext, "上传图片成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * The birthday picker shows only year, month and day columns and opens at the bottom. A picked
     * day is compared with DateUtil.getbeforeYearTime(18) through DateUtil.timeCompare in
     * yyyy-MM-dd form.
     */
    private void initTimePicker() {
        pvTime = new TimePickerChangeBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                curreDate = date;
                int result = DateUtil.timeCompare(getTime(date), DateUtil.getbeforeYearTime(18), "yyyy-MM-dd");
                // A result of 2 or more accepts the date: the picker closes, dateString is set and
                // the label updated. A lower result keeps the picker open and shows the
                // R.string.noiseTip toast.
                if (result >= 2) {
                    pvTime.dismiss();
                    dateString = getTime(date);
                    if (isShown) {
                        isShown = false;
                        iv_zz.setImageResource(R.mipmap.iv_updown);
                    }
                    if (!YJUtils.isBlankOrNull(dateString)) {
                        tv_shengri.setText(dateString);
                    }
                } else {
                    ToastUtils.show(getResources().getString(R.string.noiseTip), 1);
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Uses the same threshold as onTimeSelect, so the title warns with
                        // R.string.norulteTip while the wheel rests on a date that confirming
                        // would reject, and clears otherwise.
                        int result = DateUtil.timeCompare(getTime(date), DateUtil.getbeforeYearTime(18), "yyyy-MM-dd");
                        if (result < 2) {
                            pvTime.setTitleText(getResources().getString(R.string.norulteTip));
                        } else
                            pvTime.setTitleText("");
                    }
                })
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.color_d7d7d7))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShown = false;
                        iv_zz.setImageResource(R.mipmap.iv_updown);
                    }
                })
                .build();

        // Resets the arrow on every dismissal, including the programmatic dismiss after an
        // accepted date and dismissals by touching outside.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                isShown = false;
                iv_zz.setImageResource(R.mipmap.iv_updown);
            }
        });
        Dialog mDialog = pvTime.getDialog();
        // The bottom layout and window animation are applied only when the picker exposes a
        // dialog; the null checks skip them otherwise.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim of 0.1 keeps the screen behind the picker almost undimmed.
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        YJLog.d("info","choice date millis: " + date.getTime());
        // Uses the default locale and time zone, and a new formatter is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 发现邀请码
     */
    public void gangUpInvite() {
        if (mClipboardManager == null) {
            mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        }
        if (!mClipboardManager.hasPrimaryClip()) {
            layCodeRoot.setVisibility(View.VISIBLE);
            return;
        }
        // Non-plain-text clips fall through this if without changing layCodeRoot, which keeps the
        // visibility given by the layout.
        if (mClipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData cdText = mClipboardManager.getPrimaryClip();
            if (cdText == null) {
                layCodeRoot.setVisibility(View.VISIBLE);
                return;
            }
            ClipData.Item item = cdText.getItemAt(0);
            if (item == null) {
                layCodeRoot.setVisibility(View.VISIBLE);
                return;
            }
            if (item.getText() == null) {
                layCodeRoot.setVisibility(View.VISIBLE);
                return;
            }
            String getString = item.getText().toString();
            Log.i(TAG, "gangUpInvite: " + getString);
            if (TextUtils.isEmpty(getString)) {
                layCodeRoot.setVisibility(View.VISIBLE);
                return;
            }
            getString = FileBase64.decodeStr(getString);
            if (TextUtils.isEmpty(getString)) {
                layCodeRoot.setVisibility(View.VISIBLE);
                return;
            }
            if (getString.contains("&") && getString.contains("code")) {
                // The clipboard is overwritten with an empty plain clip so the same code is not
                // consumed again on a later launch.
                mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, null));
                ArrayMap<String, String> map = getArgment(getString);
                // The contains check also matches text such as "a=1&codes=2", and then map has no
                // "code" key, so null is passed to setText.
                String code = map.get("code");
                if (editYQCode != null) {
                    editYQCode.setText(code);
                }
                layCodeRoot.setVisibility(View.GONE);
            } else {
                layCodeRoot.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Splits on "&", then splits each piece holding "=" with limit -1 and keeps parts 0 and 1,
     * dropping pairs whose key or value is empty. Later duplicates overwrite earlier ones. For
     * example, "a=1&b=&c=x=y&d" gives {a=1, c=x}.
     */
    private ArrayMap<String, String> getArgment(String data) {
        String[] arg = data.split("[&]");
        ArrayMap<String, String> m = new ArrayMap<>();
        for (String s : arg) {
            if (s.contains("=")) {
                String[] kv = s.split("[=]", -1);
                String k = kv[0];
                String v = kv[1];
                if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                    m.put(k, v);
                }
            }
        }
        return m;
    }

    @Override
    protected void onDestroy() {
        // Removes every pending message and callback, so upLoadSucess cannot run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(null);
        if (mClipboardManager != null) {
            mClipboardManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only confirming the dialog leaves, and a
        // dismissal keeps the user here.
        AppTwoWayDialog tipsDialog = AppTwoWayDialog.newInstance("确定退出到登录页？", "");
        tipsDialog.setmOpOnTipsConfirmListener(() -> {
            // The account is read before clearSharedpreferencesData wipes the preferences, then
            // written back with an empty password, so the login screen can still show the account.
            String account = yjp.getUserAccount();
            yjp.clearSharedpreferencesData();
            yjp.saveUserAccount(account);
            yjp.saveUserPassWord("");
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            startActivity(intent);
            finish();
        });
        tipsDialog.show(getSupportFragmentManager(), AppTwoWayDialog.class.getSimpleName());
    }

    //=========================数据从这里异步请求=====================
    private void upLoadImage(String id, String url, int api) {
        // The flag is raised before the request is sent, which blocks the next-step click until
        // the 1003 reply clears it.
        mUploading = true;
        new ServerHelper(context, this).upLoadImage(id, url, api);
    }

    /**
     * Parses the reply first, so invalid JSON throws before anything is saved. After that headUrl,
     * which the caller passes as pathString (a local path), is saved as the user header. The "id"
     * field is optional.
     */
    private void getHeadInfo(String s, String headUrl) throws JSONException {
        JSONObject json = new JSONObject(s);
        yjp.saveUserHeader(headUrl);
        if (json.has("id")) {
            headerImgId = json.getString("id");
            YJLog.i("info", "headerImgId==========" + headerImgId);
        }
    }

    /**
     * Forwards the profile fields to ServerHelper; the api value passed here (1004) is what
     * onSuccess switches on.
     */
    private void setInfomation(String headerImgId, String nickName, String sr, String sex, String province, String city, String
            code, int api) {
        new ServerHelper(context, this).setInfomation(headerImgId, nickName, sr, sex, province, city, code, api);
    }

    @Override
    public void onSuccess(String data, int apiCode) {
        switch (apiCode) {
            case 1003:
                // Cleared before parsing, so a reply that fails JSON parsing still releases the
                // next-step gate.
                mUploading = false;
                try {
                    YJLog.i("info", "data===========" + data);
                    Toast.makeText(mContext, "上传头像成功", Toast.LENGTH_SHORT).show();
                    getHeadInfo(data, pathString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1004:
                // 对返回数据进行解析
                // 取出数据进行本地保存
                BaseUserBean userInfoBean = GsonUtils.getInstance().fromJson(data, BaseUserBean.class);

                // 保存性别
                yjp.saveUserSex(sex);
                // The raw reply JSON is saved whole, along with the individual fields below.
                yjp.saveUserBasicData(data);
                // 保存用户id
                yjp.saveUserId(String.valueOf(userInfoBean.getId()));
                // 保存用户头像id
                yjp.saveUserPhotoId(String.valueOf(userInfoBean.getPhotoId()));
                // 保存用户昵称
                yjp.saveUserName(userInfoBean.getNickName());
                // 保存用户头像地址
                yjp.saveUserImage(String.valueOf(userInfoBean.getHeaderImgId()));
                // 保存token
                yjp.saveUserToken(userInfoBean.getToken());
                YJLog.i("info", "birthday=============" + userInfoBean.getBirthday());

                if (validateInternet()) {
                    // The login name is the returned user id with a fixed suffix appended; the
                    // password comes from yjp.getPlanPassword.
                    String username = userInfoBean.getId() + "@203.0.113.10";
                    YJLog.i("info","lid=============" + username);
                    loginConfig.setUsername(username);
                    String password = yjp.getPlanPassword();
                    loginConfig.setPassword(password);
                    loginConfig.setAutoLogin(true);
                    loginConfig.setFirstStart(true);
                    saveLoginConfig(loginConfig);
                    // Posts the plain String "LoginRegisterActivity" on the default EventBus
                    // before MainActivity starts and this screen finishes.
                    EventBus.getDefault().post("LoginRegisterActivity");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request (code 11) with its first result granted is acted on:
        // sendPermission runs again, finds the permission granted and shows the sheet. Code 2
        // results get nothing beyond super.
        if (11 == requestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendPermission();
        }
    }
}
