/*
 * Binds the item_call_see_stage layout, whose only required child is one RKAnimationButton under
 * an AutoLinearLayout root. Both inflate overloads follow one path: the view is inflated without
 * attaching, optionally added to the parent, and then bind checks that the button exists before
 * constructing the binding.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallSeeStageBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton stageBut;

  private ItemCallSeeStageBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton stageBut) {
    this.rootView = rootView;
    this.stageBut = stageBut;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSeeStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallSeeStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_see_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSeeStageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "stageBut";
      // If stage_but is absent, the break skips construction and the exception message reads
      // "Missing required view with ID: stageBut".
      RKAnimationButton stageBut = rootView.findViewById(R.id.stage_but);
      if (stageBut == null) {
        break missingId;
      }

      // The cast requires the passed root to be an AutoLinearLayout, or bind fails with
      // ClassCastException.
      return new ItemCallSeeStageBinding((AutoLinearLayout) rootView, stageBut);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
