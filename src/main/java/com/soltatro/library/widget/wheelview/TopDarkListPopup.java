/*
 * Shows a dark-styled list of items of type T in a BasePopup placed relative to an anchor view,
 * and opens it right away from the constructor. Subclasses fill each row's icon and name in
 * bindItem and react to taps in onItemClick. A row tap calls onItemClick and then closes the
 * popup. The pointed background is painted when the views are found, before the list gets its
 * adapter. The position argument picks one of five placement branches, some of which depend on
 * whether the anchor sits below half the screen height.
 */
package com.soltatro.library.widget.wheelview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.widget.view.BasePopup;
import com.soltatro.library.widget.view.SharpTopView;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

@SuppressLint("InflateParams")
public abstract class TopDarkListPopup<T> {

    /**
     * Created and shown in the constructor. The adapter's row taps use it to close the popup.
     */
    private final BasePopup popup;

    protected TopDarkListPopup(final Activity mContext, final List<T> items, View anchor, int position) {
        // Width is fixed at 260 scaled units. Height is 90 scaled units per item, so four items
        // give four times getPercentWidthSize(90) and an empty list gives zero.
        popup = new BasePopup(mContext, R.layout.pop_triangle_top_dark_windows,
                AutoUtils.getPercentWidthSize(260),  // 宽
                AutoUtils.getPercentWidthSize(90) * items.size()) {   // 高
            @Override
            protected void initViews() {
            }

            @Override
            protected void findViews() {
                View contentView = getContentView();
                SharpTopView background = contentView.findViewById(R.id.sharp_top_view);
                ListView listView = contentView.findViewById(R.id.lv_popview_show);
                // The SharpTopView colour is set before the adapter is attached. The adapter uses
                // the popup's context field, which getView casts to Activity.
                background.setPaintColor("");
                listView.setAdapter(new MenuAdapter(items, context));
            }
        };

        // Only the anchor's vertical position in its window is kept. Comparing it with half the
        // screen height picks the sign of the vertical offset and the horizontal position value.
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int y = location[1];
        int halfScreenHeight = RKWindowUtil.getScreenHeight(mContext) / 2;
        BasePopup.PopupPosition popupPosition = new BasePopup.PopupPosition(129);
        // Positions 0 and 3 use no offsets and fixed position values, and differ only in the
        // horizontal value.
        if (position == 0) {
            popupPosition.setVerticalPosition(256);
            popupPosition.setHorizontalPosition(128);
            popup.showAsDropDown(anchor, popupPosition, 0, 0);
        } else if (position == 1) {
            // Position 1 moves left by a third of the anchor width and vertically by half its
            // height. For example, a 300 x 90 anchor gives offsets -100 and 45 in the lower half,
            // and -100 and -45 in the upper half.
            popupPosition.setVerticalPosition(64);
            popupPosition.setHorizontalPosition(y > halfScreenHeight ? 32 : 128);
            popup.showAsDropDown(anchor, popupPosition,
                    -anchor.getWidth() / 3,
                    (y > halfScreenHeight ? anchor.getHeight() : -anchor.getHeight()) / 2);

        } else if (position == 2) {
            // Same as position 1, except that the third-width offset goes to the right.
            popupPosition.setVerticalPosition(16);
            popupPosition.setHorizontalPosition(y > halfScreenHeight ? 32 : 128);
            popup.showAsDropDown(anchor, popupPosition,
                    anchor.getWidth() / 3,
                    (y > halfScreenHeight ? anchor.getHeight() : -anchor.getHeight()) / 2);
        } else if (position == 3) {
            popupPosition.setVerticalPosition(256);
            popupPosition.setHorizontalPosition(32);
            popup.showAsDropDown(anchor, popupPosition, 0, 0);
        } else {
            // Any other position value keeps x at 0 and uses the same half-height rule. Integer
            // division truncates, so a 91-pixel anchor gives 45 or -45.
            popupPosition.setVerticalPosition(256);
            popupPosition.setHorizontalPosition(y > halfScreenHeight ? 32 : 128);
            popup.showAsDropDown(anchor, popupPosition,
                    0,
                    y > halfScreenHeight ? anchor.getHeight() / 2 : -anchor.getHeight() / 2);
        }
    }

    protected abstract void onItemClick(T item, int position);

    protected abstract void bindItem(T item, ImageView iconView, TextView nameView);

    /**
     * Backs the ListView with the given items, and uses each row's position as its id.
     */
    private class MenuAdapter extends BaseAdapter {

        List<T> items;
        Context context;

        MenuAdapter(List<T> items, Context context) {
            this.items = items;
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A dark row is inflated only when no recycled view is offered. Its ViewHolder is kept
            // in the tag, so reuse skips the view lookups.
            if (convertView == null) {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_menu_dark_window, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final T item = items.get(position);
            // bindItem runs on every call, recycled or not, so it must set both views fully or old
            // content stays visible.
            bindItem(item, viewHolder.iconView, viewHolder.nameView);
            // The listener is replaced on each bind so it reports this row's item and position. It
            // closes the popup after the subclass callback returns.
            viewHolder.rootView.setOnClickListener(v -> {
                onItemClick(item, position);
                popup.getPopupWindow().dismiss();
            });
            return convertView;
        }

        private class ViewHolder {

            View rootView;
            ImageView iconView;
            TextView nameView;

            ViewHolder(View rootView) {
                // rootView holds the child with id layout inside the row passed in, not the row
                // itself. That child is what receives the taps.
                this.rootView = rootView.findViewById(R.id.layout);
                iconView = (ImageView) rootView.findViewById(R.id.image);
                nameView = (TextView) rootView.findViewById(R.id.name);
            }
        }
    }
}
