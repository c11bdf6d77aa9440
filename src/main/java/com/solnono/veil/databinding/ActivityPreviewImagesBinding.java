/*
 * Exposes the TextView and ViewPagerFixed of the activity_preview_images layout as final fields
 * under a LinearLayout root. inflate creates the tree and defers to bind, which resolves both ids
 * and throws a NullPointerException naming the first one missing. A returned instance therefore
 * always has both views.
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
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

public final class ActivityPreviewImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final ViewPagerFixed viewPage;

  /**
   * Private so that instances come only from bind, after both views have been found.
   */
  private ActivityPreviewImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPreview, @NonNull ViewPagerFixed viewPage) {
    this.rootView = rootView;
    this.tvPreview = tvPreview;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView; the single-argument overload
    // avoids this by passing false.
    View root = inflater.inflate(R.layout.activity_preview_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPagerFixed viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPreviewImagesBinding((LinearLayout) rootView, tvPreview, viewPage);
    }
    // If tv_preview is missing, viewPage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
