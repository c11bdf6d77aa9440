package com.solnono.veil.global.gallery.tool;

import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared holder of the gallery state: the loaded folders, the media list being previewed and the
 * current selection. Registered observers hear about selection and folder changes.
 */
public class ImagesObservable implements SubjectListener {

    private static ImagesObservable sObserver;

    private final List<ObserverListener> observers = new ArrayList<>();

    private final ArrayList<LocalMediaFolder> folders = new ArrayList<>();
    private ArrayList<LocalMedia> medias = new ArrayList<>();
    private final ArrayList<LocalMedia> selectedImages = new ArrayList<>();

    private ImagesObservable() {
    }

    public static synchronized ImagesObservable getInstance() {
        if (sObserver == null) {
            sObserver = new ImagesObservable();
        }
        return sObserver;
    }

    @Override
    public void add(ObserverListener mObserverListener) {
        if (mObserverListener != null && !observers.contains(mObserverListener)) {
            observers.add(mObserverListener);
        }
    }

    @Override
    public void remove(ObserverListener mObserverListener) {
        observers.remove(mObserverListener);
    }

    /**
     * Keeps a copy of the selection and passes it on to every observer.
     */
    @Override
    public void notifySelectLocalMediaObserver(List<LocalMedia> mList) {
        List<LocalMedia> copy = mList == null ? null : new ArrayList<>(mList);
        selectedImages.clear();
        if (copy != null) {
            selectedImages.addAll(copy);
        }
        for (ObserverListener observer : new ArrayList<>(observers)) {
            observer.observerUpSelectsData(selectedImages);
        }
    }

    @Override
    public void notifyFolderObserver(List<LocalMediaFolder> mlists) {
        for (ObserverListener observer : new ArrayList<>(observers)) {
            observer.observerUpFoldersData(mlists);
        }
    }

    /**
     * Adds the folders of one load. Folders held from an earlier load of the same type are
     * dropped first, so a loader that reports again does not list its folders twice; images and
     * videos can still be held side by side.
     */
    public void addAllLocalFolders(ArrayList<LocalMediaFolder> list) {
        if (list == null) {
            return;
        }
        Set<Integer> types = new HashSet<>();
        for (LocalMediaFolder folder : list) {
            types.add(folder.getType());
        }
        for (int i = folders.size() - 1; i >= 0; i--) {
            if (types.contains(folders.get(i).getType())) {
                folders.remove(i);
            }
        }
        folders.addAll(list);
        notifyFolderObserver(folders);
    }

    /**
     * The held list itself, never null.
     */
    public ArrayList<LocalMediaFolder> readLocalFolders() {
        return folders;
    }

    /**
     * Stores a copy of the list the preview pages through.
     */
    public void saveLocalMedia(ArrayList<LocalMedia> list) {
        medias = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * The held list itself, never null.
     */
    public ArrayList<LocalMedia> readLocalMedias() {
        return medias;
    }

    public void clearLocalFolders() {
        folders.clear();
    }

    public void clearLocalMedia() {
        medias.clear();
    }

    public void clearSelectedLocalMedia() {
        selectedImages.clear();
    }

    /**
     * Called when the gallery screen goes away: observers are dropped and the cached lists
     * emptied, so nothing outlives the screen.
     */
    public void onDestroy() {
        observers.clear();
        clearLocalFolders();
        clearLocalMedia();
        clearSelectedLocalMedia();
    }
}
