/*
 * Wraps the loading_view_no_rootid layout, which exposes only its AutoLinearLayout root and no
 * child views, so bind does no lookups and just checks and casts the root.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class LoadingViewNoRootidBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  private LoadingViewNoRootidBinding(@NonNull AutoLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewNoRootidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewNoRootidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view_no_rootid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewNoRootidBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences rootView here, so this explicit check is what rejects
    // null, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new LoadingViewNoRootidBinding((AutoLinearLayout) rootView);
  }
}
