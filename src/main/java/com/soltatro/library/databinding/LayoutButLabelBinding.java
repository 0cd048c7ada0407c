/*
 * Binds layout_but_label the same way as the feedback label binding: one RKAnimationButton root
 * and one button found by ID rkButLabel, exposed through getRoot and the rkButLabel field.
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
 * A view binding class for the layout {@code layout_but_label.xml}.
 */
public final class LayoutButLabelBinding implements ViewBinding {
  @NonNull
  private final RKAnimationButton rootView;

  @NonNull
  public final RKAnimationButton rkButLabel;

  private LayoutButLabelBinding(@NonNull RKAnimationButton rootView,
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
  public static LayoutButLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller sizes it
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_but_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButLabelBinding bind(@NonNull View rootView) {
    // The same R.id.rkButLabel constant is looked up by the other label bindings as well, so a
    // root from one of those layouts would also bind here without error.
    RKAnimationButton rkButLabel = rootView.findViewById(R.id.rkButLabel);
    if (rkButLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rkButLabel"));
    }

    // Fails with ClassCastException unless the view passed to bind is an RKAnimationButton.
    return new LayoutButLabelBinding((RKAnimationButton) rootView, rkButLabel);
  }
}
