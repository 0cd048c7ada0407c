/*
 * Holds the thirteen child views of the dialog_house_keeper_select_service layout, plus its root,
 * as typed fields. Both inflate overloads build the tree from
 * R.layout.dialog_house_keeper_select_service and hand its root to bind. bind looks up each child
 * by ID in alphabetical order of field name and stops at the first one missing. Otherwise it casts
 * the root to AutoLinearLayout and passes everything to the private constructor. Resource IDs are
 * snake_case and fields camelCase, so set_day_tv becomes setDayTv.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class DialogHouseKeeperSelectServiceBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. It is distinct from okLayout, designOpenLayout and
   * toOpenLayout, which share its type but are children found by ID.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final RKAnimationLinearLayout setDay;

  @NonNull
  public final RKAnimationLinearLayout setTime;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final AutoRecyclerView designList;

  @NonNull
  public final RKAnimationButton needNot;

  @NonNull
  public final TextView setTimeTv;

  @NonNull
  public final AutoFrameLayout titleLayout;

  @NonNull
  public final AutoLinearLayout designOpenLayout;

  @NonNull
  public final RKAnimationButton confirm;

  @NonNull
  public final TextView setDayTv;

  @NonNull
  public final RKAnimationButton need;

  @NonNull
  public final AutoLinearLayout toOpenLayout;

  /**
   * Several parameters share a type: three AutoLinearLayout children, two RKAnimationLinearLayout,
   * two RKAnimationButton and two TextView. Swapping two of them still compiles but wires the
   * wrong view to a field, so the call in bind must keep this exact order.
   */
  private DialogHouseKeeperSelectServiceBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout okLayout, @NonNull RKAnimationLinearLayout setDay,
      @NonNull RKAnimationLinearLayout setTime, @NonNull ImageView hint,
      @NonNull AutoRecyclerView designList, @NonNull RKAnimationButton needNot,
      @NonNull TextView setTimeTv, @NonNull AutoFrameLayout titleLayout,
      @NonNull AutoLinearLayout designOpenLayout, @NonNull RKAnimationButton confirm,
      @NonNull TextView setDayTv, @NonNull RKAnimationButton need,
      @NonNull AutoLinearLayout toOpenLayout) {
    this.rootView = rootView;
    this.okLayout = okLayout;
    this.setDay = setDay;
    this.setTime = setTime;
    this.hint = hint;
    this.designList = designList;
    this.needNot = needNot;
    this.setTimeTv = setTimeTv;
    this.titleLayout = titleLayout;
    this.designOpenLayout = designOpenLayout;
    this.confirm = confirm;
    this.setDayTv = setDayTv;
    this.need = need;
    this.toOpenLayout = toOpenLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseKeeperSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseKeeperSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent's
    // type without adding the view. addView below does the attaching, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_house_keeper_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseKeeperSelectServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    // Each break skips the constructor call and lands on the throw below. At that point missingId
    // still holds the name set just before the failed lookup.
    missingId: {
      missingId = "confirm";
      RKAnimationButton confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "designList";
      AutoRecyclerView designList = rootView.findViewById(R.id.design_list);
      if (designList == null) {
        break missingId;
      }

      missingId = "designOpenLayout";
      AutoLinearLayout designOpenLayout = rootView.findViewById(R.id.design_open_layout);
      if (designOpenLayout == null) {
        break missingId;
      }

      missingId = "hint";
      ImageView hint = rootView.findViewById(R.id.hint);
      if (hint == null) {
        break missingId;
      }

      missingId = "need";
      RKAnimationButton need = rootView.findViewById(R.id.need);
      if (need == null) {
        break missingId;
      }

      // Example: if need_not and ok_layout are both absent but need exists, the exception names
      // needNot, the first missing view in lookup order.
      missingId = "needNot";
      RKAnimationButton needNot = rootView.findViewById(R.id.need_not);
      if (needNot == null) {
        break missingId;
      }

      missingId = "okLayout";
      AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "setDay";
      RKAnimationLinearLayout setDay = rootView.findViewById(R.id.set_day);
      if (setDay == null) {
        break missingId;
      }

      missingId = "setDayTv";
      TextView setDayTv = rootView.findViewById(R.id.set_day_tv);
      if (setDayTv == null) {
        break missingId;
      }

      missingId = "setTime";
      RKAnimationLinearLayout setTime = rootView.findViewById(R.id.set_time);
      if (setTime == null) {
        break missingId;
      }

      missingId = "setTimeTv";
      TextView setTimeTv = rootView.findViewById(R.id.set_time_tv);
      if (setTimeTv == null) {
        break missingId;
      }

      missingId = "titleLayout";
      AutoFrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingId = "toOpenLayout";
      AutoLinearLayout toOpenLayout = rootView.findViewById(R.id.to_open_layout);
      if (toOpenLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast is the last check and
      // throws ClassCastException for any other root type.
      return new DialogHouseKeeperSelectServiceBinding((AutoLinearLayout) rootView, okLayout,
          setDay, setTime, hint, designList, needNot, setTimeTv, titleLayout, designOpenLayout,
          confirm, setDayTv, need, toOpenLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
