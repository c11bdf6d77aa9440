/*
 * Holds typed references to the ten required views of the dialog_privacy layout, including an
 * EditText, under a RelativeLayout root. Both inflate methods delegate to bind, which finds each
 * child by id in a fixed order. bind returns the binding only when all ten are present, and
 * otherwise throws with the name of the first missing id.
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

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot hands it back, and the public fields are all descendants
   * of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryInput;

  @NonNull
  public final RelativeLayout rySure;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, so each field is known to be non-null once an instance
   * exists.
   */
  private DialogPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull MyImageView ivClose, @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
      @NonNull RelativeLayout ryInput, @NonNull RelativeLayout rySure, @NonNull TextView tv,
      @NonNull TextView tvB, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryInput = ryInput;
    this.rySure = rySure;
    this.tv = tv;
    this.tvB = tvB;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's layout_ attributes produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the layout root as the return value; attaching happens afterwards
    // with addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Ids such as R.id.iv_close and R.id.ly are also used by other layouts, but findViewById only
    // searches rootView and its descendants, so those shared names do not clash. Because id is
    // reassigned before each search, a break always reports the view whose lookup just failed.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      id = R.id.ry_input;
      RelativeLayout ryInput = rootView.findViewById(id);
      if (ryInput == null) {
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

      id = R.id.tv_b;
      TextView tvB = rootView.findViewById(id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the throw below; the cast to RelativeLayout
      // throws ClassCastException if the root is of another type.
      return new DialogPrivacyBinding((RelativeLayout) rootView, etContent, ivClose, ly, ryClose,
          ryInput, rySure, tv, tvB, tvContent, tvTitle);
    }
    // Builds the message from the resource entry name of id, for example the name for R.id.tv_b if
    // that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
