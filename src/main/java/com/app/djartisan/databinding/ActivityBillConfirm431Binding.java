/*
 * Binds the activity_bill_confirm_431 layout to typed fields so callers can use its views without
 * id lookups. inflate builds the layout and passes the root to bind. bind looks up eleven ids in a
 * fixed order and wraps the load_fail, loading and title_layout subtrees in their own binding
 * types. The instance is built only when all eleven are present; otherwise binding stops at the
 * first gap with a NullPointerException naming that field.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityBillConfirm431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView autoRecyclerView;

  @NonNull
  public final AppCompatEditText billName;

  @NonNull
  public final TextView billTotalPrice;

  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final TextView modifyName;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final TextView sendBill01;

  @NonNull
  public final RKAnimationButton sendBill02;

  @NonNull
  public final RKAnimationLinearLayout sendBillLayout01;

  /**
   * Binding of the included title_layout subtree; the title bar's children are reached through it,
   * not as fields here.
   */
  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private ActivityBillConfirm431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView autoRecyclerView, @NonNull AppCompatEditText billName,
      @NonNull TextView billTotalPrice, @NonNull LoadFailedViewNoRootidBinding loadFail,
      @NonNull LoadingViewNoRootidBinding loading, @NonNull TextView modifyName,
      @NonNull AutoLinearLayout okLayout, @NonNull TextView sendBill01,
      @NonNull RKAnimationButton sendBill02,
      @NonNull RKAnimationLinearLayout sendBillLayout01,
      @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
    this.billName = billName;
    this.billTotalPrice = billTotalPrice;
    this.loadFail = loadFail;
    this.loading = loading;
    this.modifyName = modifyName;
    this.okLayout = okLayout;
    this.sendBill01 = sendBill01;
    this.sendBill02 = sendBill02;
    this.sendBillLayout01 = sendBillLayout01;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same AutoLinearLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillConfirm431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillConfirm431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, which bind casts.
    // parent is still passed so the root receives matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_bill_confirm_431, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root view that is not an AutoLinearLayout gets past every lookup and then fails at the cast
   * in the return statement.
   */
  @NonNull
  public static ActivityBillConfirm431Binding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view is reported by name.
    String missingId;
    // A break jumps past the return to the throw after this block; falling through to the end
    // returns the binding.
    missingId: {
      missingId = "autoRecyclerView";
      AutoRecyclerView autoRecyclerView = rootView.findViewById(R.id.autoRecyclerView);
      if (autoRecyclerView == null) {
        break missingId;
      }

      missingId = "billName";
      // Worked case: if bill_name is absent, missingId is billName here, so the error ends with
      // billName rather than the resource name.
      AppCompatEditText billName = rootView.findViewById(R.id.bill_name);
      if (billName == null) {
        break missingId;
      }

      missingId = "billTotalPrice";
      TextView billTotalPrice = rootView.findViewById(R.id.bill_total_price);
      if (billTotalPrice == null) {
        break missingId;
      }

      missingId = "loadFail";
      // Read as a plain View so it can be wrapped. The null check runs first, so a missing include
      // is reported as loadFail.
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // Nested binding for the load-failure subtree; its children are reached through it.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Same wrapping as for loadFail, applied to the loading subtree.
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "modifyName";
      TextView modifyName = rootView.findViewById(R.id.modify_name);
      if (modifyName == null) {
        break missingId;
      }

      missingId = "okLayout";
      AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "sendBill01";
      TextView sendBill01 = rootView.findViewById(R.id.send_bill_01);
      if (sendBill01 == null) {
        break missingId;
      }

      missingId = "sendBill02";
      RKAnimationButton sendBill02 = rootView.findViewById(R.id.send_bill_02);
      if (sendBill02 == null) {
        break missingId;
      }

      missingId = "sendBillLayout01";
      RKAnimationLinearLayout sendBillLayout01 = rootView.findViewById(R.id.send_bill_layout_01);
      if (sendBillLayout01 == null) {
        break missingId;
      }

      missingId = "titleLayout";
      // Last lookup. It is wrapped only after its null check, like the other two included
      // subtrees.
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

      // Reached only when all eleven lookups succeeded.
      return new ActivityBillConfirm431Binding((AutoLinearLayout) rootView, autoRecyclerView,
          billName, billTotalPrice, binding_loadFail, binding_loading, modifyName, okLayout,
          sendBill01, sendBill02, sendBillLayout01, binding_titleLayout);
    }
    // Reports only the first missing view, because the block is left at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
