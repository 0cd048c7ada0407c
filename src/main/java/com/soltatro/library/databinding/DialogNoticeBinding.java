/*
 * Binds the notice dialog layout. inflate loads R.layout.dialog_notice and passes the root to
 * bind. bind resolves the confirm button, the scroll area, the layout, the two text views and two
 * included sub-layouts, then builds the binding. The included loading and load-failed views are
 * wrapped in their own binding objects, so their children are reached through loadFail and loading
 * rather than directly.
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
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationConstraintLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final RKAnimationConstraintLayout rootView;

  @NonNull
  public final RKAnimationButton confirm;

  /**
   * This field holds the binding built from the view under R.id.load_fail, not that view itself.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final MyScrollView okLayout;

  @NonNull
  public final AutoLinearLayout rootLayout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  private DialogNoticeBinding(@NonNull RKAnimationConstraintLayout rootView,
      @NonNull RKAnimationButton confirm, @NonNull LoadFailedViewNoRootidBinding loadFail,
      @NonNull LoadingViewNoRootidBinding loading, @NonNull MyScrollView okLayout,
      @NonNull AutoLinearLayout rootLayout, @NonNull TextView textContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.loadFail = loadFail;
    this.loading = loading;
    this.okLayout = okLayout;
    this.rootLayout = rootLayout;
    this.textContent = textContent;
    this.title = title;
  }

  @Override
  @NonNull
  public RKAnimationConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand, so the returned view is the dialog root
    // rather than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "confirm";
      RKAnimationButton confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingView = "loadFail";
      LoadFailedViewNoRootidBinding loadFail;
      // The included view is found by its include id and then passed to the nested binding's own
      // bind. A missing child inside it is reported, if at all, by that bind and not under this
      // method's missingView. Any exception that bind throws passes out of here unchanged.
      View load_fail = rootView.findViewById(R.id.load_fail);
      if (load_fail != null) {
        loadFail = LoadFailedViewNoRootidBinding.bind(load_fail);
      } else {
        break missingId;
      }

      missingView = "loading";
      LoadingViewNoRootidBinding loading;
      // This follows the same pattern as loadFail: only the absence of R.id.loading itself
      // produces the "loading" message.
      View loadingView = rootView.findViewById(R.id.loading);
      if (loadingView != null) {
        loading = LoadingViewNoRootidBinding.bind(loadingView);
      } else {
        break missingId;
      }

      missingView = "okLayout";
      MyScrollView okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingView = "rootLayout";
      // The view under R.id.root_layout must be an AutoLinearLayout here, while rootView is cast
      // separately to RKAnimationConstraintLayout below.
      AutoLinearLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingView = "textContent";
      TextView textContent = rootView.findViewById(R.id.text_content);
      if (textContent == null) {
        break missingId;
      }

      missingView = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded. If the top element is not an
      // RKAnimationConstraintLayout, it throws ClassCastException instead of the missing-view
      // exception.
      return new DialogNoticeBinding((RKAnimationConstraintLayout) rootView, confirm, loadFail,
          loading, okLayout, rootLayout, textContent, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
