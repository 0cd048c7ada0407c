/*
 * Generic popup menu that lists items beside an anchor view, sized from the item count and placed
 * by where the anchor sits on screen. The constructor builds a BasePopup whose list gets an
 * ItemAdapter. It then picks a position profile and offsets from xoff and from whether the anchor
 * lies above or below mid-screen. The subclass's bindItem fills each row, and tapping a row calls
 * onItemSelected and dismisses the popup.
 */
package com.soltatro.library.dialog3;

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
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

@SuppressLint("InflateParams")
public abstract class ItemPopup<T> {
    private BasePopup popup;

    protected ItemPopup(Activity mActivity, List<T> leftList, View v, int xoff) {
        // Uses a default width of 280 percent-width units.
        this(mActivity, leftList, v, xoff, 280);
    }

    /**
     * 弹出选择菜单
     */
    protected ItemPopup(Activity mActivity, List<T> leftList, View v, int xoff, int width) {
        // Height is 90 percent-width units per item, so five items give five times
        // getPercentWidthSize(90).
        popup = new BasePopup(mActivity,
                R.layout.pop_windows,
                AutoUtils.getPercentWidthSize(width),
                AutoUtils.getPercentWidthSize(90) * leftList.size()) {
            @Override
            protected void initViews() {

            }

            @Override
            protected void findViews() {
                ListView lv = getContentView().findViewById(R.id.lv_popview_show);
                lv.setAdapter(new ItemAdapter(leftList, mActivity));
            }
        };
        int[] ints = new int[2];
        v.getLocationInWindow(ints);
        // The anchor's Y in its window, compared with half the screen height to tell whether the
        // anchor sits in the upper or lower half.
        int i = ints[1];// Y坐标
        int iH = RKWindowUtil.getScreenHeight(mActivity) / 2;
        BasePopup.PopupPosition popupPosition = new BasePopup.PopupPosition(129);
        // xoff picks one of four placements. 0 ignores the anchor's half and uses no offset. 2
        // shifts right by a third of the anchor width, and 1 shifts left by the same amount. Any
        // other value shifts only vertically.
        if (xoff == 0) {
            popupPosition.setVerticalPosition(16 << 4);
            popupPosition.setHorizontalPosition(128);
            popup.showAsDropDown(v, popupPosition, 0, 0);
        } else if (xoff == 2) {
            popupPosition.setVerticalPosition(16);
            popupPosition.setHorizontalPosition(i > iH ? 32 : 128);
            // The vertical offset is half the anchor height, negative when the anchor's Y is at or
            // above mid-screen; e.g. height 100 at Y 300 with a half-screen of 960 gives -50.
            popup.showAsDropDown(v, popupPosition, (v.getWidth() / 3),
                    (i <= iH ? -v.getHeight() : v.getHeight()) / 2);
        } else if (xoff == 1) {
            popupPosition.setVerticalPosition(64);
            popupPosition.setHorizontalPosition(i > iH ? 32 : 128);
            popup.showAsDropDown(v, popupPosition, -v.getWidth() / 3,
                    (i <= iH ? -v.getHeight() : v.getHeight()) / 2);

        } else {

            popupPosition.setVerticalPosition(16 << 4);
            popupPosition.setHorizontalPosition(i > iH ? 32 : 128);
            popup.showAsDropDown(v, popupPosition, 0,
                    (i <= iH ? -v.getHeight() / 2 : v.getHeight() / 2));
        }
    }

    protected abstract void onItemSelected(T t, int pos);


    private class ItemAdapter extends BaseAdapter {
        List<T> ts;
        Context mme;

        ItemAdapter(List<T> s, Context mme) {
            this.ts = s;
            this.mme = mme;
        }

        @Override
        public int getCount() {
            return ts.size();
        }

        @Override
        public Object getItem(int i) {
            return ts.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemHolder holder;
            if (view == null) {
                view = ((Activity) mme).getLayoutInflater().inflate(
                        R.layout.item_menu_window, null);
                holder = new ItemHolder(view);
                view.setTag(holder);
            } else {
                holder = (ItemHolder) view.getTag();
            }
            final T data = ts.get(i);

            ItemPopup.this.bindItem(data, holder.image, holder.name);
            final int position = i;

            // The listener is set again on every bind, so a recycled row reports its current item
            // and position.
            holder.layout.setOnClickListener(v -> {
                ItemPopup.this.onItemSelected(data, position);
                popup.getPopupWindow().dismiss();
            });

            return view;
        }

        /**
         * ViewHolder 控件
         */
        private class ItemHolder {
            View layout;
            ImageView image;
            TextView name;

            ItemHolder(View view) {
                layout = view.findViewById(R.id.layout);
                image = view.findViewById(R.id.image);
                name = view.findViewById(R.id.name);
            }
        }
    }

    protected abstract void bindItem(T t, ImageView image, TextView name);
}
