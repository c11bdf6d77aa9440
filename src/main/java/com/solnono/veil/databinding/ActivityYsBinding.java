/*
 * Gives typed access to the activity_ys layout: a LinearLayout root holding a custom radio group,
 * four radio buttons, four RelativeLayout rows, four toggle buttons and two text views. inflate
 * builds the tree and always defers to bind, which checks the fifteen child ids one after another
 * and builds the binding only when all are present. The fields are public and final, so callers
 * read and wire up these views directly, while the root stays reachable only through getRoot.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.MyRadioGroup;

public final class ActivityYsBinding implements ViewBinding {
  /**
   * Outermost view of the layout; returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio buttons are looked up from the whole tree, not through this group, so each is held
   * as its own field wherever it sits in the layout.
   */
  @NonNull
  public final MyRadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFf;

  @NonNull
  public final RadioButton rbGk;

  @NonNull
  public final RadioButton rbYs;

  @NonNull
  public final RadioButton rbYz;

  @NonNull
  public final RelativeLayout ryFf;

  @NonNull
  public final RelativeLayout ryGk;

  @NonNull
  public final RelativeLayout ryYs;

  @NonNull
  public final RelativeLayout ryYz;

  @NonNull
  public final ToggleButton tbOnLineTime;

  @NonNull
  public final ToggleButton tbSjzh;

  @NonNull
  public final ToggleButton tbWz;

  @NonNull
  public final ToggleButton tbYhyq;

  @NonNull
  public final TextView tvFf;

  @NonNull
  public final TextView tvYz;

  private ActivityYsBinding(@NonNull LinearLayout rootView, @NonNull MyRadioGroup radioGroup,
      @NonNull RadioButton rbFf, @NonNull RadioButton rbGk, @NonNull RadioButton rbYs,
      @NonNull RadioButton rbYz, @NonNull RelativeLayout ryFf, @NonNull RelativeLayout ryGk,
      @NonNull RelativeLayout ryYs, @NonNull RelativeLayout ryYz,
      @NonNull ToggleButton tbOnLineTime, @NonNull ToggleButton tbSjzh, @NonNull ToggleButton tbWz,
      @NonNull ToggleButton tbYhyq, @NonNull TextView tvFf, @NonNull TextView tvYz) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbFf = rbFf;
    this.rbGk = rbGk;
    this.rbYs = rbYs;
    this.rbYz = rbYz;
    this.ryFf = ryFf;
    this.ryGk = ryGk;
    this.ryYs = ryYs;
    this.ryYz = ryYz;
    this.tbOnLineTime = tbOnLineTime;
    this.tbSjzh = tbSjzh;
    this.tbWz = tbWz;
    this.tbYhyq = tbYhyq;
    this.tvFf = tvFf;
    this.tvYz = tvYz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.activity_ys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    missingId: {
      // Ids are checked in the order radioGroup, rb_*, ry_*, tb_*, tv_*. If both rb_gk and tv_yz
      // were absent, only rb_gk would be reported, because the block is left at the first failure.
      id = R.id.radioGroup;
      MyRadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_ff;
      RadioButton rbFf = rootView.findViewById(id);
      if (rbFf == null) {
        break missingId;
      }

      id = R.id.rb_gk;
      RadioButton rbGk = rootView.findViewById(id);
      if (rbGk == null) {
        break missingId;
      }

      id = R.id.rb_ys;
      RadioButton rbYs = rootView.findViewById(id);
      if (rbYs == null) {
        break missingId;
      }

      id = R.id.rb_yz;
      RadioButton rbYz = rootView.findViewById(id);
      if (rbYz == null) {
        break missingId;
      }

      id = R.id.ry_ff;
      RelativeLayout ryFf = rootView.findViewById(id);
      if (ryFf == null) {
        break missingId;
      }

      id = R.id.ry_gk;
      RelativeLayout ryGk = rootView.findViewById(id);
      if (ryGk == null) {
        break missingId;
      }

      id = R.id.ry_ys;
      RelativeLayout ryYs = rootView.findViewById(id);
      if (ryYs == null) {
        break missingId;
      }

      id = R.id.ry_yz;
      RelativeLayout ryYz = rootView.findViewById(id);
      if (ryYz == null) {
        break missingId;
      }

      id = R.id.tb_onLineTime;
      ToggleButton tbOnLineTime = rootView.findViewById(id);
      if (tbOnLineTime == null) {
        break missingId;
      }

      id = R.id.tb_sjzh;
      ToggleButton tbSjzh = rootView.findViewById(id);
      if (tbSjzh == null) {
        break missingId;
      }

      id = R.id.tb_wz;
      ToggleButton tbWz = rootView.findViewById(id);
      if (tbWz == null) {
        break missingId;
      }

      id = R.id.tb_yhyq;
      ToggleButton tbYhyq = rootView.findViewById(id);
      if (tbYhyq == null) {
        break missingId;
      }

      id = R.id.tv_ff;
      TextView tvFf = rootView.findViewById(id);
      if (tvFf == null) {
        break missingId;
      }

      id = R.id.tv_yz;
      TextView tvYz = rootView.findViewById(id);
      if (tvYz == null) {
        break missingId;
      }

      // Casting to LinearLayout fixes the expected root type; a different root in activity_ys
      // throws ClassCastException here, after all id checks have passed.
      return new ActivityYsBinding((LinearLayout) rootView, radioGroup, rbFf, rbGk, rbYs, rbYz,
          ryFf, ryGk, ryYs, ryYz, tbOnLineTime, tbSjzh, tbWz, tbYhyq, tvFf, tvYz);
    }
    // Reached only via break, so id holds the last id that was tried, which is the one whose
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
