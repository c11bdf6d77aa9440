/*
 * Observer callbacks that receive updated lists of selected media and of media folders.
 */
package com.solnono.veil.global.gallery.tool;

import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.entity.LocalMediaFolder;

import java.util.List;

public interface ObserverListener {

    void observerUpSelectsData(List<LocalMedia> mList);

    void observerUpFoldersData(List<LocalMediaFolder> mlists);
}
