/*
 * Binds the activity_chat_hb layout, rooted in a RelativeLayout, to seven required child views.
 * The inflate overloads create the tree and defer to bind. Bind finds each view by id in a fixed
 * order and either passes all of them to the private constructor or throws a NullPointerException
 * naming the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ActivityChatHbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etGrjs;

  @NonNull
  public final RelativeLayout ryRz;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvM;

  /**
   * Declared as EditText, as is its lookup in bind. A layout that gives tv_member_status another
   * view class fails with ClassCastException during bind rather than with the missing-view error.
   */
  @NonNull
  public final EditText tvMemberStatus;

  @NonNull
  public final TextView tvNum;

  private ActivityChatHbBinding(@NonNull RelativeLayout rootView, @NonNull EditText etGrjs,
      @NonNull RelativeLayout ryRz, @NonNull RelativeLayout ryTitle, @NonNull TextView tvCancle,
      @NonNull TextView tvM, @NonNull EditText tvMemberStatus, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etGrjs = etGrjs;
    this.ryRz = ryRz;
    this.ryTitle = ryTitle;
    this.tvCancle = tvCancle;
    this.tvM = tvM;
    this.tvMemberStatus = tvMemberStatus;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the following addView rather than by the inflater, so that bind always
    // receives this layout's RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_chat_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If et_grjs, ry_rz, ry_title and tv_cancle are found but tv_m is not, the block is left
      // with id equal to R.id.tv_m, and the remaining lookups never run.
      id = R.id.et_grjs;
      EditText etGrjs = rootView.findViewById(id);
      if (etGrjs == null) {
        break missingId;
      }

      id = R.id.ry_rz;
      RelativeLayout ryRz = rootView.findViewById(id);
      if (ryRz == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = rootView.findViewById(id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      EditText tvMemberStatus = rootView.findViewById(id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityChatHbBinding((RelativeLayout) rootView, etGrjs, ryRz, ryTitle, tvCancle,
          tvM, tvMemberStatus, tvNum);
    }
    // Turns the numeric id into its package:type/entry name for the message. An id without a name
    // would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
