/*
 * Binds the fragment_bill_record_431 layout, giving typed access to its recycler, gif image, ok
 * layout and refresh layout, plus two embedded sub-layouts for loading and load failure. inflate
 * builds the tree and passes it to bind. bind checks the six children in order and throws on the
 * first missing one, so a returned binding never holds a null field. The loading and load-failure
 * children are wrapped in their own binding classes as they are found.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentBillRecord431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView autoRecyclerView;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * A nested binding over the included load-failure view; its inner views are reached through this
   * field.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private FragmentBillRecord431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView autoRecyclerView, @NonNull GifImageView gifImageView,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull AutoLinearLayout okLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
    this.gifImageView = gifImageView;
    this.loadFail = loadFail;
    this.loading = loading;
    this.okLayout = okLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillRecord431Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillRecord431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_record_431, parent, false);
    // A null parent with attachToParent true throws here, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillRecord431Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "autoRecyclerView";
      AutoRecyclerView autoRecyclerView = rootView.findViewById(R.id.autoRecyclerView);
      if (autoRecyclerView == null) {
        break missingId;
      }

      missingId = "gifImageView";
      GifImageView gifImageView = rootView.findViewById(R.id.gifImageView);
      if (gifImageView == null) {
        break missingId;
      }

      missingId = "loadFail";
      // Fetched as a plain View so it can be passed to the nested binding's bind on the following
      // line.
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      LoadFailedViewNoRootidBinding binding__loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      LoadingViewNoRootidBinding binding__loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "okLayout";
      AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentBillRecord431Binding((AutoLinearLayout) rootView, autoRecyclerView,
          gifImageView, binding__loadFail, binding__loading, okLayout, refreshLayout);
    }
    // For instance, with okLayout missing the message is "Missing required view with ID:
    // okLayout", even if refreshLayout is also absent, because lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
