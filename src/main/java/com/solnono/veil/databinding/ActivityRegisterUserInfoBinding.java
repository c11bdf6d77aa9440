/*
 * Gives typed, ready-made references to the views of the activity_register_user_info layout, so
 * screen code can use them without its own lookups. Both inflate overloads load that layout and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere. bind finds
 * fourteen required child views by id in a fixed order and hands them to the private constructor,
 * which stores each in a final field. An instance therefore exists only when every view was found,
 * and its fields never change afterwards.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityRegisterUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editYQCode;

  @NonNull
  public final EditText etUserNick;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivHead;

  @NonNull
  public final MyImageView ivZz;

  @NonNull
  public final LinearLayout layCodeRoot;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final RadioButton manRb;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final RelativeLayout ryNext;

  @NonNull
  public final RelativeLayout rySr;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvShengri;

  @NonNull
  public final RadioButton womenRb;

  /**
   * Private so that instances come only from bind, whose checks ensure every argument is non-null
   * before this runs.
   */
  private ActivityRegisterUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editYQCode, @NonNull EditText etUserNick, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivHead, @NonNull MyImageView ivZz, @NonNull LinearLayout layCodeRoot,
      @NonNull LinearLayout lyHead, @NonNull RadioButton manRb, @NonNull RadioGroup rgSelect,
      @NonNull RelativeLayout ryNext, @NonNull RelativeLayout rySr,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvShengri, @NonNull RadioButton womenRb) {
    this.rootView = rootView;
    this.editYQCode = editYQCode;
    this.etUserNick = etUserNick;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivZz = ivZz;
    this.layCodeRoot = layCodeRoot;
    this.lyHead = lyHead;
    this.manRb = manRb;
    this.rgSelect = rgSelect;
    this.ryNext = ryNext;
    this.rySr = rySr;
    this.ryTitle = ryTitle;
    this.tvShengri = tvShengri;
    this.womenRb = womenRb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached until
    // the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. The parent only supplies the root's layout
    // parameters, and any attaching is done below with addView, so inflate returns the layout's
    // own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_register_user_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which makes a non-null parent a precondition of
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, with id still
    // set to the id that was not found; the block ends in a return, so the error path runs only
    // after a break.
    missingId: {
      id = R.id.editYQCode;
      EditText editYQCode = rootView.findViewById(id);
      if (editYQCode == null) {
        break missingId;
      }

      id = R.id.et_user_nick;
      EditText etUserNick = rootView.findViewById(id);
      if (etUserNick == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MyImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_zz;
      MyImageView ivZz = rootView.findViewById(id);
      if (ivZz == null) {
        break missingId;
      }

      id = R.id.lay_code_root;
      LinearLayout layCodeRoot = rootView.findViewById(id);
      if (layCodeRoot == null) {
        break missingId;
      }

      id = R.id.ly_head;
      LinearLayout lyHead = rootView.findViewById(id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.man_rb;
      RadioButton manRb = rootView.findViewById(id);
      if (manRb == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup rgSelect = rootView.findViewById(id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.ry_next;
      RelativeLayout ryNext = rootView.findViewById(id);
      if (ryNext == null) {
        break missingId;
      }

      id = R.id.ry_sr;
      RelativeLayout rySr = rootView.findViewById(id);
      if (rySr == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_shengri;
      TextView tvShengri = rootView.findViewById(id);
      if (tvShengri == null) {
        break missingId;
      }

      id = R.id.women_rb;
      RadioButton womenRb = rootView.findViewById(id);
      if (womenRb == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned views, so no constructor argument is null.
      return new ActivityRegisterUserInfoBinding((RelativeLayout) rootView, editYQCode, etUserNick,
          ivBack, ivHead, ivZz, layCodeRoot, lyHead, manRb, rgSelect, ryNext, rySr, ryTitle,
          tvShengri, womenRb);
    }
    // Turns the numeric id kept from the failed lookup into its package:type/entry resource name.
    // For example, if only et_user_nick were missing, the second lookup breaks and the message
    // names that id, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
