/*
 * Photo step of the real-person check inside RealPersonAuthActivity. A picture arrives either from
 * GalleryActivity through onActivityResult or from a broadcast carrying a PhotoBean. Both paths
 * store the file path in pathString, show the image with Glide, and call sendPhotograph. That
 * method compresses the file through FileUtil.lubanFilezip and hands the compressed file to the
 * activity's upload method. The receiver is registered in onCreateView and unregistered in
 * onDestroyView, and getActivity() is cast to RealPersonAuthActivity, so the host must be that
 * activity.
 */
package com.solnono.veil.moudle.business.mine.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.gallery.GalleryActivity;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.moudle.business.mine.function.RealPersonAuthActivity;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;
import com.solnono.veil.tools.auxTools.Util;

import java.io.File;
import java.util.ArrayList;

public class PhotoFragment extends Fragment {

    /**
     * Broadcast action this fragment listens for; a sender must use this exact string for its
     * photo to be picked up.
     */
    public static final String mAuthPhoto = "com.yunjin.panduola.auth.photo";

    private static final String TAG = "PhotoFragment";

    private View view;

    private ImageView mivPhoto;
    private TextView tv_photo_info;

    /**
     * Records that the receiver was registered, so onDestroyView unregisters it only after
     * regFilter ran.
     */
    private boolean isRegFilter = false;

    private static final int REQUEST_CAMERA_CODE = 10;

    public PhotoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_photo, null);
        initView();
        regFilter();
        return view;
    }

    private void initView() {
        mivPhoto = view.findViewById(R.id.miv_photo);
        tv_photo_info = view.findViewById(R.id.tv_photo_info);

        PersonalParamsBean personalParamsBean = MmkvUtils.getInstance().getObject("MY_PARAM_INFO", PersonalParamsBean.class);
        if (personalParamsBean != null) {
            tv_photo_info.setText(personalParamsBean.getUpload());
        }

        // Opens the gallery with camera capture allowed. Request code 111 must match the check in
        // onActivityResult.
        mivPhoto.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), GalleryActivity.class);
            intent.putExtra("select_mode", 2); // 选择模式
            intent.putExtra("showCamera", true); // 选择照片时是否显示拍照功能 开关
            startActivityForResult(intent, 111);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + "--->" + resultCode);

        //返回
        if (resultCode == Activity.RESULT_OK) { //失败是0  成功是-1
            // Only results for request code 111 are handled; any other request code is ignored
            // here.
            if (requestCode == 111) {
                // 图片、视频、音频选择结果回调，取第一个有路径的结果
                ArrayList<LocalMedia> results = data.getParcelableArrayListExtra("select_result");
                if (null != results && !results.isEmpty()) {
                    for (LocalMedia localMedia : results) {
                        Log.i(TAG, "onActivityResult: " + localMedia.toString());
                        if (TextUtils.isEmpty(localMedia.getPath())) {
                            continue;
                        }

                        // The preview loads from getPath, while the upload below uses
                        // getUploadPath. The two can be different files.
                        Glide.with(getActivity()).load(localMedia.getPath())
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade()).into(mivPhoto);
                        pathString = localMedia.getUploadPath();
                        sendPhotograph((RealPersonAuthActivity) getActivity());
                        // Only the first result with a non-empty path is shown and uploaded; later
                        // results are skipped.
                        return;
                    }

                }
            }
        }

    }


    /**
     * Handles photos delivered by broadcast. The PhotoBean's path replaces pathString before the
     * upload starts, and the preview is loaded afterwards from that same path.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(mAuthPhoto)) {
                PhotoBean photoBean = (PhotoBean) intent.getSerializableExtra("photoBean");
                pathString = photoBean.getPath();
                sendPhotograph((RealPersonAuthActivity) getActivity());
                Glide.with(getActivity())
                        .load(pathString)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mivPhoto);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegFilter) {
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    private void regFilter() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(mAuthPhoto);
        Util.registerReceiver(getActivity(), mReceiver, mIntentFilter);
        isRegFilter = true;
    }

    /**
     * Path of the current photo, shared by both input paths and read by sendPhotograph. The empty
     * starting value makes sendPhotograph ask for a new upload.
     */
    String pathString = "";

    /**
     * When the fragment is attached, the activity's updatePhoto is set to "2" before the path is
     * checked, so it is set even when the method then stops at the empty-path toast.
     */
    public void sendPhotograph(RealPersonAuthActivity realPersonAuthActivity) {
        if (getActivity() != null) {
            realPersonAuthActivity.updatePhoto = "2";
        }


        if (pathString.isEmpty()) {
            Toast.makeText(getActivity(), "请重新上传照片", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compression runs first, and the upload starts in the callback. The upload receives both
        // the original path and the compressed file.
        FileUtil.lubanFilezip(new File(pathString), new LubanFileCallBack<File>() {
            @Override
            public void callback(File file) {
                realPersonAuthActivity.getInstance().upLoadListZipImage("2", pathString, file, 1013);
            }
        });

    }


}
