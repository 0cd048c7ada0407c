/*
 * Holds the views of the dialog_lottery_draw_home layout as typed fields. Both inflate overloads
 * build the tree from R.layout.dialog_lottery_draw_home and hand its root to bind. bind finds four
 * children by ID, casts the root to AutoRelativeLayout and passes all five views to the private
 * constructor. bind throws rather than return a partial binding, so every field is non-null once
 * constructed.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogLotteryDrawHomeBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView imgLookNow;

  /**
   * The declared type is ConvenientBanner, so the generic lookup in bind is cast to it on
   * assignment. A layout element of another class under subsidy_banner throws ClassCastException
   * there.
   */
  @NonNull
  public final ConvenientBanner subsidyBanner;

  @NonNull
  public final RKAnimationRelativeLayout rootSubsidyBanner;

  @NonNull
  public final ImageView imgClose;

  /**
   * imgLookNow and imgClose are both ImageView, so passing them in swapped order compiles but
   * binds each field to the other view. bind looks up imgClose first, yet imgLookNow comes first
   * here.
   */
  private DialogLotteryDrawHomeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView imgLookNow, @NonNull ConvenientBanner subsidyBanner,
      @NonNull RKAnimationRelativeLayout rootSubsidyBanner, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.imgLookNow = imgLookNow;
    this.subsidyBanner = subsidyBanner;
    this.rootSubsidyBanner = rootSubsidyBanner;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryDrawHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryDrawHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_draw_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryDrawHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    // Example: with img_close present but img_look_now absent, the throw reports imgLookNow.
    // rootSubsidyBanner and subsidyBanner are then never looked up.
    missingId: {
      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "imgLookNow";
      ImageView imgLookNow = rootView.findViewById(R.id.img_look_now);
      if (imgLookNow == null) {
        break missingId;
      }

      missingId = "rootSubsidyBanner";
      RKAnimationRelativeLayout rootSubsidyBanner = rootView.findViewById(R.id.root_subsidy_banner);
      if (rootSubsidyBanner == null) {
        break missingId;
      }

      missingId = "subsidyBanner";
      ConvenientBanner subsidyBanner = rootView.findViewById(R.id.subsidy_banner);
      if (subsidyBanner == null) {
        break missingId;
      }

      return new DialogLotteryDrawHomeBinding((AutoRelativeLayout) rootView, imgLookNow,
          subsidyBanner, rootSubsidyBanner, imgClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
