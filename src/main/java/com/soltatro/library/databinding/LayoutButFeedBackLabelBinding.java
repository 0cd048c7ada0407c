/*
 * Binds layout_but_feed_back_label, whose root is itself an RKAnimationButton, and looks up the
 * view with ID rkButLabel inside it. With only one required child, bind checks it directly and
 * throws without the labeled-block bookkeeping.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

/**
 * A view binding class for the layout {@code layout_but_feed_back_label.xml}.
 */
public final class LayoutButFeedBackLabelBinding implements ViewBinding {
  @NonNull
  private final RKAnimationButton rootView;

  @NonNull
  public final RKAnimationButton rkButLabel;

  private LayoutButFeedBackLabelBinding(@NonNull RKAnimationButton rootView,
      @NonNull RKAnimationButton rkButLabel) {
    this.rootView = rootView;
    this.rkButLabel = rkButLabel;
  }

  @Override
  @NonNull
  public RKAnimationButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButFeedBackLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButFeedBackLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so a non-null parent can be passed just to
    // supply layout params.
    View root = inflater.inflate(R.layout.layout_but_feed_back_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButFeedBackLabelBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so if the root carries ID rkButLabel,
    // both fields refer to the same button.
    RKAnimationButton rkButLabel = rootView.findViewById(R.id.rkButLabel);
    if (rkButLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rkButLabel"));
    }

    // The cast comes after the lookup, so a root that is not an RKAnimationButton but has the
    // child still fails here with ClassCastException.
    return new LayoutButFeedBackLabelBinding((RKAnimationButton) rootView, rkButLabel);
  }
}
