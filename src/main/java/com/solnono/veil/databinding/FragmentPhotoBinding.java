/*
 * Gives typed access to the fragment_photo layout: a MyImageView and a TextView under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds both views by id and builds the instance only when both exist; otherwise it throws, naming
 * the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView mivPhoto;

  @NonNull
  public final TextView tvPhotoInfo;

  private FragmentPhotoBinding(@NonNull LinearLayout rootView, @NonNull MyImageView mivPhoto,
      @NonNull TextView tvPhotoInfo) {
    this.rootView = rootView;
    this.mivPhoto = mivPhoto;
    this.tvPhotoInfo = tvPhotoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the view, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // miv_photo is looked up before tv_photo_info, so if both are missing, the error reports
    // miv_photo.
    missingId: {
      id = R.id.miv_photo;
      MyImageView mivPhoto = rootView.findViewById(id);
      if (mivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_info;
      TextView tvPhotoInfo = rootView.findViewById(id);
      if (tvPhotoInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPhotoBinding((LinearLayout) rootView, mivPhoto, tvPhotoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
