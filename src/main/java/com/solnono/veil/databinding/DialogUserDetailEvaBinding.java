/*
 * Binds the evaluation variant of the user detail dialog: a RelativeLayout root with a close
 * image, a LinearLayout, three RelativeLayouts, a RecyclerView and a TextView. bind resolves all
 * seven by id before building the object, and both inflate overloads end there.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class DialogUserDetailEvaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  /**
   * ryEva and ryJubao are looked up under their own ids, after ryClose, so a missing ryClose is
   * reported before either.
   */
  @NonNull
  public final RelativeLayout ryEva;

  @NonNull
  public final RelativeLayout ryJubao;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so the caller must
   * supply both before it can show items.
   */
  @NonNull
  public final RecyclerView srcFindDialog;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; bind supplies every argument in field order once each lookup has returned non-null.
   */
  private DialogUserDetailEvaBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivClose, @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
      @NonNull RelativeLayout ryEva, @NonNull RelativeLayout ryJubao,
      @NonNull RecyclerView srcFindDialog, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryEva = ryEva;
    this.ryJubao = ryJubao;
    this.srcFindDialog = srcFindDialog;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDetailEvaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDetailEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; attachToParent true then calls addView
    // on it, so it must be non-null.
    View root = inflater.inflate(R.layout.dialog_user_detail_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDetailEvaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces seven nested ifs: any failed lookup breaks out with id naming
    // that view.
    missingId: {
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

      id = R.id.ry_eva;
      RelativeLayout ryEva = rootView.findViewById(id);
      if (ryEva == null) {
        break missingId;
      }

      id = R.id.ry_jubao;
      RelativeLayout ryJubao = rootView.findViewById(id);
      if (ryJubao == null) {
        break missingId;
      }

      id = R.id.src_find_dialog;
      RecyclerView srcFindDialog = rootView.findViewById(id);
      if (srcFindDialog == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Only after all seven children are found is the root cast to RelativeLayout; another root
      // class throws ClassCastException.
      return new DialogUserDetailEvaBinding((RelativeLayout) rootView, ivClose, ly, ryClose, ryEva,
          ryJubao, srcFindDialog, tvSure);
    }
    // For example, if src_find_dialog is absent, the first five lookups pass, the sixth breaks,
    // and the message ends with id/src_find_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
