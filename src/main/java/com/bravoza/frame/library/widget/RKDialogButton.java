/*
 * Wraps one inflated dialog button layout, an image plus a text, and collects its settings through
 * chained setters that each return the same instance. Text and image go straight to the views,
 * while height, margins, tag and the two listeners are only stored and read back through getters.
 * A profile, if set, is applied to the background, the text and the animation base only inside
 * getView, so setProfile must be called before getView for it to show.
 */
package com.bravoza.frame.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.bravoza.frame.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;

/**
 * Description: 对话框 的按钮<br>
 */

public class RKDialogButton {

    /**
     * Root view inflated from rk_dialog_button; the image and text views are looked up inside it,
     * so the layout must contain item_image and item_text.
     */
    private final RKAnimationLinearLayout button;

    private final ImageView itemImage;

    private final TextView itemText;

    protected final Context context;

    /**
     * Defaults of 80 and 10 are never applied to the view here; code that lays the button out
     * reads them through the getters.
     */
    private int height = 80;

    private int margins = 10;

    private Object tag;

    private RKDialogListener.OnClickListener onClickListener;

    private RKDialogListener.OnLongClickListener onLongClickListener;

    private RKDialogProfile profile;

    @SuppressLint("InflateParams")
    public RKDialogButton(@NonNull Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's layout params from the XML, so whoever
        // adds this view to a container supplies its own.
        button = (RKAnimationLinearLayout) inflater.inflate(R.layout.rk_dialog_button, null);
        itemImage = button.findViewById(R.id.item_image);
        itemText = button.findViewById(R.id.item_text);
    }

    public int getHeight() {
        return height;
    }

    public ImageView getItemImage() {
        return itemImage;
    }

    public int getMargins() {
        return margins;
    }

    public RKDialogListener.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public RKDialogListener.OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public RKDialogProfile getProfile() {
        return profile;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The profile is applied again on every call to the same view instance, so a profile set after
     * an earlier getView takes effect on the next call; with no profile the layout's own styling
     * stays.
     */
    public View getView() {
        if (profile != null) {
            profile.setBackgroundProfile(context, button);
            profile.setTextProfile(context, itemText);
            profile.setRKViewProfile(context, button.getRKViewAnimationBase());
        }
        return button;
    }

    public RKDialogButton setGravity(int gravity) {
        button.setGravity(gravity);
        return this;
    }

    public RKDialogButton setHeight(int height) {
        this.height = height;
        return this;
    }

    public RKDialogButton setImageBitmap(Bitmap bitmap) {
        // Both image setters make the image visible, and nothing in this class hides it again.
        itemImage.setVisibility(View.VISIBLE);
        itemImage.setImageBitmap(bitmap);
        return this;
    }

    public RKDialogButton setImageResource(@DrawableRes int resId) {
        itemImage.setVisibility(View.VISIBLE);
        itemImage.setImageResource(resId);
        return this;
    }

    public RKDialogButton setMargins(int margins) {
        this.margins = margins;
        return this;
    }

    public RKDialogButton setOnClickListener(RKDialogListener.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public RKDialogButton setOnLongClickListener(RKDialogListener.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    public RKDialogButton setProfile(RKDialogProfile profile) {
        this.profile = profile;
        return this;
    }

    public RKDialogButton setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RKDialogButton setText(@StringRes int resId) {
        // An id of 0 leaves the current text unchanged, since passing 0 to getText would throw
        // Resources.NotFoundException.
        if (resId == 0) return this;
        setText(context.getText(resId));
        return this;
    }

    public RKDialogButton setText(@NonNull CharSequence text) {
        itemText.setText(text);
        return this;
    }
}
