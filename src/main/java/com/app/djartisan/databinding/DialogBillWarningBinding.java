/*
 * Binds the dialog_bill_warning layout: an AutoLinearLayout root with a close image, two text
 * views and a banner container, each found by id and kept in a final field. inflate delegates to
 * bind, which returns a populated holder only when every view is present and otherwise throws,
 * naming the first one not found.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogBillWarningBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView modifyNum;

  /**
   * findViewById's generic result is cast to RKAnimationLinearLayout on assignment, so if the view
   * with this id has another type, bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RKAnimationLinearLayout rootSubsidyBanner;

  @NonNull
  public final TextView toSend;

  private DialogBillWarningBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView modifyNum, @NonNull RKAnimationLinearLayout rootSubsidyBanner,
      @NonNull TextView toSend) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.modifyNum = modifyNum;
    this.rootSubsidyBanner = rootSubsidyBanner;
    this.toSend = toSend;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked. That needs a non-null
    // parent, and bind always receives the root itself.
    View root = inflater.inflate(R.layout.dialog_bill_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillWarningBinding bind(@NonNull View rootView) {
    String missing;
    // Each name is set before its lookup so that a break reports it. A layout missing only to_send
    // passes three checks and breaks with missing equal to "toSend".
    missingId: {
      missing = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missing = "modifyNum";
      TextView modifyNum = rootView.findViewById(R.id.modify_num);
      if (modifyNum == null) {
        break missingId;
      }

      missing = "rootSubsidyBanner";
      RKAnimationLinearLayout rootSubsidyBanner = rootView.findViewById(R.id.root_subsidy_banner);
      if (rootSubsidyBanner == null) {
        break missingId;
      }

      missing = "toSend";
      TextView toSend = rootView.findViewById(R.id.to_send);
      if (toSend == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed. The cast requires an AutoLinearLayout root.
      return new DialogBillWarningBinding((AutoLinearLayout) rootView, imgClose, modifyNum,
          rootSubsidyBanner, toSend);
    }
    // Names the field, not the resource id, for example "modifyNum" for modify_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
