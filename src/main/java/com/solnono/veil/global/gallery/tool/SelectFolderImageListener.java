/*
 * Callbacks for folder browsing: one passes a path name with its media list, one passes a single
 * image path, and one reports closing.
 */
package com.solnono.veil.global.gallery.tool;

import com.solnono.veil.global.gallery.entity.LocalMedia;

import java.util.ArrayList;

public interface SelectFolderImageListener {

    void onSelectFolderImageListener(String pathName,
                                            ArrayList<LocalMedia> images);

    void onSelectFolderImageListener(String imagePath);

    void onCloseFolderListener();
}
