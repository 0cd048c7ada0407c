/*
 * Holds the views of the dialog_call_notice layout as typed fields, so callers do not repeat
 * lookups. Both inflate overloads build the tree from R.layout.dialog_call_notice and hand its
 * root to bind. bind finds the three child views by ID and passes them with the root to the
 * private constructor. bind throws when a child is missing, so a returned binding has every field
 * set.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ExpandTextView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

public final class DialogCallNoticeBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. bind casts the view it receives to this type, so a layout
   * whose root is of any other class throws ClassCastException.
   */
  @NonNull
  private final RKAnimationLinearLayout rootView;

  @NonNull
  public final RKAnimationLinearLayout serviceContentLayout;

  @NonNull
  public final ExpandTextView serviceContent;

  @NonNull
  public final ImageView hint;

  private DialogCallNoticeBinding(@NonNull RKAnimationLinearLayout rootView,
      @NonNull RKAnimationLinearLayout serviceContentLayout, @NonNull ExpandTextView serviceContent,
      @NonNull ImageView hint) {
    this.rootView = rootView;
    this.serviceContentLayout = serviceContentLayout;
    this.serviceContent = serviceContent;
    this.hint = hint;
  }

  @Override
  @NonNull
  public RKAnimationLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_call_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "hint";
      ImageView hint = rootView.findViewById(R.id.hint);
      if (hint == null) {
        break missingId;
      }

      // Example: if the layout lacks both hint and service_content, the exception names only hint,
      // because hint is checked first and the break skips the rest.
      missingId = "serviceContent";
      ExpandTextView serviceContent = rootView.findViewById(R.id.service_content);
      if (serviceContent == null) {
        break missingId;
      }

      missingId = "serviceContentLayout";
      RKAnimationLinearLayout serviceContentLayout = rootView.findViewById(R.id.service_content_layout);
      if (serviceContentLayout == null) {
        break missingId;
      }

      return new DialogCallNoticeBinding((RKAnimationLinearLayout) rootView, serviceContentLayout,
          serviceContent, hint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
