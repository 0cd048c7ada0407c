/*
 * Binds the dialog_call_brand_like layout, whose root is an RKAnimationLinearLayout holding ten
 * named views: three buttons plus rkPlatform, layouts, a close image, a recycler list and a title.
 * Both inflate methods end in bind, which looks up every id in field order. Bind builds the
 * final-field holder through the private constructor only when all ten are found; otherwise it
 * throws, naming the first absent view. Unlike the activity binding, this layout has no included
 * sub-layouts, so every field is a direct view reference.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogCallBrandLikeBinding implements ViewBinding {
  @NonNull
  private final RKAnimationLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout arLayout;

  @NonNull
  public final AutoLinearLayout bottomLayout;

  @NonNull
  public final RKAnimationButton butReset;

  @NonNull
  public final RKAnimationButton butSave;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RKAnimationButton rkPlatform;

  /**
   * findViewById also matches the view it is called on, so if the root itself carries the
   * rootRkLayout id, this field and getRoot() return the same object.
   */
  @NonNull
  public final RKAnimationLinearLayout rootRkLayout;

  @NonNull
  public final AutoRecyclerView rvCategoryBrand;

  @NonNull
  public final TextView title;

  /**
   * A plain AutoRelativeLayout found by id, not the binding of an included layout.
   */
  @NonNull
  public final AutoRelativeLayout titleLayout;

  /**
   * Called only from bind after all ten lookups are non-null, so every field it stores is
   * non-null.
   */
  private DialogCallBrandLikeBinding(@NonNull RKAnimationLinearLayout rootView,
      @NonNull AutoLinearLayout arLayout, @NonNull AutoLinearLayout bottomLayout,
      @NonNull RKAnimationButton butReset, @NonNull RKAnimationButton butSave, @NonNull ImageView imgClose,
      @NonNull RKAnimationButton rkPlatform, @NonNull RKAnimationLinearLayout rootRkLayout,
      @NonNull AutoRecyclerView rvCategoryBrand, @NonNull TextView title,
      @NonNull AutoRelativeLayout titleLayout) {
    this.rootView = rootView;
    this.arLayout = arLayout;
    this.bottomLayout = bottomLayout;
    this.butReset = butReset;
    this.butSave = butSave;
    this.imgClose = imgClose;
    this.rkPlatform = rkPlatform;
    this.rootRkLayout = rootRkLayout;
    this.rvCategoryBrand = rvCategoryBrand;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RKAnimationLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBrandLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBrandLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent. Attaching happens separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_brand_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBrandLikeBinding bind(@NonNull View rootView) {
    String missing;
    // Leaving this labeled block by any break skips the constructor and reaches the throw. For
    // example, a layout lacking rk_platform passes the first five checks and breaks with missing
    // equal to "rkPlatform".
    missingId: {
      missing = "arLayout";
      AutoLinearLayout arLayout = rootView.findViewById(R.id.ar_layout);
      if (arLayout == null) {
        break missingId;
      }

      missing = "bottomLayout";
      AutoLinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missing = "butReset";
      RKAnimationButton butReset = rootView.findViewById(R.id.but_reset);
      if (butReset == null) {
        break missingId;
      }

      missing = "butSave";
      RKAnimationButton butSave = rootView.findViewById(R.id.but_save);
      if (butSave == null) {
        break missingId;
      }

      missing = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missing = "rkPlatform";
      // The declared type is RKAnimationButton, so a view of another type with this id fails the
      // implicit cast with ClassCastException.
      RKAnimationButton rkPlatform = rootView.findViewById(R.id.rk_platform);
      if (rkPlatform == null) {
        break missingId;
      }

      missing = "rootRkLayout";
      RKAnimationLinearLayout rootRkLayout = rootView.findViewById(R.id.rootRkLayout);
      if (rootRkLayout == null) {
        break missingId;
      }

      missing = "rvCategoryBrand";
      AutoRecyclerView rvCategoryBrand = rootView.findViewById(R.id.rv_category_brand);
      if (rvCategoryBrand == null) {
        break missingId;
      }

      missing = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missing = "titleLayout";
      AutoRelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an RKAnimationLinearLayout. Another root type
      // fails here after all id checks pass.
      return new DialogCallBrandLikeBinding((RKAnimationLinearLayout) rootView, arLayout,
          bottomLayout, butReset, butSave, imgClose, rkPlatform, rootRkLayout, rvCategoryBrand,
          title, titleLayout);
    }
    // The message uses the field name, such as "rvCategoryBrand", rather than the resource id
    // rv_category_brand.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
