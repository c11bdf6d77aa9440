/*
 * Compresses one file in the background and passes the result path to a CompressCallBack. A path
 * ending in ".mp4" is re-encoded with VideoProcessor beside the source. Any other file goes
 * through Luban image compression into a cache folder that the constructor creates. Only the first
 * result is reported, and the callback runs on the worker thread, not the UI thread. bitmap2File
 * separately saves a video's first key frame as an image file.
 */
package com.solnono.veil.global.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hw.videoprocessor.VideoProcessor;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.CompressCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class UploadVideoUtil extends AsyncTask <String, Void, String> {

    private Context context = null;

    private ProgressDialog pdialog;

    private String cacheDir;

    private CompressCallBack compressCallBack;

    public UploadVideoUtil(Activity context, CompressCallBack compressCallBack) {
        cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + YJUtils.images_dirs;
        this.compressCallBack = compressCallBack;
        this.context = context;

        File file = new File(cacheDir);
        if (!file.exists()) {
            //创建该文件夹
            file.mkdirs();
        }
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String result) {
        // Shows the failure toast only when the result parses as JSON whose "imgurl" is "0". Parse
        // errors are only printed, including the one for the empty string that doInBackground
        // returns.
        try {
            JSONObject resultJson = new JSONObject(result);
            if (!resultJson.getString("imgurl").equals("0")) {
            } else {
                Toast.makeText(context, "上传失败!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Void... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(String... params) {

        File f = new File(params[0]);

        List<File> fileList = new ArrayList <File>();
        fileList.add(f);
        List<File> listf = new ArrayList <File>();
        if (context == null) {
            context = YJApplication.getInstance();
        }
        Log.e("UploadVideoUtil", context.getClass().getName());
        String fpath = f.getAbsolutePath().toString();
        // The path must contain a dot, or lastIndexOf gives -1 and substring throws. The match is
        // case-sensitive, so ".MP4" goes to the image branch.
        String type = fpath.substring(fpath.lastIndexOf("."));

        if (".mp4".equals(type)){
            try {
                // Appends "mini.mp4" to the path without its extension, so /a/clip.mp4 becomes
                // /a/clipmini.mp4.
                String videoFile0 = fpath.substring(0,fpath.lastIndexOf("."))+"mini.mp4";
                File videoFile = new File(videoFile0);
                VideoProcessor.processor(context)
                        .input(f.getAbsolutePath())
                        .output(videoFile.getAbsolutePath())
                        .process();
                listf.add(videoFile);
            } catch (Exception e) {
                // If processing throws, listf stays empty and no callback is made.
                e.printStackTrace();
            }
        }else {
            try {
                listf = Luban.with(context)
                        .load(fileList)
                        .ignoreBy(100)
                        .setTargetDir(cacheDir).filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returning false leaves empty paths and GIFs uncompressed.
                                return !(TextUtils.isEmpty(path)
                                        || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .get();
            } catch (IOException e) {
                // On failure listf keeps its empty list, so no callback follows.
                e.printStackTrace();
            }
        }

        // 只回调第一个压缩结果
        if (listf != null) {
            Iterator<File> iterator = listf.iterator();
            if (iterator.hasNext()) {
                File tmpImg = iterator.next();
                // The extension of the input path, not of the output file, decides which callback
                // method receives the path.
                if (".mp4".equals(type)){
                    compressCallBack.compressVedio(tmpImg.getPath());
                } else {
                    compressCallBack.compressPicture(tmpImg.getPath());
                }
            }
        }

        return "";
    }

    //传入文件绝对路径
    public static String bitmap2File(String videoFile){
        // The retriever is released in finally even when setDataSource throws, and that exception
        // then propagates to the caller.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            media.setDataSource(videoFile);
            media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            bitmap = media.getFrameAtTime(0,MediaMetadataRetriever.OPTION_NEXT_SYNC);
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String ss = YJUtils.substringBeforeLast(videoFile, ".");
        File f = new File(ss + ".jpg");
        boolean mis = f.isFile();
        if(mis){
            f.delete();//防止重复
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            // The frame is PNG-encoded at quality 100 even though the file name ends in .jpg. With
            // no frame, nothing is written.
            boolean is =  bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
            if(is) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not a frame was written, so the file may be empty or
        // absent.
        return f.getAbsolutePath();
    }
}
