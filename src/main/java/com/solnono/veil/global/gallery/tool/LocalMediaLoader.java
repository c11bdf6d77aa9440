/*
 * Loads local photos or videos from the device media store through a support-library loader whose
 * id is the constructor's type, 0 for JPEG/PNG images and 1 for videos, and reports them grouped
 * into folders. When the cursor arrives, each row whose file exists is kept; videos are kept only
 * if they are at most 10 MB and 3 to 11 seconds long. Each kept row is added to a folder keyed by
 * its parent directory name. The first 100 kept rows also fill a summary folder, which is placed
 * ahead of the per-directory folders after those are sorted by item count, descending. The result
 * reaches the listener's loadComplete from the loader callback.
 */
package com.solnono.veil.global.gallery.tool;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.entity.LocalMediaFolder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalMediaLoader {

    /**
     * Count of rows kept in the latest load; it is reset to zero in each onLoadFinished and caps
     * the summary folder at 100 items.
     */
    public int index = 0;
    /**
     * Image query columns; entries 0 and 2 (file path and date added) are also used to read the
     * video cursor, since both tables share those column names.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID};

    /**
     * Video query columns; positions 4 and 5 (duration in milliseconds and size in bytes) are read
     * only when the video loader delivered the cursor.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE};

    private static final String[] IMAGE_VIDEO_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE};

    /**
     * True when the delivering loader has id 1; it gates reading duration and size and the video
     * filters.
     */
    private boolean isContainVideo;
    /**
     * Doubles as the loader id, so it picks the query in onCreateLoader, and it is stamped on
     * every LocalMedia and folder built.
     */
    private int type = 0;
    /**
     * Held weakly so the loader does not keep the activity alive; get() is dereferenced directly,
     * so the activity must still be reachable when loadAllImage and onCreateLoader run.
     */
    private WeakReference<FragmentActivity> weakReference;
    public LocalMediaLoader(FragmentActivity activity, int type) {
        this.weakReference = new WeakReference<>(activity);
        this.type = type;
    }

    /**
     * Starts or reuses the loader with id type in the activity's LoaderManager; if a loader with
     * that id already holds data, onLoadFinished is delivered again with that cursor instead of
     * running a new query.
     */
    public void loadAllImage(final LocalMediaLoadListener imageLoadListener) {
        weakReference.get().getSupportLoaderManager().initLoader(type, null, new LoaderManager.LoaderCallbacks<Cursor>() {
                    @NonNull
                    @Override
                    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                        String[] selectionArgs;
                        String selection;
                        // Ids other than 0 and 1 return null, so only those two type values
                        // produce a query.
                        if (id == 0) {
                            selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
                            selectionArgs = new String[]{"image/jpeg", "image/png"};
                            // Newest first by date added, so the summary folder's 100 items are
                            // the most recent ones and its cover is the newest file.
                            return new CursorLoader(weakReference.get(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, selection, selectionArgs, IMAGE_PROJECTION[2] + " DESC");
                        } else if (id == 1) {
                            // Also sorted by date added descending; IMAGE_PROJECTION[2] names the
                            // same column in the video table.
                            Loader<Cursor> cursorLoader =  new CursorLoader(weakReference.get(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
                            isContainVideo = true;
                            return cursorLoader;
                        }
                        return null;
                    }

                    @Override
                    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                        // Recomputed from the loader id because onCreateLoader is not called again
                        // when an existing loader redelivers its cursor.
                        isContainVideo = loader.getId() == 1;
                        index = 0;
                        try {
                            final ArrayList<LocalMediaFolder> pathFolders = new ArrayList<>();
                            // Summary folder that collects the first 100 kept items across all
                            // directories; it is named and inserted only if something was kept.
                            LocalMediaFolder localMediaFolder = new LocalMediaFolder();
                            ArrayList<LocalMedia> imageList = new ArrayList<>();

                            if (data != null) {
                                if (data.getCount() > 0) {
                                    data.moveToFirst();
                                    do {
                                        String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                                        // Rows whose path is empty or whose file no longer exists
                                        // on disk are dropped before any counting.
                                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                                            // Date added, which MediaStore stores in seconds since
                                            // the epoch, passed as the media's second constructor
                                            // argument.
                                            long provider = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                                            int duration = 0;
                                            long size = 0;
                                            if (isContainVideo) {
                                                duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[4]));
                                                size = isContainVideo ? data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5])) : 0;
                                            }
                                            // Skip videos larger than 10 MB
                                            if (isContainVideo && (size> 1024*1024*10)){
                                                // Inside a do-while, continue jumps to the
                                                // moveToNext condition, so the cursor still advances
                                                // past the skipped row; 10 MB here is 10,485,760
                                                // bytes, so a 10,485,761-byte video is dropped.
                                                continue;
                                            }
                                            Log.d("jdoe", "onLoadFinished: "+provider+"-----"+duration);
                                            // Only videos between 3 and 11 seconds are kept
                                            if (isContainVideo && ((duration < 3*1000) || (duration > 1000*11) )){
                                                // Bounds are in milliseconds: 2,999 and 11,001 are
                                                // dropped, while 3,000 and 11,000 are kept.
                                                continue;
                                            }
                                            // Null only when the path has no parent directory, in
                                            // which case the row is skipped without being counted.
                                            LocalMediaFolder currentFolder = getImageFolder(path, pathFolders);

                                            if(currentFolder != null){
                                                LocalMedia media = new LocalMedia(path, provider,duration, type);
                                                currentFolder.getImages().add(media);
                                                currentFolder.setType(type);
                                                index++;
                                                currentFolder.setImageNum(currentFolder.getImageNum() + 1);

                                                // index counts every kept row, so with 150 kept
                                                // items the 101st to 150th go only into their
                                                // directory folders and the summary holds 100.
                                                if(index<=100){
                                                    imageList.add(media);
                                                    localMediaFolder.setType(type);
                                                    localMediaFolder.setImageNum(localMediaFolder.getImageNum() + 1);
                                                }
                                            }
                                        }
                                    } while (data.moveToNext());
                                    // With nothing kept, pathFolders stays empty and no summary
                                    // folder is added, but loadComplete still fires.
                                    if (imageList.size() > 0) {
                                        // Sorting happens before the summary folder is inserted,
                                        // so the summary stays at position 0 whatever its count.
                                        sortFolder(pathFolders);
                                        pathFolders.add(0, localMediaFolder);
                                        // 设置第一个文件夹的名称和第一张图片
                                        String folderName = "";
                                        // Any type other than 0 or 1 leaves the summary name
                                        // empty.
                                        switch (type){
                                            case 0:
                                                folderName = "最近照片";
                                                break;
                                            case 1:
                                                folderName = "最近视频";
                                                break;
                                        }

                                        // The cover is the first kept item, which is the newest
                                        // under the date-descending sort.
                                        localMediaFolder.setFirstImagePath(imageList.get(0).getPath());
                                        localMediaFolder.setName(folderName);
                                        localMediaFolder.setType(type);
                                        localMediaFolder.setImages(imageList);
                                    }
                                    imageLoadListener.loadComplete(pathFolders);
                                }else {
                                    imageLoadListener.loadComplete(pathFolders);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // Any failure while reading the cursor, such as a missing column from
                            // getColumnIndexOrThrow, reports an empty list rather than a partial
                            // one.
                            imageLoadListener.loadComplete(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

                    }
                });
    }

    /**
     * Matches existing folders by directory name only, not by full path, so two directories with
     * the same name share one folder; when there is no match, it appends a new folder whose cover
     * is this file.
     */
    private LocalMediaFolder getImageFolder(String path, List<LocalMediaFolder> imageFolders) {
        File imageFile = new File(path);
        File folderFile = imageFile.getParentFile();
        if (folderFile == null) {
            return null;
        }
        for (LocalMediaFolder folder : imageFolders) {
            if (folder.getName().equals(folderFile.getName())) {
                return folder;
            }
        }
        LocalMediaFolder newFolder = new LocalMediaFolder();
        newFolder.setName(folderFile.getName());
        newFolder.setPath(folderFile.getAbsolutePath());
        newFolder.setFirstImagePath(path);
        imageFolders.add(newFolder);
        return newFolder;
    }

    /**
     * Orders folders by getImageNum descending; Collections.sort is stable, so folders with equal
     * counts keep their first-seen order, which follows the cursor's date order.
     */
    private void sortFolder(ArrayList<LocalMediaFolder> imageFolders) {
        // 文件夹按图片数量多少降序排列
        Collections.sort(imageFolders, (folder1, folder2) -> {
            ArrayList<LocalMedia> images1 = folder1.getImages();
            ArrayList<LocalMedia> images2 = folder2.getImages();
            if (images1 != null && images2 != null) {
                int num1 = folder1.getImageNum();
                int num2 = folder2.getImageNum();
                // Returns -1 when folder1 has more items, which puts it first; counts 5 and 2 give
                // -1. If either images list is null, the pair compares as equal.
                return num1 == num2 ? 0 : (num1 < num2 ? 1 : -1);
            }
            return 0;
        });
    }

    /**
     * Receives the folder list, with the summary folder first whenever any media was kept.
     */
    public interface LocalMediaLoadListener {
        void loadComplete(ArrayList<LocalMediaFolder> folders);
    }
}
