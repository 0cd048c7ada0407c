/*
 * Binds the warranty explanation dialog layout. inflate loads R.layout.dialog_warranty_explain and
 * passes the root to bind. bind finds the close button, the title and content texts and an inner
 * relative layout, in that order, and stops at the first one that is missing.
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
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogWarrantyExplainBinding implements ViewBinding {
  /**
   * getRoot returns this as an AutoLinearLayout, narrowing the View that the ViewBinding contract
   * asks for, so callers need no cast.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton close;

  @NonNull
  public final TextView content;

  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  private DialogWarrantyExplainBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton close, @NonNull TextView content,
      @NonNull AutoRelativeLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarrantyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarrantyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root rather than parent because attachToRoot is false.
    // Attaching happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warranty_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarrantyExplainBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "close";
      // Here R.id.close is bound as an RKAnimationButton, whereas DialogSelectSkillBinding expects
      // an ImageView under the same id. The type is fixed per layout, not per id.
      RKAnimationButton close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingView = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingView = "rootLayout";
      // In this layout R.id.root_layout must be an AutoRelativeLayout, while DialogNoticeBinding
      // expects an AutoLinearLayout under the same id.
      AutoRelativeLayout rootLayout = rootView.findViewById(R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      missingView = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the top element is an AutoLinearLayout. A mismatch throws
      // ClassCastException even though all four children were found.
      return new DialogWarrantyExplainBinding((AutoLinearLayout) rootView, close, content,
          rootLayout, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
