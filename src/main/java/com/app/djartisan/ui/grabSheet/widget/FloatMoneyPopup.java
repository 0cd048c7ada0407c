/*
 * Shows a bottom sheet with a floating amount and its rule text as soon as the object is
 * constructed. The popup spans the full width and half the screen height and is placed with bottom
 * gravity relative to the passed view. Its close image dismisses the underlying popup window.
 */
package com.app.djartisan.ui.grabSheet.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.BasePopup;
import com.bravoza.frame.library.utils.RKWindowUtil;

import app.util.PriceSpans;

public class FloatMoneyPopup {

    private  final BasePopup popup;

    ImageView closeButton;

    public FloatMoneyPopup(Activity activity, Long money, String rule, View vvv) {

        int screenHeight = RKWindowUtil.getScreenHeight(activity);
        // Integer half of the screen height, so a 1920 px screen gives a 960 px tall popup.
        int popHeigth= screenHeight/2;

        popup = new BasePopup(activity, R.layout.popup_floatmoney, ViewGroup.LayoutParams.MATCH_PARENT, popHeigth) {

            @Override
            protected void findViews() {

                View contentView = getContentView();
                closeButton = contentView.findViewById(R.id.img_close);
                TextView mFloat =contentView.findViewById(R.id.float_money);
                TextView tvRule =contentView.findViewById(R.id.tv_float_rule);
                closeButton.setOnClickListener(v -> {
                    popup.getPopupWindow().dismiss();
                });

                // The amount is formatted by PriceSpans.formatPlainPrice after the fixed label,
                // and the rule text is shown unchanged.
                mFloat.setText("浮动 "+PriceSpans.formatPlainPrice(money) );
                tvRule.setText(rule);
            }

            @Override
            protected void initViews() {

            }
        };


        popup.showAtLocation(vvv, Gravity.BOTTOM, 0,0);
    }


    public void dismiss() {

    }
}
