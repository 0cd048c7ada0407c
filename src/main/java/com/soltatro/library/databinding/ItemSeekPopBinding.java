/*
 * Binds the single TextView of item_seek_pop, whose root is an AutoFrameLayout. Both inflate
 * overloads end in bind, which is also the entry point for a tree built elsewhere.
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
import com.zhy.autolayout.AutoFrameLayout;

/**
 * A view binding class for the layout {@code item_seek_pop.xml}.
 */
public final class ItemSeekPopBinding implements ViewBinding {
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final TextView popTv;

  private ItemSeekPopBinding(@NonNull AutoFrameLayout rootView, @NonNull TextView popTv) {
    this.rootView = rootView;
    this.popTv = popTv;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeekPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller has to add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeekPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seek_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeekPopBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Even with one lookup the labeled block keeps the same shape: missingId is set before the
    // search, so the throw after the block names "popTv".
    missingId: {
      missingId = "popTv";
      TextView popTv = rootView.findViewById(R.id.pop_tv);
      if (popTv == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be an AutoFrameLayout; any other root type fails
      // here after popTv was already found.
      return new ItemSeekPopBinding((AutoFrameLayout) rootView, popTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
