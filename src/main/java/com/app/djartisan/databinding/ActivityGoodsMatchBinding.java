/*
 * Gives typed access to the views of the activity_goods_match layout. The inflate overloads
 * inflate it and pass its root to bind. bind looks up eight required children in a fixed order and
 * wraps the three included sub-layouts in their own binding objects. The private constructor then
 * receives these once every lookup succeeds. The first missing child ends binding with a
 * NullPointerException naming its field.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.soltatro.library.widget.view.JustifyTextView;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

/**
 * Fields are final and set only through the private constructor, which bind alone calls.
 */
public final class ActivityGoodsMatchBinding implements ViewBinding {
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final AutoRecyclerView autorvMatchGoods;

    /**
     * Typed as JustifyTextView, so bind fails with ClassCastException if a different view class
     * carries the goodsName ID.
     */
    @NonNull
    public final JustifyTextView goodsName;

    @NonNull
    public final RKAnimationImageView imgVir;

    /**
     * Included layout held as its own binding rather than as a raw View.
     */
    @NonNull
    public final LoadFailedViewNoRootidBinding loadFailedView;

    @NonNull
    public final LoadingViewNoRootidBinding loadingView;

    @NonNull
    public final MyScrollView okLayout;

    @NonNull
    public final TextView packingUnit;

    @NonNull
    public final TitleLayoutNoRootidBinding titleLayout;

    /**
     * Stores the arguments as received; bind has already null-checked each one.
     */
    private ActivityGoodsMatchBinding(@NonNull AutoLinearLayout rootView,
            @NonNull AutoRecyclerView autorvMatchGoods, @NonNull JustifyTextView goodsName,
            @NonNull RKAnimationImageView imgVir, @NonNull LoadFailedViewNoRootidBinding loadFailedView,
            @NonNull LoadingViewNoRootidBinding loadingView, @NonNull MyScrollView okLayout,
            @NonNull TextView packingUnit, @NonNull TitleLayoutNoRootidBinding titleLayout) {
        this.rootView = rootView;
        this.autorvMatchGoods = autorvMatchGoods;
        this.goodsName = goodsName;
        this.imgVir = imgVir;
        this.loadFailedView = loadFailedView;
        this.loadingView = loadingView;
        this.okLayout = okLayout;
        this.packingUnit = packingUnit;
        this.titleLayout = titleLayout;
    }

    /**
     * Returns the root that bind cast to AutoLinearLayout, typed so callers need no cast.
     */
    @NonNull
    @Override
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root detached.
     */
    @NonNull
    public static ActivityGoodsMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ActivityGoodsMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this call returns the layout's root; any parent only supplies
        // layout parameters at this point.
        View root = inflater.inflate(R.layout.activity_goods_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after the optional attach means the returned object wraps the view now held by
        // parent.
        return bind(root);
    }

    /**
     * The order of lookups decides which missing view gets reported.
     */
    @NonNull
    public static ActivityGoodsMatchBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first view that is missing, reported in the exception
        String missingName;
        // The labeled block lets each failed check jump past the constructor to the throw.
        missingId: {
            // id and missingName are set before each lookup so they still name the absent view on
            // break; e.g. with autorv_match_goods, goodsName and img_vir present but
            // load_failed_view absent, the message ends in "loadFailedView".
            id = R.id.autorv_match_goods;
            missingName = "autorvMatchGoods";
            AutoRecyclerView autorvMatchGoods = rootView.findViewById(id);
            if (autorvMatchGoods == null) {
                break missingId;
            }

            id = R.id.goodsName;
            missingName = "goodsName";
            JustifyTextView goodsName = rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.img_vir;
            missingName = "imgVir";
            RKAnimationImageView imgVir = rootView.findViewById(id);
            if (imgVir == null) {
                break missingId;
            }

            id = R.id.load_failed_view;
            missingName = "loadFailedView";
            View loadFailedView = rootView.findViewById(id);
            if (loadFailedView == null) {
                break missingId;
            }
            // Wrapped only after its null check, so the nested bind always gets a real view.
            LoadFailedViewNoRootidBinding binding_loadFailedView = LoadFailedViewNoRootidBinding.bind(loadFailedView);

            id = R.id.loading_view;
            missingName = "loadingView";
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            LoadingViewNoRootidBinding binding_loadingView = LoadingViewNoRootidBinding.bind(loadingView);

            id = R.id.ok_layout;
            missingName = "okLayout";
            MyScrollView okLayout = rootView.findViewById(id);
            if (okLayout == null) {
                break missingId;
            }

            id = R.id.packing_unit;
            missingName = "packingUnit";
            TextView packingUnit = rootView.findViewById(id);
            if (packingUnit == null) {
                break missingId;
            }

            id = R.id.title_layout;
            missingName = "titleLayout";
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

            // The root cast comes last, so a root of another class throws ClassCastException only
            // after all children were found.
            return new ActivityGoodsMatchBinding((AutoLinearLayout) rootView, autorvMatchGoods,
                    goodsName, imgVir, binding_loadFailedView, binding_loadingView, okLayout,
                    packingUnit, binding_titleLayout);
        }
        // missingName holds the field name recorded just before the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
