/*
 * Gives typed access to the views of the info-item notification screen. These are a save button in
 * a bottom bar, a list, a tip text, and three included layouts for loading, load failure and the
 * title bar. Both inflate paths build the tree from R.layout.activity_infoitem_notification and
 * end in bind. bind resolves each ID in declaration order, wraps the includes in their own
 * bindings, and only then builds this unchanging holder.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityInfoitemNotificationBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Looked up by R.id.but_info_item__save, whose resource name has a double underscore that the
   * field name does not.
   */
  @NonNull
  public final RKAnimationButton butInfoItemSave;

  @NonNull
  public final AutoLinearLayout layoutBottom;

  /**
   * Holds the binding of the included load-failed layout rather than the raw view; its children
   * are reached through that object.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFailedView;

  @NonNull
  public final LoadingViewNoRootidBinding loadingView;

  @NonNull
  public final AutoRelativeLayout okLayout;

  @NonNull
  public final AutoRecyclerView rcInfoItemNotific;

  @NonNull
  public final TextView tipInfo;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  /**
   * Only bind calls this, and only after every argument was found in the tree.
   */
  private ActivityInfoitemNotificationBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton butInfoItemSave, @NonNull AutoLinearLayout layoutBottom,
      @NonNull LoadFailedViewNoRootidBinding loadFailedView, @NonNull LoadingViewNoRootidBinding loadingView,
      @NonNull AutoRelativeLayout okLayout, @NonNull AutoRecyclerView rcInfoItemNotific, @NonNull TextView tipInfo,
      @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.butInfoItemSave = butInfoItemSave;
    this.layoutBottom = layoutBottom;
    this.loadFailedView = loadFailedView;
    this.loadingView = loadingView;
    this.okLayout = okLayout;
    this.rcInfoItemNotific = rcInfoItemNotific;
    this.tipInfo = tipInfo;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: no parent for layout params and no attachment.
   */
  @NonNull
  public static ActivityInfoitemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoitemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added manually,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_infoitem_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoitemNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the exception below.
    String missingId;
    // Lookups run top to bottom and the first null breaks out, so views after it are never
    // searched and one failure names exactly one ID.
    missingId: {
      RKAnimationButton butInfoItemSave = rootView.findViewById(R.id.but_info_item__save);
      if (butInfoItemSave == null) {
        missingId = "butInfoItemSave";
        break missingId;
      }
      AutoLinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        missingId = "layoutBottom";
        break missingId;
      }
      View loadFailedView = rootView.findViewById(R.id.load_failed_view);
      if (loadFailedView == null) {
        missingId = "loadFailedView";
        break missingId;
      }
      // The include is wrapped right after its own lookup, so this binding exists even if a later
      // lookup fails and the whole result is discarded.
      LoadFailedViewNoRootidBinding binding_loadFailedView = LoadFailedViewNoRootidBinding.bind(loadFailedView);
      View loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        missingId = "loadingView";
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loadingView = LoadingViewNoRootidBinding.bind(loadingView);
      AutoRelativeLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        missingId = "okLayout";
        break missingId;
      }
      AutoRecyclerView rcInfoItemNotific = rootView.findViewById(R.id.rc_info_item_notific);
      if (rcInfoItemNotific == null) {
        missingId = "rcInfoItemNotific";
        break missingId;
      }
      TextView tipInfo = rootView.findViewById(R.id.tip_info);
      if (tipInfo == null) {
        missingId = "tipInfo";
        break missingId;
      }
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);
      // The root cast to AutoLinearLayout happens only after all eight lookups succeed; a root of
      // another class raises ClassCastException here instead.
      return new ActivityInfoitemNotificationBinding((AutoLinearLayout) rootView, butInfoItemSave,
          layoutBottom, binding_loadFailedView, binding_loadingView, okLayout, rcInfoItemNotific,
          tipInfo, binding_titleLayout);
    }
    // For example, a layout without R.id.tip_info yields "Missing required view with ID: tipInfo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
