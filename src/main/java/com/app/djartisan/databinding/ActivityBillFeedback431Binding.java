/*
 * Binds the eight views of the activity_bill_feedback_431 layout to typed fields. inflate builds
 * the layout and passes the root to bind, which checks each id in a fixed order. bind builds the
 * instance only when all eight ids are found, and otherwise throws a NullPointerException naming
 * the first missing field. Unlike the other bill bindings here, it has no nested bindings: every
 * field refers directly to a view.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ActivityBillFeedback431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AutoLinearLayout contactService;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final RKFlowLayout flow;

  @NonNull
  public final AutoLinearLayout mainLayout;

  /**
   * Typed as plain View, so any view class under statue_bar satisfies the lookup.
   */
  @NonNull
  public final View statueBar;

  @NonNull
  public final RKAnimationButton submitBut;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private ActivityBillFeedback431Binding(@NonNull AutoLinearLayout rootView, @NonNull ImageView back,
      @NonNull AutoLinearLayout contactService, @NonNull EditText feedbackEt,
      @NonNull RKFlowLayout flow, @NonNull AutoLinearLayout mainLayout, @NonNull View statueBar,
      @NonNull RKAnimationButton submitBut, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.contactService = contactService;
    this.feedbackEt = feedbackEt;
    this.flow = flow;
    this.mainLayout = mainLayout;
    this.statueBar = statueBar;
    this.submitBut = submitBut;
    this.title = title;
  }

  /**
   * Returns the root that bind cast to AutoLinearLayout.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillFeedback431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillFeedback431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root for bind; parent only supplies
    // LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_bill_feedback_431, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the return makes the binding fail if the layout's root is not an AutoLinearLayout.
   */
  @NonNull
  public static ActivityBillFeedback431Binding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view is reported by name.
    String missingId;
    // Any break leaves the block for the throw below; finishing all eight lookups reaches the
    // return instead.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "contactService";
      // Worked case: if contact_service is absent, the error names contactService, the field name
      // rather than the resource id.
      AutoLinearLayout contactService = rootView.findViewById(R.id.contact_service);
      if (contactService == null) {
        break missingId;
      }

      missingId = "feedbackEt";
      EditText feedbackEt = rootView.findViewById(R.id.feedback_et);
      if (feedbackEt == null) {
        break missingId;
      }

      missingId = "flow";
      RKFlowLayout flow = rootView.findViewById(R.id.flow);
      if (flow == null) {
        break missingId;
      }

      missingId = "mainLayout";
      AutoLinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "statueBar";
      View statueBar = rootView.findViewById(R.id.statue_bar);
      if (statueBar == null) {
        break missingId;
      }

      missingId = "submitBut";
      RKAnimationButton submitBut = rootView.findViewById(R.id.submit_but);
      if (submitBut == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view.
      return new ActivityBillFeedback431Binding((AutoLinearLayout) rootView, back, contactService,
          feedbackEt, flow, mainLayout, statueBar, submitBut, title);
    }
    // Only the first missing view is named, since the block exits at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
