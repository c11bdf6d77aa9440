/*
 * The selection reaches the fragment three ways: the creation arguments, refreshSelectImages from
 * the host, and observerUpSelectsData from ImagesObservable. Each path copies the list and calls
 * refreshFolders, which filters ImagesObservable's folders by type and recounts the selected items
 * of each folder. The fragment observes ImagesObservable only while its view exists, and updates
 * that arrive without a view are stopped by the binding null check. Folder picks and outside taps
 * reach the host activity only when it implements SelectFolderImageListener.
 */
package com.solnono.veil.global.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.databinding.FragmentPictureAlbumBinding;
import com.solnono.veil.databinding.ItemPictureAlbumFolderBinding;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.entity.LocalMediaFolder;
import com.solnono.veil.global.gallery.tool.ImagesObservable;
import com.solnono.veil.global.gallery.tool.ObserverListener;
import com.solnono.veil.global.gallery.tool.SelectFolderImageListener;
import com.solnono.veil.tools.auxTools.GlideUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 相册文件夹列表。It lists the folders of the given type held by ImagesObservable, with each
 * folder's count of selected items, and tells the host activity (a SelectFolderImageListener)
 * which folder was picked. A tap outside the list closes it.
 */
public class FolderPicFragment extends Fragment implements ObserverListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String SELECT_IMAGES = "select_images";
    private static final String TYPE = "type";

    private FragmentPictureAlbumBinding binding;
    private FolderAdapter adapter;
    /**
     * Always a private copy, so later changes to the caller's list do not alter the counts until
     * the next refresh.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();
    /**
     * 0 图片文件夹  1 视频文件夹
     */
    private int type;

    public static FolderPicFragment newInstance(ArrayList<LocalMedia> selectImages, int type) {
        FolderPicFragment fragment = new FolderPicFragment();
        Bundle args = new Bundle();
        // Arguments survive re-creation of the fragment, which plain fields set by a constructor
        // would not.
        args.putParcelableArrayList(SELECT_IMAGES, selectImages);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ArrayList<LocalMedia> list = getArguments().getParcelableArrayList(SELECT_IMAGES);
            if (list != null) {
                selectImages = new ArrayList<>(list);
            }
            // A missing type reads as 0, the image folders.
            type = getArguments().getInt(TYPE, 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPictureAlbumBinding.inflate(inflater, container, false);
        adapter = new FolderAdapter();
        binding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.albumRecyclerView.setAdapter(adapter);
        binding.relAlbumRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectFolderImageListener listener = getFolderListener();
                if (listener != null) {
                    listener.onCloseFolderListener();
                }
            }
        });
        // Registered before the first refresh so an update between the two is not lost; removed
        // again in onDestroyView.
        ImagesObservable.getInstance().add(this);
        refreshFolders();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImagesObservable.getInstance().remove(this);
        // Cleared so refreshFolders becomes a no-op until the view is rebuilt and the dead view
        // hierarchy is not kept.
        binding = null;
    }

    /**
     * Called each time the list is shown again, with the current selection and media type.
     */
    public void refreshSelectImages(ArrayList<LocalMedia> selectImages, int type) {
        // null is treated as no selection.
        this.selectImages = selectImages == null ? new ArrayList<>() : new ArrayList<>(selectImages);
        this.type = type;
        refreshFolders();
    }

    @Override
    public void observerUpSelectsData(List<LocalMedia> mList) {
        selectImages = mList == null ? new ArrayList<>() : new ArrayList<>(mList);
        refreshFolders();
    }

    @Override
    public void observerUpFoldersData(List<LocalMediaFolder> mlists) {
        // The passed list is ignored; refreshFolders rereads every folder from ImagesObservable.
        refreshFolders();
    }

    private void refreshFolders() {
        // Callbacks can arrive before onCreateView or after onDestroyView; then only the fields
        // change, and the next view build shows them.
        if (binding == null) {
            return;
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        for (LocalMediaFolder folder : ImagesObservable.getInstance().readLocalFolders()) {
            // Example: with type 1 only folders whose getType is 1 are kept; if none match,
            // tvEmpty is shown.
            if (folder.getType() == type) {
                folders.add(folder);
            }
        }
        adapter.bindFolders(folders, selectImages);
        binding.tvEmpty.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private SelectFolderImageListener getFolderListener() {
        // instanceof is false for null, so a detached fragment also gets null here.
        if (getActivity() instanceof SelectFolderImageListener) {
            return (SelectFolderImageListener) getActivity();
        }
        return null;
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

        private List<LocalMediaFolder> folders = new ArrayList<>();
        /**
         * Selected items per folder, in the same order as folders.
         */
        private int[] checkedNums = new int[0];

        void bindFolders(List<LocalMediaFolder> folders, List<LocalMedia> selectImages) {
            // Kept by reference; refreshFolders builds a new list on every call, so nothing else
            // changes it.
            this.folders = folders;
            // Matching is by path, so a selected item counts even when it is a different
            // LocalMedia object from the folder's.
            Set<String> selectPaths = new HashSet<>();
            for (LocalMedia media : selectImages) {
                selectPaths.add(media.getPath());
            }
            // A new array sized to folders keeps checkedNums[position] aligned with folders in
            // onBindViewHolder.
            checkedNums = new int[folders.size()];
            for (int i = 0; i < folders.size(); i++) {
                List<LocalMedia> images = folders.get(i).getImages();
                // A folder with no image list, or an empty selection, keeps the count 0.
                if (images == null || selectPaths.isEmpty()) {
                    continue;
                }
                for (LocalMedia media : images) {
                    if (selectPaths.contains(media.getPath())) {
                        // Example: selected paths a, b and c with a folder holding a, c and d
                        // gives 2 for that folder; a path that occurs twice in a folder is counted
                        // twice.
                        checkedNums[i]++;
                    }
                }
            }
            // The whole list is redrawn because any count may have changed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FolderViewHolder(ItemPictureAlbumFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
            final LocalMediaFolder folder = folders.get(position);
            GlideUtil.getInstance().loadRoundImage(holder.itemView.getContext(), holder.binding.firstImage, folder.getFirstImagePath());
            holder.binding.tvFolderName.setText(folder.getName());
            // The total item count of the folder, beside the selected-count badge below.
            holder.binding.tvImgNum.setText("(" + folder.getImageNum() + ")");
            // 该文件夹中已选的数量，没有选中时隐藏
            int checkedNum = checkedNums[position];
            // INVISIBLE keeps the badge's space, so the row layout does not shift when the count
            // drops to 0.
            holder.binding.imageNum.setVisibility(checkedNum > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.binding.imageNum.setText(String.valueOf(checkedNum));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectFolderImageListener listener = getFolderListener();
                    if (listener != null) {
                        // Reports the folder bound to this row at the time of the tap, with its
                        // full item list.
                        listener.onSelectFolderImageListener(folder.getName(), folder.getImages());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }

        class FolderViewHolder extends RecyclerView.ViewHolder {
            final ItemPictureAlbumFolderBinding binding;

            FolderViewHolder(ItemPictureAlbumFolderBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
