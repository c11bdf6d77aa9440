/*
 * Declares how ObserverListener instances are registered and removed, and the calls that push
 * selected-media or folder lists to them.
 */
package com.solnono.veil.global.gallery.tool;

import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.entity.LocalMediaFolder;

import java.util.List;

public interface SubjectListener {

    void add(ObserverListener mObserverListener);

    void remove(ObserverListener mObserverListener);

    void notifySelectLocalMediaObserver(List<LocalMedia> mList);

    void notifyFolderObserver(List<LocalMediaFolder> mlists);
}
