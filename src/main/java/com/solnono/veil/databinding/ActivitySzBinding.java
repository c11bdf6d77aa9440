/*
 * Binds the activity_sz layout, a RelativeLayout root with eleven required children: two
 * LinearLayouts, a CommonTitleView, six RelativeLayouts and two TextViews. inflate creates the
 * tree from resources and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks the ids in a fixed order and builds the binding only if all eleven are
 * found; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once in the private constructor.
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
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivitySzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyLoginOut;

  @NonNull
  public final LinearLayout lyNewMessage;

  @NonNull
  public final CommonTitleView mCommTitle;

  /**
   * Its id keeps the camel-case form rlAccount while its siblings use snake_case ids such as
   * ry_change, so field names do not map to ids by one uniform rule.
   */
  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout ryChange;

  @NonNull
  public final RelativeLayout ryClear;

  @NonNull
  public final RelativeLayout rySy;

  @NonNull
  public final RelativeLayout ryXy;

  @NonNull
  public final RelativeLayout ryZc;

  @NonNull
  public final TextView tvAche;

  @NonNull
  public final TextView tvMemberStatus;

  /**
   * Twelve parameters, six of them RelativeLayout in a row. bind must pass them in exactly this
   * order, because the compiler cannot catch a swap among same-typed arguments.
   */
  private ActivitySzBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lyLoginOut,
      @NonNull LinearLayout lyNewMessage, @NonNull CommonTitleView mCommTitle,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout ryChange,
      @NonNull RelativeLayout ryClear, @NonNull RelativeLayout rySy, @NonNull RelativeLayout ryXy,
      @NonNull RelativeLayout ryZc, @NonNull TextView tvAche, @NonNull TextView tvMemberStatus) {
    this.rootView = rootView;
    this.lyLoginOut = lyLoginOut;
    this.lyNewMessage = lyNewMessage;
    this.mCommTitle = mCommTitle;
    this.rlAccount = rlAccount;
    this.ryChange = ryChange;
    this.ryClear = ryClear;
    this.rySy = rySy;
    this.ryXy = ryXy;
    this.ryZc = ryZc;
    this.tvAche = tvAche;
    this.tvMemberStatus = tvMemberStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout attributes on the inflated root do not become layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate keeps the return value as the layout root, and attaching afterwards
    // places the tree just as an attached inflate would.
    View root = inflater.inflate(R.layout.activity_sz, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ly_login_out;
      // Unchecked generic cast at assignment: a view of another class under ly_login_out throws
      // ClassCastException rather than breaking out on null.
      LinearLayout lyLoginOut = rootView.findViewById(id);
      if (lyLoginOut == null) {
        break missingId;
      }

      id = R.id.ly_new_message;
      LinearLayout lyNewMessage = rootView.findViewById(id);
      if (lyNewMessage == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.ry_change;
      RelativeLayout ryChange = rootView.findViewById(id);
      if (ryChange == null) {
        break missingId;
      }

      id = R.id.ry_clear;
      RelativeLayout ryClear = rootView.findViewById(id);
      if (ryClear == null) {
        break missingId;
      }

      id = R.id.ry_sy;
      RelativeLayout rySy = rootView.findViewById(id);
      if (rySy == null) {
        break missingId;
      }

      id = R.id.ry_xy;
      RelativeLayout ryXy = rootView.findViewById(id);
      if (ryXy == null) {
        break missingId;
      }

      id = R.id.ry_zc;
      RelativeLayout ryZc = rootView.findViewById(id);
      if (ryZc == null) {
        break missingId;
      }

      id = R.id.tv_ache;
      TextView tvAche = rootView.findViewById(id);
      if (tvAche == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      TextView tvMemberStatus = rootView.findViewById(id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws if the layout root has another type.
      return new ActivitySzBinding((RelativeLayout) rootView, lyLoginOut, lyNewMessage, mCommTitle,
          rlAccount, ryChange, ryClear, rySy, ryXy, ryZc, tvAche, tvMemberStatus);
    }
    // Example: a tree that has every id checked before tv_ache but lacks tv_ache leaves id at
    // R.id.tv_ache, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
