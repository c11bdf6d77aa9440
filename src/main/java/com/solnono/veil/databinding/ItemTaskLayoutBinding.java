/*
 * Binds the item_task_layout layout, whose root is a ConstraintLayout, to three TextView fields
 * for a task row. Inflating goes through bind, which looks up tvButton, tvTaskInfo and tvTaskTitle
 * by ID. It builds the binding only once all three are found; otherwise it throws, naming the
 * missing ID.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and set only by the private constructor, so it refers to the same view for
   * the binding's whole life; tvButton is typed as a TextView.
   */
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTaskInfo;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemTaskLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvButton,
      @NonNull TextView tvTaskInfo, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvTaskInfo = tvTaskInfo;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_layout, parent, false);
    // Attaching happens here rather than in the inflater, which was told false; a true flag with a
    // null parent throws NullPointerException from this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvButton;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvTaskInfo;
      TextView tvTaskInfo = rootView.findViewById(id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new ItemTaskLayoutBinding((ConstraintLayout) rootView, tvButton, tvTaskInfo,
          tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
