/*
 * Binds the activity_bill_sort_431 layout, wrapping the included action bar in its own binding and
 * holding a button, a list, a text label, a container and a plain View. inflate builds the tree
 * and calls bind, which checks each id in field order before the private constructor stores the
 * results. getRoot returns the outer AutoLinearLayout.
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
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityBillSort431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TitleLayoutNoRootidBinding actionBar;

  @NonNull
  public final AutoRecyclerView autoRecyclerView;

  @NonNull
  public final RKAnimationButton but;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final View state;

  private ActivityBillSort431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull TitleLayoutNoRootidBinding actionBar, @NonNull AutoRecyclerView autoRecyclerView,
      @NonNull RKAnimationButton but, @NonNull AutoLinearLayout okLayout, @NonNull TextView sortTitle,
      @NonNull View state) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.autoRecyclerView = autoRecyclerView;
    this.but = but;
    this.okLayout = okLayout;
    this.sortTitle = sortTitle;
    this.state = state;
  }

  @NonNull
  public static ActivityBillSort431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSort431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added by hand, so parent only supplies
    // LayoutParams unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.activity_bill_sort_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillSort431Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its field name.
    String missingId;
    missingId: {
      missingId = "actionBar";
      View actionBar = rootView.findViewById(R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }
      // The included title layout is checked first here because actionBar sorts first among the
      // field names, so its nested bind runs before any other lookup.
      TitleLayoutNoRootidBinding binding_actionBar = TitleLayoutNoRootidBinding.bind(actionBar);

      missingId = "autoRecyclerView";
      AutoRecyclerView autoRecyclerView = rootView.findViewById(R.id.autoRecyclerView);
      if (autoRecyclerView == null) {
        break missingId;
      }

      missingId = "but";
      RKAnimationButton but = rootView.findViewById(R.id.but);
      if (but == null) {
        break missingId;
      }

      missingId = "okLayout";
      AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "sortTitle";
      TextView sortTitle = rootView.findViewById(R.id.sort_title);
      if (sortTitle == null) {
        break missingId;
      }

      missingId = "state";
      // state is typed as a plain View, so any widget carrying id state passes this check.
      View state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be an AutoLinearLayout; a different root
      // type fails here with ClassCastException.
      return new ActivityBillSort431Binding((AutoLinearLayout) rootView, binding_actionBar,
          autoRecyclerView, but, okLayout, sortTitle, state);
    }
    // Reports the first missing field in alphabetical order: if both sort_title and state are
    // absent, the message names sortTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }
}
