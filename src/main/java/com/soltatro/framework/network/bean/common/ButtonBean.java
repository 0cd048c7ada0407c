/*
 * Holds a button's code and label and is Parcelable, so it can pass between Android components. It
 * can also build an outlined, rounded RKAnimationButton whose width follows the label length. The
 * only constructor shown takes a Parcel, so the instances shown here come back through CREATOR.
 */
package com.soltatro.framework.network.bean.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class ButtonBean implements Parcelable {

    private String buttonCode;

    private String buttonName;

    /**
     * Width is 24 design units per label character plus 48, passed through
     * AutoUtils.getPercentHeightSize. For a two-character label that is 24*2+48 = 96, and a null
     * or empty label gives 48. Height is 50 units, and the margins and text size scale by screen
     * width.
     */
    public RKAnimationButton createButton(Context context) {
        RKAnimationButton button = new RKAnimationButton(context, null, android.R.attr.borderlessButtonStyle);
        LinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(
                AutoUtils.getPercentHeightSize(24 * (TextUtils.isEmpty(buttonName) ? 0 : buttonName.length()) + 48),
                AutoUtils.getPercentHeightSize(50));
        params.leftMargin = AutoUtils.getPercentWidthSize(24);
        params.topMargin = AutoUtils.getPercentWidthSize(24);
        button.setLayoutParams(params);
        // Padding is cleared so the computed width alone decides how much room the text gets.
        button.setPadding(0, 0, 0, 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(24));
        // The fill is fully transparent, so only the grey stroke outlines the button.
        button.setBackgroundColor(Color.parseColor("#00000000"));
        button.getRKViewAnimationBase().setRroundCorner(25);
        button.getRKViewAnimationBase().setStrokeWidth(1);
        button.setTextColor(Color.parseColor("#666666"));
        button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#E0E0E0"));
        button.setText(buttonName);
        button.setMinWidth(AutoUtils.getPercentWidthSize(12));
        return button;
    }

    public String getButtonCode() {
        return buttonCode;
    }

    public void setButtonCode(String buttonCode) {
        this.buttonCode = buttonCode;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * alone would swap code and name.
     */
    protected ButtonBean(Parcel in) {
        buttonCode = in.readString();
        buttonName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buttonCode);
        dest.writeString(buttonName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<ButtonBean> CREATOR = new Creator<ButtonBean>() {
        @Override
        public ButtonBean createFromParcel(Parcel in) {
            return new ButtonBean(in);
        }

        @Override
        public ButtonBean[] newArray(int size) {
            return new ButtonBean[size];
        }
    };
}
