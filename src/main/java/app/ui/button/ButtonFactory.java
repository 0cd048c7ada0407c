package app.ui.button;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.utils.AutoUtils;

/** Outlined buttons and tags built in code; widths grow with the text, sizes scale by AutoUtils. */
public class ButtonFactory {
    public static RKAnimationButton createDefaultButton(Context context, String text) {
        return createRoundedButton(context, text, 25);
    }

    public static RKAnimationButton createRoundedButton(Context context, String text, int radius) {
        RKAnimationButton button = create(context, text, 24, 48, 50, 24);
        button.getRKViewAnimationBase().setRroundCorner(radius);
        button.getRKViewAnimationBase().setStrokeWidth(1);
        return button;
    }

    /** A small outlined tag in one colour; an empty colour keeps the default look. */
    public static RKAnimationButton createLabelButton(Context context, String text, String color) {
        RKAnimationButton button = create(context, text, 20, 16, 32, 8);
        button.getRKViewAnimationBase().setRroundCorner(4);
        button.getRKViewAnimationBase().setStrokeWidth(1);
        if (!TextUtils.isEmpty(color)) {
            button.setTextColor(Color.parseColor(color));
            button.getRKViewAnimationBase().setStrokeColor(Color.parseColor(color));
        }
        return button;
    }

    /** A small filled tag; empty colours keep the default look. */
    public static RKAnimationButton createColoredTag(Context context, String text, String textColor, String bgColor) {
        RKAnimationButton button = create(context, text, 20, 16, 32, 8);
        button.getRKViewAnimationBase().setRroundCorner(4);
        if (!TextUtils.isEmpty(textColor)) button.setTextColor(Color.parseColor(textColor));
        if (!TextUtils.isEmpty(bgColor)) button.setBackgroundColor(Color.parseColor(bgColor));
        return button;
    }

    private static RKAnimationButton create(Context context, String text, int textSize, int padding, int height, int margin) {
        RKAnimationButton button = new RKAnimationButton(context, null, android.R.attr.borderlessButtonStyle);
        int length = TextUtils.isEmpty(text) ? 0 : text.length();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                AutoUtils.getPercentWidthSize(textSize * length + padding), AutoUtils.getPercentHeightSize(height));
        params.leftMargin = AutoUtils.getPercentWidthSize(margin);
        params.topMargin = AutoUtils.getPercentWidthSize(margin);
        button.setLayoutParams(params);
        button.setPadding(0, 0, 0, 0);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(textSize));
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText(text);
        return button;
    }
}
