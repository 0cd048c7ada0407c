/*
 * Binds layout_but_search_label: an RKAnimationButton root plus a button found inside it by ID
 * rkButLabel. Inflation always goes through bind, which throws if that ID is absent.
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
 * A view binding class for the layout {@code layout_but_search_label.xml}.
 */
public final class LayoutButSearchLabelBinding implements ViewBinding {
  @NonNull
  private final RKAnimationButton rootView;

  @NonNull
  public final RKAnimationButton rkButLabel;

  private LayoutButSearchLabelBinding(@NonNull RKAnimationButton rootView,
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
  public static LayoutButSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only on request; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_but_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButSearchLabelBinding bind(@NonNull View rootView) {
    // If the root itself has ID rkButLabel, findViewById returns the root, and getRoot and
    // rkButLabel then give the same object.
    RKAnimationButton rkButLabel = rootView.findViewById(R.id.rkButLabel);
    if (rkButLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rkButLabel"));
    }

    // Stored as found; the binding keeps no other state, so it stays valid for as long as the
    // caller keeps the views.
    return new LayoutButSearchLabelBinding((RKAnimationButton) rootView, rkButLabel);
  }
}
