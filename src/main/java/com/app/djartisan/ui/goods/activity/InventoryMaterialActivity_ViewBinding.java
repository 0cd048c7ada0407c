/*
 * Connects InventoryMaterialActivity's view fields and its click handler to a view tree. The
 * constructor looks up each id under the root, casts the view to the field's type and stores it.
 * Seven of the views also get a DebouncingOnClickListener that forwards to onViewClicked, and
 * those views are kept in fields so that unbind can detach them. unbind releases the activity,
 * every view field and every listener, and may run only once.
 */
package com.app.djartisan.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class InventoryMaterialActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null here marks the bindings as
     * cleared.
     */
    private InventoryMaterialActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View viewBack;
    private View viewMenu01;
    private View viewMenuText;
    private View viewGouwuche;
    private View viewSelectedLayout;
    private View viewDelete;
    private View viewBut;

    /**
     * Uses the window's decor view as the root, so the content view must already be set or the
     * required lookups fail.
     */
    @UiThread
    public InventoryMaterialActivity_ViewBinding(InventoryMaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryMaterialActivity_ViewBinding(final InventoryMaterialActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the tree, and the quoted field and method
        // text appears in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // castView checks the type and fails with the same description if the view is not an
        // ImageView.
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself,
        // then forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in a single call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        viewMenu01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
        viewMenuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View; the activity passes it to BadgeManager in onResume.
        target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ClearWriteEditText.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mSelectedDataList = Utils.findRequiredViewAsType(source, R.id.selected_data_list, "field 'mSelectedDataList'", AutoRecyclerView.class);
        // The cart panel's own background is clickable, and clicking it closes the panel in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.selected_layout, "field 'mSelectedLayout' and method 'onViewClicked'");
        target.mSelectedLayout = Utils.castView(view, R.id.selected_layout, "field 'mSelectedLayout'", AutoLinearLayout.class);
        viewSelectedLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGouwucheRed = Utils.findRequiredViewAsType(source, R.id.gouwucheRed, "field 'mGouwucheRed'", RKAnimationButton.class);
        target.mGouwucheBgImage = Utils.findRequiredViewAsType(source, R.id.gouwucheBgImage, "field 'mGouwucheBgImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gouwuche, "field 'mGouwuche' and method 'onViewClicked'");
        target.mGouwuche = Utils.castView(view, R.id.gouwuche, "field 'mGouwuche'", AutoFrameLayout.class);
        viewGouwuche = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mYiDong = Utils.findRequiredViewAsType(source, R.id.yiDong, "field 'mYiDong'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
        target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
        viewBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
        // The delete button has no field on the activity; only its listener is bound, and
        // viewDelete is the only reference used to unbind it.
        view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before clearing, so a second
        // call finds null and throws.
        InventoryMaterialActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields makes the activity drop its view references once unbound.
        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mMenuText = null;
        target.mRedImage = null;
        target.mSearch = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mDataList = null;
        target.mRefreshLayout = null;
        target.mSelectedDataList = null;
        target.mSelectedLayout = null;
        target.mGouwucheRed = null;
        target.mGouwucheBgImage = null;
        target.mGouwuche = null;
        target.mYiDong = null;
        target.mBut = null;
        target.mHint = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null at this point.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu01.setOnClickListener(null);
        viewMenu01 = null;
        viewMenuText.setOnClickListener(null);
        viewMenuText = null;
        viewSelectedLayout.setOnClickListener(null);
        viewSelectedLayout = null;
        viewGouwuche.setOnClickListener(null);
        viewGouwuche = null;
        viewBut.setOnClickListener(null);
        viewBut = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
