/*
 * Binds the fragment_face layout: a RelativeLayout root with the views iv, ivFaile, lyFaile,
 * lySucess and tvFaceInfo. inflate builds the tree from that layout and defers to bind. bind
 * checks the five ids in order and builds the binding only when all exist. Which of these views
 * are shown or hidden is left to the code that uses the binding.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyImageView ivFaile;

  @NonNull
  public final LinearLayout lyFaile;

  @NonNull
  public final LinearLayout lySucess;

  @NonNull
  public final TextView tvFaceInfo;

  private FragmentFaceBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView iv,
      @NonNull MyImageView ivFaile, @NonNull LinearLayout lyFaile, @NonNull LinearLayout lySucess,
      @NonNull TextView tvFaceInfo) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivFaile = ivFaile;
    this.lyFaile = lyFaile;
    this.lySucess = lySucess;
    this.tvFaceInfo = tvFaceInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use it for the root's layout
    // parameters without adding the root. addView below does the adding, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // The order is iv, iv_faile, ly_faile, ly_sucess, tvFaceInfo; the first null among them
      // decides which id the exception names.
      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_faile;
      MyImageView ivFaile = rootView.findViewById(id);
      if (ivFaile == null) {
        break missingId;
      }

      id = R.id.ly_faile;
      LinearLayout lyFaile = rootView.findViewById(id);
      if (lyFaile == null) {
        break missingId;
      }

      id = R.id.ly_sucess;
      LinearLayout lySucess = rootView.findViewById(id);
      if (lySucess == null) {
        break missingId;
      }

      id = R.id.tvFaceInfo;
      TextView tvFaceInfo = rootView.findViewById(id);
      if (tvFaceInfo == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so no field of a returned binding is null. The
      // cast requires a RelativeLayout root.
      return new FragmentFaceBinding((RelativeLayout) rootView, iv, ivFaile, lyFaile, lySucess,
          tvFaceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the id set just before the break. For example, R.id.ly_faile is named
    // when iv and iv_faile were found but ly_faile was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
