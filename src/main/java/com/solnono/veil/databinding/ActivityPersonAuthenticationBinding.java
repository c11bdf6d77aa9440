/*
 * Inflates or wraps activity_person_authentication and exposes its root RelativeLayout with
 * fifteen child views as final fields, among them a FrameLayout, a back image, two plain Views,
 * several RelativeLayouts and three TextViews. Both inflate overloads end in bind, which resolves
 * every ID in a fixed order and returns a holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent ID, so callers can read any field without a null
 * check.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityPersonAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentMessage;

  @NonNull
  public final MyImageView ivBack;

  /**
   * Typed as plain View, so the layout may use any widget class for this ID without a cast failure
   * in bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryFaceRz;

  @NonNull
  public final RelativeLayout ryFinish;

  @NonNull
  public final RelativeLayout ryNext;

  @NonNull
  public final RelativeLayout ryPhoto;

  @NonNull
  public final RelativeLayout ryShibie;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final RelativeLayout ryWancheng;

  @NonNull
  public final TextView tvFaceRz;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPhoto;

  private ActivityPersonAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentMessage, @NonNull MyImageView ivBack, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout ly, @NonNull RelativeLayout ryFaceRz,
      @NonNull RelativeLayout ryFinish, @NonNull RelativeLayout ryNext,
      @NonNull RelativeLayout ryPhoto, @NonNull RelativeLayout ryShibie,
      @NonNull RelativeLayout ryTitle, @NonNull RelativeLayout ryWancheng,
      @NonNull TextView tvFaceRz, @NonNull TextView tvFinish, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.fragmentMessage = fragmentMessage;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.ly = ly;
    this.ryFaceRz = ryFaceRz;
    this.ryFinish = ryFinish;
    this.ryNext = ryNext;
    this.ryPhoto = ryPhoto;
    this.ryShibie = ryShibie;
    this.ryTitle = ryTitle;
    this.ryWancheng = ryWancheng;
    this.tvFaceRz = tvFaceRz;
    this.tvFinish = tvFinish;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams for the root, so its XML width and height
    // only apply once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the parent only supplies layout params, and addView below
    // attaches it when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the ID that failed. For example, if
    // the first seven views resolve but ry_next is missing, the message names ry_next and the
    // remaining lookups never run.
    missingId: {
      id = R.id.fragment_message;
      // Each typed lookup casts its result, so a view with the right ID but the wrong class throws
      // ClassCastException here instead of reaching the missing-view message.
      FrameLayout fragmentMessage = rootView.findViewById(id);
      if (fragmentMessage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      // Because the target type is View, this lookup can fail only by finding nothing, never by a
      // cast.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ry_face_rz;
      RelativeLayout ryFaceRz = rootView.findViewById(id);
      if (ryFaceRz == null) {
        break missingId;
      }

      id = R.id.ry_finish;
      RelativeLayout ryFinish = rootView.findViewById(id);
      if (ryFinish == null) {
        break missingId;
      }

      id = R.id.ry_next;
      RelativeLayout ryNext = rootView.findViewById(id);
      if (ryNext == null) {
        break missingId;
      }

      id = R.id.ry_photo;
      RelativeLayout ryPhoto = rootView.findViewById(id);
      if (ryPhoto == null) {
        break missingId;
      }

      id = R.id.ry_shibie;
      RelativeLayout ryShibie = rootView.findViewById(id);
      if (ryShibie == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.ry_wancheng;
      RelativeLayout ryWancheng = rootView.findViewById(id);
      if (ryWancheng == null) {
        break missingId;
      }

      id = R.id.tv_face_rz;
      TextView tvFaceRz = rootView.findViewById(id);
      if (tvFaceRz == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      // Seven of these arguments are RelativeLayouts and three are TextViews, so a reordering
      // within a type would compile but bind fields to the wrong views; the order must follow the
      // constructor's parameter list. The root cast also requires a RelativeLayout root.
      return new ActivityPersonAuthenticationBinding((RelativeLayout) rootView, fragmentMessage,
          ivBack, line1, line2, ly, ryFaceRz, ryFinish, ryNext, ryPhoto, ryShibie, ryTitle,
          ryWancheng, tvFaceRz, tvFinish, tvPhoto);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message, and
    // itself throws Resources.NotFoundException if these resources do not define that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
