/*
 * Gives typed access to the fragment_picture_album layout: a RecyclerView, an empty-state
 * TextView, and the RelativeLayout root, which is also exposed as relAlbumRoot. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the two children by id and
 * builds the instance only if both exist; otherwise it throws, naming the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class FragmentPictureAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final RelativeLayout relAlbumRoot;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPictureAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView albumRecyclerView, @NonNull RelativeLayout relAlbumRoot,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
    this.relAlbumRoot = relAlbumRoot;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done once by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picture_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureAlbumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // album_recyclerView is checked before tv_empty, so it is the id reported when both are
      // absent.
      id = R.id.album_recyclerView;
      RecyclerView albumRecyclerView = rootView.findViewById(id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      // The root itself is relAlbumRoot, so no lookup is needed and it cannot be missing. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relAlbumRoot = (RelativeLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The same root object is stored twice: once as the private root behind getRoot and once as
      // relAlbumRoot.
      return new FragmentPictureAlbumBinding((RelativeLayout) rootView, albumRecyclerView,
          relAlbumRoot, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
