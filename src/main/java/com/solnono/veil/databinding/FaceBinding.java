/*
 * Binds the face layout: a LinearLayout root and the single GridView face_gv inside it. inflate
 * passes the new tree to bind. bind throws a NullPointerException naming face_gv if that grid is
 * absent, and otherwise wraps the root and the grid.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class FaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView faceGv;

  private FaceBinding(@NonNull LinearLayout rootView, @NonNull GridView faceGv) {
    this.rootView = rootView;
    this.faceGv = faceGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.face_gv;
      GridView faceGv = rootView.findViewById(id);
      // There is only one lookup, so a break here always means face_gv, and the error message
      // names that ID.
      if (faceGv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type fails this cast even when face_gv
      // is present.
      return new FaceBinding((LinearLayout) rootView, faceGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
