/*
 * Holds typed references to the eleven required views of the dialog_reflect layout, rooted at a
 * RelativeLayout. The inflate overloads create the view tree and pass its root to bind, and bind
 * can also be called directly on an existing tree. bind searches for each id in turn and
 * constructs the binding only if none is missing. If one is missing, it throws a
 * NullPointerException that names the first absent id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class DialogReflectBinding implements ViewBinding {
  /**
   * Stores the root passed to bind; getRoot returns this same view, and all the public fields are
   * found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etM;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryInput1;

  @NonNull
  public final RelativeLayout ryInput2;

  @NonNull
  public final RelativeLayout rySure;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvReflectInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind, whose null checks guarantee
   * that all eleven fields are set.
   */
  private DialogReflectBinding(@NonNull RelativeLayout rootView, @NonNull EditText etM,
      @NonNull MyImageView ivClose, @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
      @NonNull RelativeLayout ryInput1, @NonNull RelativeLayout ryInput2,
      @NonNull RelativeLayout rySure, @NonNull TextView tv, @NonNull TextView tvAccount,
      @NonNull TextView tvReflectInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etM = etM;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryInput1 = ryInput1;
    this.ryInput2 = ryInput2;
    this.rySure = rySure;
    this.tv = tv;
    this.tvAccount = tvAccount;
    this.tvReflectInfo = tvReflectInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReflectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no container: the layout is inflated without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReflectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means LayoutInflater returns the layout's own root rather than the parent. The
    // manual addView call then attaches it, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_reflect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReflectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks on null, so id identifies exactly the first
    // missing view. If R.id.ry_input2 is absent, the lookups for etM through ryInput1 succeed and
    // the break leaves id set to R.id.ry_input2. A view with a matching id but a different type
    // instead throws ClassCastException at the assignment.
    missingId: {
      id = R.id.et_m;
      EditText etM = rootView.findViewById(id);
      if (etM == null) {
        break missingId;
      }

      id = R.id.iv_close;
      MyImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ry_close;
      RelativeLayout ryClose = rootView.findViewById(id);
      if (ryClose == null) {
        break missingId;
      }

      id = R.id.ry_input1;
      RelativeLayout ryInput1 = rootView.findViewById(id);
      if (ryInput1 == null) {
        break missingId;
      }

      id = R.id.ry_input2;
      RelativeLayout ryInput2 = rootView.findViewById(id);
      if (ryInput2 == null) {
        break missingId;
      }

      id = R.id.ry_sure;
      RelativeLayout rySure = rootView.findViewById(id);
      if (rySure == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_reflect_info;
      TextView tvReflectInfo = rootView.findViewById(id);
      if (tvReflectInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // child lookups have succeeded.
      return new DialogReflectBinding((RelativeLayout) rootView, etM, ivClose, ly, ryClose,
          ryInput1, ryInput2, rySure, tv, tvAccount, tvReflectInfo, tvTitle);
    }
    // Converts the failing id into its package:type/entry resource name so that the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
