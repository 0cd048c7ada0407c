/*
 * Shows a drop-down popup below an anchor view with one tag button per item. Tapping a tag adds it
 * to the selection or removes it. Subclasses decide how each button looks through bindButton and
 * receive the result through onSelectionChanged. The selection list is mutated in place by tag
 * taps. The left button replaces it with a new empty list and redraws the tags, and the right
 * button passes it to onSelectionChanged and closes the popup. Tapping the surrounding layout
 * closes the popup without reporting anything. The constructor itself shows the popup, so creating
 * an instance displays it right away.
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
import app.util.CollectionUtils;
import app.util.NavigationBarUtils;

import java.util.List;

public abstract class MultiSelectPopup<T> {

    private final BasePopup popup;
    /**
     * This is the same list object as initialSelection when one is given. Tag taps add to it and
     * remove from it, so the list must be mutable, and the caller's list changes as well.
     */
    private List<T> selectedItems;

    protected MultiSelectPopup(@NonNull Activity context, @NonNull List<T> items, @NonNull View anchorView, List<T> initialSelection) {
        this.selectedItems = null == initialSelection ? CollectionUtils.newEmptyList() : initialSelection;
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // visible height without the navigation bar; the popup fills the space below the anchor
        int popupHeight = RKWindowUtil.getScreenHeight(context) + RKWindowUtil.getStatusBarHeight(context)
                - NavigationBarUtils.getNavigationBarHeight((Context) context);
        // The height is the visible height minus the anchor's bottom edge. For example, 1920 + 60
        // - 120 = 1860; with the anchor at y = 300 and 100 tall, the popup is 1460 tall.
        popup = new BasePopup(context, R.layout.popup_checbox, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight - location[1] - anchorView.getHeight()) {
            @Override
            protected void initViews() {

            }

            @Override
            protected void findViews() {
                View contentView = getContentView();
                View layout = contentView.findViewById(R.id.layout);
                View butLeft = contentView.findViewById(R.id.but_left);
                View butRight = contentView.findViewById(R.id.but_right);
                RKFlowLayout rkFlowLayout = contentView.findViewById(R.id.add_layout);

                layout.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) return;
                    // popup is read when the view is clicked, which is after the constructor has
                    // assigned it.
                    popup.getPopupWindow().dismiss();
                });

                butLeft.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) return;
                    // Replaces the selection instead of clearing it, so the list passed in by the
                    // caller is left as it was. Nothing is reported until the right button is
                    // pressed.
                    selectedItems = CollectionUtils.newEmptyList();
                    renderTags(rkFlowLayout);
                });

                butRight.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) return;
                    // Passes the working list itself, not a copy.
                    onSelectionChanged(selectedItems);
                    popup.getPopupWindow().dismiss();
                });
                renderTags(rkFlowLayout);
            }

            private void renderTags(RKFlowLayout rkFlowLayout) {
                // Removing the old tags first keeps repeated renders, such as after a reset, from
                // adding the tags twice.
                rkFlowLayout.removeAllViews();
                // Three tags per row. The scaled 96-unit gap is taken from the screen width and
                // the remainder is divided by three. For example, with a 1080 width and a gap that
                // scales to 96, each tag is 328 wide.
                int width = (RKWindowUtil.getScreenWidth(context) - AutoUtils.getPercentWidthSize(96)) / 3;
                int margin = AutoUtils.getPercentWidthSize(12);
                int height = AutoUtils.getPercentHeightSize(76);
                // One params object is shared by every tag view, so all tags get the same size and
                // margins.
                ViewGroup.MarginLayoutParams viewParams = new AutoViewGroup.LayoutParams(width, height);
                viewParams.setMargins(margin, margin, margin, margin);
                for (int i = 0; i < items.size(); i++) {
                    T data = items.get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.item_search_tag, null);
                    view.setLayoutParams(viewParams);
                    RKAnimationButton but = view.findViewById(R.id.but);
                    but.setLayoutParams(new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    but.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(28));
                    but.getRKViewAnimationBase().setRroundCorner(6);
                    // Called once when the tag is created and again after each toggle, so the
                    // button always shows whether its item is in the current selection.
                    bindButton(but, data, selectedItems);

                    but.setOnClickListener(v -> {
                        if (!ClickUtil.isValidClick()) return;
                        // contains and remove use the item's equals, so two equal items count as
                        // the same selection.
                        if (selectedItems.contains(data)) {
                            selectedItems.remove(data);
                        } else {
                            selectedItems.add(data);
                        }
                        bindButton(but, data, selectedItems);
                    });

                    rkFlowLayout.addView(view);

                }
            }
        };
        BasePopup.PopupPosition popupPosition = new BasePopup.PopupPosition(128);
        popupPosition.setVerticalPosition(256);
        popupPosition.setHorizontalPosition(128);
        popup.showAsDropDown(anchorView, popupPosition, 0, 0);
    }

    /**
     * Receives the working selection when the right button is pressed. The list may be empty.
     */
    protected abstract void onSelectionChanged(List<T> results);

    /**
     * Styles one tag from whether the item is in selectedItems. It is called again after every
     * toggle of that tag.
     */
    protected abstract void bindButton(RKAnimationButton animationButton, T item, List<T> selectedItems);

    public MultiSelectPopup<T> setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popup.setOnDismissListener(onDismissListener);
        return this;
    }
}
