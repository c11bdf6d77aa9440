/*
 * Binds the dialog_loding_layout layout, a LinearLayout root holding an ImageView and a TextView,
 * to final fields. inflate ends in bind, which finds both IDs in order and builds the binding, or
 * throws a NullPointerException for the first one that is missing.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

/**
 * Instances come only from bind, because the constructor is private, so both public fields are
 * non-null.
 */
public final class DialogLodingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor performs no checks of its own; bind validates every argument first.
   */
  private DialogLodingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadImage,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadImage = loadImage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLodingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, so the caller attaches the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLodingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as this layout's root. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLodingLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block leaves id holding the ID whose lookup returned null.
    missingId: {
      id = R.id.loadImage;
      ImageView loadImage = rootView.findViewById(id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws a ClassCastException after both
      // lookups succeed.
      return new DialogLodingLayoutBinding((LinearLayout) rootView, loadImage, tvMessage);
    }
    // Reports a layout mismatch as NullPointerException naming the ID, for example
    // "com.solnono.veil:id/tvMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
