/*
 * Binds the item_subject_explain layout, holding its root, an image, an RKAnimationLinearLayout
 * container and two text views. inflate builds the view tree and passes it to bind, which resolves
 * the four child ids in a fixed order. bind creates the binding only when every id is found;
 * otherwise it throws, naming the first field whose view is missing. The fields are final, so one
 * binding always points at the same views.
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

/**
 *
 * 提交信息的 注解
 */
public final class ItemSubjectExplainBinding implements ViewBinding {

    /**
     * The root view returned by getRoot; its AutoLinearLayout type matches the cast made in bind.
     */
    @NonNull
    private final AutoLinearLayout rootView;

    @NonNull
    public final ImageView imgShow;

    @NonNull
    public final RKAnimationLinearLayout layoutItemRoot;

    //内容值
    @NonNull
    public final TextView tvContent;

    //标题名字
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes only views it has checked for null.
     */
    private ItemSubjectExplainBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView imgShow, @NonNull RKAnimationLinearLayout layoutItemRoot, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgShow = imgShow;
        this.layoutItemRoot = layoutItemRoot;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubjectExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubjectExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root is added only by the addView call below, and only
        // when attachToParent is true and parent is non-null.
        View root = inflater.inflate(R.layout.item_subject_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubjectExplainBinding bind(@NonNull View rootView) {
        // field name of the first required view that is not found
        String missing;
        // The order is imgShow, layoutItemRoot, tvContent, tvTitle; if img_show is found but
        // layout_item_root is not, the exception names layoutItemRoot and the two text views are
        // never looked up.
        missingId: {
            missing = "imgShow";
            ImageView imgShow = rootView.findViewById(R.id.img_show);
            if (imgShow == null) {
                break missingId;
            }

            missing = "layoutItemRoot";
            RKAnimationLinearLayout layoutItemRoot = rootView.findViewById(R.id.layout_item_root);
            if (layoutItemRoot == null) {
                break missingId;
            }

            missing = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missing = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the cast fails with
            // ClassCastException if the root is not an AutoLinearLayout.
            return new ItemSubjectExplainBinding((AutoLinearLayout) rootView, imgShow, layoutItemRoot,
                    tvContent, tvTitle);
        }
        // The message carries the field name in missing, not the numeric id, which points straight
        // to the view absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
