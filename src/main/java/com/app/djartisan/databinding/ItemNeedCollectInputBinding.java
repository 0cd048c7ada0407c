/*
 * Keeps direct references to the views of the item_need_collect_input layout, so callers can read
 * and set them without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up eight child views by id in a fixed order and creates the binding
 * only when every lookup succeeds; otherwise it throws and names the first field whose view was
 * not found. All fields are final and set once in the private constructor, so a binding refers to
 * the same views for its whole life.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemNeedCollectInputBinding implements ViewBinding {

    /**
     * This is the layout's top-level view, returned by getRoot; its type is AutoLinearLayout
     * because bind casts the passed root to that class.
     */
    @NonNull
    private final AutoLinearLayout rootView;

        @NonNull
    public final RKAnimationButton butTagMust;
        @NonNull
    public final EditText etInputValue;
        @NonNull
    public final ImageView imgExplain;
    //出入输入框 根布局
        @NonNull
    public final AutoRelativeLayout layoutInput;
        @NonNull
    public final AutoLinearLayout rootInput;
    //输入错误 提示， 或者必填 提醒。。。
        @NonNull
    public final TextView tvErrorOrWarn;
    //项目的名称
        @NonNull
    public final TextView tvNameSubject;
    //项目单位 值
        @NonNull
    public final TextView tvUnit;

    /**
     * Only stores the views handed over by bind; it does no checks of its own and relies on bind
     * having rejected any null lookup.
     */
    private ItemNeedCollectInputBinding(@NonNull AutoLinearLayout rootView, @NonNull RKAnimationButton butTagMust, @NonNull EditText etInputValue, @NonNull ImageView imgExplain, @NonNull AutoRelativeLayout layoutInput, @NonNull AutoLinearLayout rootInput, @NonNull TextView tvErrorOrWarn, @NonNull TextView tvNameSubject, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.butTagMust = butTagMust;
        this.etInputValue = etInputValue;
        this.imgExplain = imgExplain;
        this.layoutInput = layoutInput;
        this.rootInput = rootInput;
        this.tvErrorOrWarn = tvErrorOrWarn;
        this.tvNameSubject = tvNameSubject;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNeedCollectInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNeedCollectInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent, while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.item_need_collect_input, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNeedCollectInputBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // The labeled block lets any failed lookup jump straight to the throw. missing is
        // reassigned before each lookup, so if but_tag_must is found but et_input_value is not,
        // the message ends with etInputValue.
        missingId: {
            missing = "butTagMust";
            RKAnimationButton butTagMust = rootView.findViewById(R.id.but_tag_must);
            if (butTagMust == null) {
                break missingId;
            }

            missing = "etInputValue";
            EditText etInputValue = rootView.findViewById(R.id.et_input_value);
            if (etInputValue == null) {
                break missingId;
            }

            missing = "imgExplain";
            ImageView imgExplain = rootView.findViewById(R.id.img_explain);
            if (imgExplain == null) {
                break missingId;
            }

            missing = "layoutInput";
            AutoRelativeLayout layoutInput = rootView.findViewById(R.id.layout_input);
            if (layoutInput == null) {
                break missingId;
            }

            missing = "rootInput";
            AutoLinearLayout rootInput = rootView.findViewById(R.id.root_input);
            if (rootInput == null) {
                break missingId;
            }

            missing = "tvErrorOrWarn";
            TextView tvErrorOrWarn = rootView.findViewById(R.id.tv_error_or_warn);
            if (tvErrorOrWarn == null) {
                break missingId;
            }

            missing = "tvNameSubject";
            TextView tvNameSubject = rootView.findViewById(R.id.tv_name_subject);
            if (tvNameSubject == null) {
                break missingId;
            }

            missing = "tvUnit";
            TextView tvUnit = rootView.findViewById(R.id.tv_unit);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the cast throws
            // ClassCastException if the passed root is not an AutoLinearLayout.
            return new ItemNeedCollectInputBinding((AutoLinearLayout) rootView, butTagMust, etInputValue,
                    imgExplain, layoutInput, rootInput, tvErrorOrWarn, tvNameSubject, tvUnit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
