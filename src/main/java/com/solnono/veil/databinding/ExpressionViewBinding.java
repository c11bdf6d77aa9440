/*
 * Binds the expression_view layout: a LinearLayout root holding a ViewPager, two RelativeLayout
 * containers, two LinearLayout rows and eight ImageViews. The inflate overloads build the view
 * tree and pass it to bind, which requires all thirteen children. A single absent ID stops the
 * whole bind with a NullPointerException naming that ID, so a partly filled instance never exists.
 * The fields are public and final and are assigned once in the private constructor, so they stay
 * tied to the one tree passed to bind for the life of the binding.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.R;

public final class ExpressionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout expGifLayout;

  @NonNull
  public final RelativeLayout expNormalLayout;

  /**
   * page0Select through page5Select are six separate fields, each bound to its own ID; the class
   * offers no array or index over them, so code that chooses one by number must map the number to
   * the field itself.
   */
  @NonNull
  public final ImageView page0Select;

  @NonNull
  public final ImageView page1Select;

  @NonNull
  public final ImageView page2Select;

  @NonNull
  public final ImageView page3Select;

  @NonNull
  public final ImageView page4Select;

  @NonNull
  public final ImageView page5Select;

  @NonNull
  public final ImageView pageGifSelect;

  @NonNull
  public final ImageView pageNormalSelect;

  @NonNull
  public final LinearLayout pageSelect;

  @NonNull
  public final LinearLayout pageSelectGif;

  @NonNull
  public final ViewPager viewpager;

  private ExpressionViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout expGifLayout, @NonNull RelativeLayout expNormalLayout,
      @NonNull ImageView page0Select, @NonNull ImageView page1Select,
      @NonNull ImageView page2Select, @NonNull ImageView page3Select,
      @NonNull ImageView page4Select, @NonNull ImageView page5Select,
      @NonNull ImageView pageGifSelect, @NonNull ImageView pageNormalSelect,
      @NonNull LinearLayout pageSelect, @NonNull LinearLayout pageSelectGif,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.expGifLayout = expGifLayout;
    this.expNormalLayout = expNormalLayout;
    this.page0Select = page0Select;
    this.page1Select = page1Select;
    this.page2Select = page2Select;
    this.page3Select = page3Select;
    this.page4Select = page4Select;
    this.page5Select = page5Select;
    this.pageGifSelect = pageGifSelect;
    this.pageNormalSelect = pageNormalSelect;
    this.pageSelect = pageSelect;
    this.pageSelectGif = pageSelectGif;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is
    // detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts; if
    // the parent were attached here, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.expression_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionViewBinding bind(@NonNull View rootView) {
    // id is updated before every findViewById, so the code after the labeled block can report
    // exactly which lookup failed.
    int id;
    missingId: {
      id = R.id.exp_gif_layout;
      RelativeLayout expGifLayout = rootView.findViewById(id);
      if (expGifLayout == null) {
        break missingId;
      }

      id = R.id.exp_normal_layout;
      RelativeLayout expNormalLayout = rootView.findViewById(id);
      if (expNormalLayout == null) {
        break missingId;
      }

      id = R.id.page0_select;
      ImageView page0Select = rootView.findViewById(id);
      if (page0Select == null) {
        break missingId;
      }

      id = R.id.page1_select;
      ImageView page1Select = rootView.findViewById(id);
      if (page1Select == null) {
        break missingId;
      }

      id = R.id.page2_select;
      ImageView page2Select = rootView.findViewById(id);
      if (page2Select == null) {
        break missingId;
      }

      id = R.id.page3_select;
      ImageView page3Select = rootView.findViewById(id);
      if (page3Select == null) {
        break missingId;
      }

      id = R.id.page4_select;
      ImageView page4Select = rootView.findViewById(id);
      if (page4Select == null) {
        break missingId;
      }

      id = R.id.page5_select;
      ImageView page5Select = rootView.findViewById(id);
      if (page5Select == null) {
        break missingId;
      }

      id = R.id.page_gif_select;
      ImageView pageGifSelect = rootView.findViewById(id);
      if (pageGifSelect == null) {
        break missingId;
      }

      id = R.id.page_normal_select;
      ImageView pageNormalSelect = rootView.findViewById(id);
      if (pageNormalSelect == null) {
        break missingId;
      }

      id = R.id.page_select;
      LinearLayout pageSelect = rootView.findViewById(id);
      if (pageSelect == null) {
        break missingId;
      }

      id = R.id.page_select_gif;
      LinearLayout pageSelectGif = rootView.findViewById(id);
      if (pageSelectGif == null) {
        break missingId;
      }

      // A view that has this ID but is not a ViewPager still comes back from findViewById, then
      // throws ClassCastException at this assignment, not the missing-ID error.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast comes after all thirteen checks; an inflated root of another type fails here
      // even when every child is present.
      return new ExpressionViewBinding((LinearLayout) rootView, expGifLayout, expNormalLayout,
          page0Select, page1Select, page2Select, page3Select, page4Select, page5Select,
          pageGifSelect, pageNormalSelect, pageSelect, pageSelectGif, viewpager);
    }
    // If only viewpager is absent, the twelve earlier checks pass, the last one breaks, and the
    // message ends in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
