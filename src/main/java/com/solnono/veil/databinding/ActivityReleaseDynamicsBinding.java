/*
 * Wraps the activity_release_dynamics layout, whose root is a LinearLayout, in an object with
 * eight typed view fields. inflate loads the layout and delegates to bind, which looks up the
 * eight required ids in order and stops at the first one that is absent; otherwise it constructs
 * the binding. The root and all fields are final, so a binding stays tied to one inflated view
 * tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivityReleaseDynamicsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final CommonTitleView mCommTitmeView;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final RelativeLayout ryAddress;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvJsContent;

  private ActivityReleaseDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull MyImageView iv, @NonNull MyImageView ivClose,
      @NonNull CommonTitleView mCommTitmeView, @NonNull RecyclerView mRecycleView,
      @NonNull RelativeLayout ryAddress, @NonNull TextView tvAdress,
      @NonNull TextView tvJsContent) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.iv = iv;
    this.ivClose = ivClose;
    this.mCommTitmeView = mCommTitmeView;
    this.mRecycleView = mRecycleView;
    this.ryAddress = ryAddress;
    this.tvAdress = tvAdress;
    this.tvJsContent = tvJsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; when attachToParent is true,
    // the next lines attach it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseDynamicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming the missing view; only a full set of
    // eight views reaches the return inside.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      MyImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mCommTitmeView;
      CommonTitleView mCommTitmeView = rootView.findViewById(id);
      if (mCommTitmeView == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.ry_address;
      RelativeLayout ryAddress = rootView.findViewById(id);
      if (ryAddress == null) {
        break missingId;
      }

      id = R.id.tv_adress;
      TextView tvAdress = rootView.findViewById(id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_js_content;
      TextView tvJsContent = rootView.findViewById(id);
      if (tvJsContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a LinearLayout.
      return new ActivityReleaseDynamicsBinding((LinearLayout) rootView, etContent, iv, ivClose,
          mCommTitmeView, mRecycleView, ryAddress, tvAdress, tvJsContent);
    }
    // Example: if ry_address is missing, the sixth lookup breaks, id holds R.id.ry_address and the
    // thrown message ends with its resource name; tv_adress and tv_js_content are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
