/*
 * Static helpers that name, compress and delete files. lubanFilezip moves Luban's work to a new
 * thread and then posts back to the main looper through a Handler, so its result arrives only
 * through the callback. getNewFileName and deleteFile run on the caller's thread.
 */
package com.solnono.veil.tools.auxTools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.tools.interfaceListener.LubanFileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

/**
 * 文件工具：上传文件名、图片压缩、删除文件
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 上传用的新文件名：随机名加原文件的扩展名，例如 "3f2a...c1.jpg"
     */
    public static String getNewFileName(String path) {
        // A random UUID without its dashes is 32 hex characters, so names from separate calls
        // practically never collide.
        String name = UUID.randomUUID().toString().replace("-", "");
        if (path == null) {
            return name;
        }
        String fileName = new File(path).getName();
        int dot = fileName.lastIndexOf('.');
        // Only the last dot counts: "/a/b/photo.tar.gz" keeps ".gz", and a name with no dot gets
        // no extension.
        return dot < 0 ? name : name + fileName.substring(dot);
    }

    /**
     * 用 Luban 压缩图片。Compression runs on a worker thread; the callback runs on the main thread
     * with the compressed file, or with the original file when it was not compressed (small files,
     * GIFs) or compression failed.
     */
    public static void lubanFilezip(final File file, final LubanFileCallBack<File> callBack) {
        // The application context is used, so the worker thread keeps no activity reachable.
        final Context context = YJApplication.getInstance();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File result = file;
                List<File> files = new ArrayList<>();
                files.add(file);
                try {
                    // ignoreBy(100) makes Luban hand back files of 100 KB or less uncompressed.
                    List<File> zipped = Luban.with(context)
                            .load(files)
                            .ignoreBy(100)
                            .setTargetDir(context.getCacheDir().getAbsolutePath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIFs are skipped, so animated images keep
                                    // their frames.
                                    return !(TextUtils.isEmpty(path)
                                            || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .get();
                    // When Luban returns nothing or throws, result still holds the input file, and
                    // the callback receives that file.
                    if (zipped != null && !zipped.isEmpty()) {
                        result = zipped.get(0);
                    }
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "lubanFilezip: " + e.getMessage());
                }
                // The inner Runnable can only capture effectively final locals, hence this copy.
                final File out = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callback(out);
                    }
                });
            }
        }).start();
    }

    /**
     * 删除文件；目录连同其中内容一起删除
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete fails on a directory that still has
        // entries.
        if (file.isDirectory()) {
            // listFiles gives null on an I/O error; the directory's own delete then simply fails.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
