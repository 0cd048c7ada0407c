/*
 * Binds an activity's layout views to its fields and its back button to its click handler, and
 * undoes both on unbind. The one-argument constructor searches the window's decor view and passes
 * it to the two-argument constructor. That constructor looks up each id, checks the view's type,
 * assigns the activity's field, and keeps the back view so its listener can be removed later.
 * unbind may run only once; it clears every field it set on the activity and detaches the
 * listener.
 */
package com.app.djartisan.ui.billing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class BillOrderBuySituationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  private BillOrderBuySituationActivity target;

  /**
   * Kept here so unbind can still remove the click listener after it has nulled the activity's own
   * mBack field.
   */
  private View backView;

  @UiThread
  public BillOrderBuySituationActivity_ViewBinding(BillOrderBuySituationActivity target) {
    // Searches the whole window, so setContentView must have run before this constructor is
    // called, or the lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillOrderBuySituationActivity_ViewBinding(final BillOrderBuySituationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description names the field and the
    // method that need the view, so the error shows what is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards the clicked view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup below throws if the id is absent or the view is not of the given class, so a
    // layout that lacks any one of these ids cannot be bound.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mUserLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'mUserLayout'", RKAnimationLinearLayout.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TextView.class);
    target.mItemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'mItemPhone'", TextView.class);
    target.mItemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'mItemAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillOrderBuySituationActivity target = this.target;
    // The activity is read into a local and the field is cleared first, so a second call finds
    // null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mLoadingLayout = null;
    target.mLoadFailedLayout = null;
    target.mGifImageView = null;
    target.mAutoRecyclerView = null;
    target.mRefreshLayout = null;
    target.mOkLayout = null;
    target.mUserLayout = null;
    target.mItemName = null;
    target.mItemPhone = null;
    target.mItemAddress = null;

    // The anonymous listener captured the activity, so removing it stops the back view from
    // keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
