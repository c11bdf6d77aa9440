package com.solnono.veil.global.gallery.compress;

import com.solnono.veil.global.gallery.entity.LocalMedia;

import java.util.List;

/**
 * 图片压缩
 */
public interface CompressInterface {

    /**
     * Starts compressing; the listener hears the outcome on the main thread.
     */
    void compress();

    /**
     * Both callbacks get the whole list. Each picture that was compressed carries the new file in
     * its upload path; the others keep their original path there.
     */
    interface CompressListener {

        void onCompressSuccess(List<LocalMedia> images);

        void onCompressError(List<LocalMedia> images, String msg);
    }
}
