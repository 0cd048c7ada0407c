/*
 * Exposes the key and value TextViews and the line01 view of item_task_text as final fields on one
 * object. bind looks them up in declaration order, key, line01, value. The constructor only stores
 * what bind found, so no binding is ever built with an absent child.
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

/**
 * A view binding class for the layout {@code item_task_text.xml}.
 */
public final class ItemTaskTextBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final View line01;

  @NonNull
  public final TextView value;

  private ItemTaskTextBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView key,
      @NonNull View line01, @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.line01 = line01;
    this.value = value;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates the layout anew and returns a new, independent view tree and binding;
    // nothing is cached between calls.
    View root = inflater.inflate(R.layout.item_task_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTextBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "key";
      // The field name recorded just before each lookup ends up in the error; for example, a tree
      // that lacks R.id.value yields "Missing required view with ID: value".
      TextView key = rootView.findViewById(R.id.key);
      if (key == null) {
        break missingId;
      }

      missingId = "line01";
      View line01 = rootView.findViewById(R.id.line01);
      if (line01 == null) {
        break missingId;
      }

      missingId = "value";
      TextView value = rootView.findViewById(R.id.value);
      if (value == null) {
        break missingId;
      }

      return new ItemTaskTextBinding((AutoLinearLayout) rootView, key, line01, value);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
