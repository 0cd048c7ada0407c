/*
 * Binds the activity_keep_screen layout to three typed fields, itemQuick, itemTip and layout, with
 * no nested bindings. Both inflate overloads end in bind. bind looks up item_quick, item_tip and
 * layout in that order, then either builds the binding or throws naming the first view it did not
 * find.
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
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityKeepScreenBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout itemQuick;

  @NonNull
  public final TextView itemTip;

  @NonNull
  public final AutoLinearLayout layout;

  /**
   * The parameter is named layout2 but is stored in the field layout; bind passes the view found
   * at R.id.layout.
   */
  private ActivityKeepScreenBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout itemQuick, @NonNull TextView itemTip, @NonNull AutoLinearLayout layout2) {
    this.rootView = rootView;
    this.itemQuick = itemQuick;
    this.itemTip = itemTip;
    this.layout = layout2;
  }

  @NonNull
  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView below attaches when asked
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_keep_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepScreenBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      missingId = "itemQuick";
      AutoLinearLayout itemQuick = (AutoLinearLayout) rootView.findViewById(R.id.item_quick);
      if (itemQuick == null) {
        break missingId;
      }

      missingId = "itemTip";
      TextView itemTip = (TextView) rootView.findViewById(R.id.item_tip);
      if (itemTip == null) {
        break missingId;
      }

      missingId = "layout";
      // The local is named layout2, while the recorded name stays "layout", the field name the
      // exception reports.
      AutoLinearLayout layout2 = (AutoLinearLayout) rootView.findViewById(R.id.layout);
      if (layout2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AutoLinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityKeepScreenBinding((AutoLinearLayout) rootView, itemQuick, itemTip,
          layout2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
