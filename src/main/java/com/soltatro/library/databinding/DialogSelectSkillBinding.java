/*
 * Binds the skill selection dialog layout. inflate loads R.layout.dialog_select_skill and hands
 * the root to bind. bind finds the close icon, the skill list and the title text, and constructs
 * the binding only when all three exist.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogSelectSkillBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CommonRecyclerView skillType;

  @NonNull
  public final TextView titleName;

  private DialogSelectSkillBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView close,
      @NonNull CommonRecyclerView skillType, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.close = close;
    this.skillType = skillType;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the call returns the root, then attached by hand.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSkillBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingView = "skillType";
      // The binding only finds this list and sets nothing on it. Any adapter or layout manager
      // comes from the caller.
      CommonRecyclerView skillType = rootView.findViewById(R.id.skill_type);
      if (skillType == null) {
        break missingId;
      }

      missingView = "titleName";
      // This id is camel case, unlike the snake_case ids beside it, so the layout must declare
      // exactly titleName.
      TextView titleName = rootView.findViewById(R.id.titleName);
      if (titleName == null) {
        break missingId;
      }

      // The layout's top element must be an AutoLinearLayout, or this cast throws
      // ClassCastException after the lookups have passed.
      return new DialogSelectSkillBinding((AutoLinearLayout) rootView, close, skillType, titleName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
