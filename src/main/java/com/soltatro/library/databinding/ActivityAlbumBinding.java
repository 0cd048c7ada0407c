/*
 * Binds the activity_album layout to typed fields, so callers reach its views without their own
 * lookups. The one-argument inflate calls the three-argument one. That method inflates the layout,
 * attaches it if asked, and hands the root to bind. bind looks up each required view by id in a
 * fixed order, then either builds the binding or throws, naming the first view it did not find.
 * The included layouts at load_fail, loading and title_layout are wrapped in their own binding
 * classes, so their inner views are reached through those objects.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton albumConfirm;

  @NonNull
  public final AutoRecyclerView albumList;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final AutoLinearLayout albumNameLayout;

  /**
   * Holds a nested binding rather than a View; it is built by LoadFailedViewNoRootidBinding.bind
   * from the view found at load_fail.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAlbumBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton albumConfirm, @NonNull AutoRecyclerView albumList,
      @NonNull TextView albumName, @NonNull AutoLinearLayout albumNameLayout,
      @NonNull LoadFailedViewNoRootidBinding loadFail, @NonNull LoadingViewNoRootidBinding loading,
      @NonNull AutoLinearLayout okLayout, @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.albumConfirm = albumConfirm;
    this.albumList = albumList;
    this.albumName = albumName;
    this.albumNameLayout = albumNameLayout;
    this.loadFail = loadFail;
    this.loading = loading;
    this.okLayout = okLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent only supplies
    // layout params and addView below does the attaching. Passing true would make inflate return
    // the parent instead of the layout root. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      missingId = "albumConfirm";
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view with this id has a different type.
      RKAnimationButton albumConfirm = (RKAnimationButton) rootView.findViewById(R.id.album_confirm);
      if (albumConfirm == null) {
        break missingId;
      }

      missingId = "albumList";
      AutoRecyclerView albumList = (AutoRecyclerView) rootView.findViewById(R.id.album_list);
      if (albumList == null) {
        break missingId;
      }

      missingId = "albumName";
      TextView albumName = (TextView) rootView.findViewById(R.id.album_name);
      if (albumName == null) {
        break missingId;
      }

      missingId = "albumNameLayout";
      AutoLinearLayout albumNameLayout = (AutoLinearLayout) rootView.findViewById(R.id.album_name_layout);
      if (albumNameLayout == null) {
        break missingId;
      }

      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; any check of its
      // inner views happens inside that bind.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "okLayout";
      AutoLinearLayout okLayout = (AutoLinearLayout) rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

      // The cast requires the layout root itself to be an AutoLinearLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityAlbumBinding((AutoLinearLayout) rootView, albumConfirm, albumList,
          albumName, albumNameLayout, binding_loadFail, binding_loading, okLayout,
          binding_titleLayout);
    }
    // Reached only through a break. For example, if album_name is absent, missingId still holds
    // "albumName", so the message ends with that name, and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
