/*
 * Binds the item_call_events layout, whose one tracked child is the itemTitle text view. Both
 * inflate overloads reach bind, which looks up item_title and throws a NullPointerException naming
 * itemTitle if it is absent. Otherwise bind wraps the root, cast to AutoLinearLayout, together
 * with that view.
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
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallEventsBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  private ItemCallEventsBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root gets params from the parent without being
    // added; the addView below does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_title;
      missingName = "itemTitle";
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is another layout class.
      return new ItemCallEventsBinding((AutoLinearLayout) rootView, itemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
