/*
 * Binds the agreement screen's RelativeLayout root to typed references for its back image, title
 * bar and content text. The inflate overloads create the view and pass it to bind. bind can also
 * take a view inflated elsewhere. Either way, each child is looked up once, and the fields stay
 * fixed after construction.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvContent;

  private ActivityAgreementBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ryTitle = ryTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here, so the view returned is always the layout root; if attachment is
    // requested, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view and leaves that view's ID in id; the three
    // checks run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityAgreementBinding((RelativeLayout) rootView, ivBack, ryTitle, tvContent);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the thrown message
    // names the absent view; nothing is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
