/*
 * Shows a drop-down popup below an anchor view with one tag button per item, so the user picks
 * exactly one. The subclass draws each tag through bindButton with the item's index. Tapping a tag
 * reports the item and its index through onTagClick and then closes the popup. Tapping the
 * surrounding layout closes it without reporting anything. The constructor shows the popup itself,
 * so creating an instance displays it.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.soltatro.library.widget.view.BasePopup;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.AutoViewGroup;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;
import app.util.NavigationBarUtils;

import java.util.List;

public abstract class SingleSelectPopup<T> {

    private final BasePopup popup;

    protected SingleSelectPopup(@NonNull Activity context, @NonNull List<T> items, @NonNull View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        // visible height without the navigation bar; the popup fills the space below the anchor
        int popupHeight = RKWindowUtil.getScreenHeight(context) + RKWindowUtil.getStatusBarHeight(context)
                - NavigationBarUtils.getNavigationBarHeight((Context) context);

        popup = new BasePopup(context, R.layout.popup_radio, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight - location[1] - anchorView.getHeight()) {
            @Override
            protected void initViews() {

            }

            @Override
            protected void findViews() {
                View contentView = getContentView();
                View layout = contentView.findViewById(R.id.layout);
                layout.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) return;
                    // The popup field is read when the view is clicked, after the constructor has
                    // assigned it.
                    popup.getPopupWindow().dismiss();
                });
                RKFlowLayout rkFlowLayout = contentView.findViewById(R.id.add_layout);
                rkFlowLayout.removeAllViews();
                // Three tags fit in a row: the screen width minus the scaled 96-unit gap, divided
                // by three.
                int width = (RKWindowUtil.getScreenWidth(context) - AutoUtils.getPercentWidthSize(96)) / 3;
                int margin = AutoUtils.getPercentWidthSize(12);
                int height = AutoUtils.getPercentHeightSize(76);
                // This single params object is set on every tag view, so all tags have the same
                // size and margins.
                ViewGroup.MarginLayoutParams viewParams = new AutoViewGroup.LayoutParams(width, height);
                viewParams.setMargins(margin, margin, margin, margin);
                for (int i = 0; i < items.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_search_tag, null);
                    view.setLayoutParams(viewParams);
                    RKAnimationButton but = view.findViewById(R.id.but);
                    but.setLayoutParams(new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    but.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
                    but.getRKViewAnimationBase().setRroundCorner(2);
                    bindButton(but, items.get(i), i);
                    // A lambda can capture only an effectively final local, so the loop index is
                    // copied for each tag.
                    int finalI = i;
                    but.setOnClickListener(v -> {
                        if (!ClickUtil.isValidClick()) return;
                        // The listener runs before the dismiss, so onTagClick sees the popup still
                        // open.
                        onTagClick(items.get(finalI), finalI);
                        popup.getPopupWindow().dismiss();
                    });
                    rkFlowLayout.addView(view);
                }
            }
        };
        BasePopup.PopupPosition popupPosition = new BasePopup.PopupPosition(129);
        popupPosition.setVerticalPosition(256);
        popupPosition.setHorizontalPosition(128);
        popup.showAsDropDown(anchorView, popupPosition, 0, 0);
    }

    /**
     * Called at most once per tap, with the item and its position in items.
     */
    protected abstract void onTagClick(T t, int index);

    /**
     * Called once per item, in list order, while the tags are built.
     */
    protected abstract void bindButton(RKAnimationButton animationButton, T item, int position);

    public SingleSelectPopup<T> setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popup.setOnDismissListener(onDismissListener);
        return this;
    }
}
