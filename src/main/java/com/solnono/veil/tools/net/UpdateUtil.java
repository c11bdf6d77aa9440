/*
 * Downloads an update package to external storage while a progress dialog is shown, then opens the
 * system installer. showDownloadDialog stores the context, shows the dialog and starts a
 * downloadApkThread. That thread streams the file and posts DOWNLOAD and DOWNLOAD_FINISH messages
 * to downHandle, which updates mProgress and calls install2. These steps pass data to each other
 * only through static fields: progress, cancelUpdate, context, mProgress and mDownloadDialog.
 */
package com.solnono.veil.tools.net;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateUtil {

    private static String downUrl = "";

    private String mSavePath;

    public static ProgressBar mProgress;

    /**
     * Percentage written by the download thread and read in downHandle when a DOWNLOAD message
     * arrives.
     */
    private static int progress;

    /**
     * Set by the dialog's Cancel button and checked by the download loop after each chunk it
     * writes.
     */
    private static boolean cancelUpdate = false;

    private static Context context;

    private static final int DOWNLOAD = 1;

    private static final int DOWNLOAD_FINISH = 2;

    private static Dialog mDownloadDialog;

    /* 私有构造方法，防止被实例化 */
    private UpdateUtil() {
        // Every method used from outside is static, so the class is never instantiated.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 展示下载的进度框
     */
    public static void showDownloadDialog(Context context) {
        UpdateUtil.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本");
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelUpdate = true;
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
        // Reset before the thread starts, so a cancel left over from an earlier dialog does not
        // stop the new download at once.
        cancelUpdate = false;
        downloadApk();
    }

    private static void downloadApk() {
        new downloadApkThread().start();
    }

    public static void showTitleDownload(){

    }

    public static class downloadApkThread extends Thread {

        @Override
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    downUrl = "http://a7.0098118.com/cx6/pc6_market.apk";
                    URL url = new URL(downUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    // The file is saved as mishi/mishi.apk under the external storage root.
                    // install2 reads the same fixed path, so the two must change together.
                    File file = new File(Environment.getExternalStorageDirectory(), "mishi");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File apkFile = new File(file, "mishi.apk");

                    if (apkFile.exists()) {
                        // 存在就删除
                        FileUtil.deleteFile(apkFile);
                    }
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        int numRead = is.read(buf);
                        count += numRead;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        downHandle.sendEmptyMessage(DOWNLOAD);
                        // read returns -1 at end of stream. DOWNLOAD_FINISH is then posted after
                        // the final DOWNLOAD message, which triggers installation.
                        if (numRead <= 0) {
                            // 下载完成
                            downHandle.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numRead);
                    } while (!cancelUpdate);// 点击取消就停止下载.
                    // A cancel also ends the loop, leaving a partial file and posting no
                    // DOWNLOAD_FINISH, so nothing is installed.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 取消下载对话框显示
            mDownloadDialog.dismiss();
        }
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes UpdateUtil,
     * so progress updates and install2 run on that thread.
     */
    private static Handler downHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:

                    // 安装文件
                    install2(context);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 安装apk的方法
     */
    public static boolean install2(Context context) {
        // Returns true only when the file exists and startActivity does not throw. Any Exception
        // or Error is caught, shown as a toast, and gives false.
        boolean result = false;
        try {
            File apkfile  = new File(Environment.getExternalStorageDirectory()+"/mishi/mishi.apk");
            if (!apkfile.exists()) {
                result = false;
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);// 权限
                    i.setDataAndType(FileProvider.getUriForFile(UpdateUtil.context.getApplicationContext(),
                            UpdateUtil.context.getPackageName() + ".fileprovider", apkfile),
                            "application/vnd.android.package-archive");
                } else {
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
                }
                context.startActivity(i);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "安装失败，请重新下载", Toast.LENGTH_LONG).show();

        } catch (Error e) {
            e.printStackTrace();
            Toast.makeText(context, "安装失败，请重新下载", Toast.LENGTH_LONG).show();

        }
        return result;
    }

    /**
     * Uses the same branching as install2 for any path: a FileProvider content URI on Android N
     * and later, a plain file URI below.
     */
    public static Uri getPathUri(Context context, String absolutePath) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", new File(absolutePath));
        } else {
            imageUri = Uri.fromFile(new File(absolutePath ));
        }
        return imageUri;
    }
}
