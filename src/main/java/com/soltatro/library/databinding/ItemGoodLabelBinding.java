/*
 * Holds the button and the two plain View children of item_good_label, found once by ID so callers
 * can change them directly. Both inflate overloads end in bind. bind checks but, labelLine and
 * splitEnd in that order and throws naming the first one that is absent.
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
import com.zhy.autolayout.AutoLinearLayout;

/**
 * A view binding class for the layout {@code item_good_label.xml}.
 */
public final class ItemGoodLabelBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton but;

  @NonNull
  public final View labelLine;

  @NonNull
  public final View splitEnd;

  private ItemGoodLabelBinding(@NonNull AutoLinearLayout rootView, @NonNull RKAnimationButton but,
      @NonNull View labelLine, @NonNull View splitEnd) {
    this.rootView = rootView;
    this.but = but;
    this.labelLine = labelLine;
    this.splitEnd = splitEnd;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's LayoutParams type be used for the
    // root, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.item_good_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "but";
      // The generic findViewById result is cast to the declared type on assignment, so an ID that
      // resolves to a view of another class throws ClassCastException rather than the
      // NullPointerException below.
      RKAnimationButton but = rootView.findViewById(R.id.but);
      if (but == null) {
        break missingId;
      }

      missingId = "labelLine";
      View labelLine = rootView.findViewById(R.id.label_line);
      if (labelLine == null) {
        break missingId;
      }

      missingId = "splitEnd";
      View splitEnd = rootView.findViewById(R.id.split_end);
      if (splitEnd == null) {
        break missingId;
      }

      return new ItemGoodLabelBinding((AutoLinearLayout) rootView, but, labelLine, splitEnd);
    }
    // Reached only through a break, with missingId holding the last name assigned; for example it
    // is "labelLine" when but was found and label_line was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
