/*
 * Binds the activity_his_case layout: a recycler list, a GifImageView, a SmartRefreshLayout, and
 * three included layouts wrapped as nested bindings. Both inflate overloads end in bind. bind
 * checks six ids in a fixed order and builds each nested binding as soon as its included view is
 * found. The object is constructed only when all six views are present. A missing id stops the
 * lookups at the first failure with a NullPointerException naming the field.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityHisCaseBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView caseList;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * A nested binding built from the view at load_fail; its inner views are read through this
   * object, not through fields here.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  /**
   * Private; bind is its only caller and runs only after every argument has passed its null check.
   */
  private ActivityHisCaseBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoRecyclerView caseList,
      @NonNull GifImageView gifImageView, @NonNull LoadFailedViewNoRootidBinding loadFail,
      @NonNull LoadingViewNoRootidBinding loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.caseList = caseList;
    this.gifImageView = gifImageView;
    this.loadFail = loadFail;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root and not the parent. addView below
    // does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_his_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisCaseBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      missingId = "caseList";
      AutoRecyclerView caseList = (AutoRecyclerView) rootView.findViewById(R.id.case_list);
      if (caseList == null) {
        break missingId;
      }

      missingId = "gifImageView";
      GifImageView gifImageView = (GifImageView) rootView.findViewById(R.id.gifImageView);
      if (gifImageView == null) {
        break missingId;
      }

      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Bound right after its own null check and before the later lookups. If a later view is
      // missing, this nested binding is discarded when the exception is thrown.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

      // The cast requires the layout root to be an AutoLinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityHisCaseBinding((AutoLinearLayout) rootView, caseList, gifImageView,
          binding_loadFail, binding_loading, refreshLayout, binding_titleLayout);
    }
    // For example, with every view present except refreshLayout, missingId is "refreshLayout" when
    // thrown, and title_layout is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
