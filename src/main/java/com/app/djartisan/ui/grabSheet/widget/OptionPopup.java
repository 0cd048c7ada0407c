/*
 * Shows a small list popup beside an anchor view, with a triangular arrow pointing at it.
 * Subclasses decide how each row is bound and what a tap does. The constructor records the
 * anchor's screen position and sizes the popup. It then builds a BasePopup whose findViews picks
 * the arrow, aligns it to the anchor's center and fills the ListView through MenuAdapter. The
 * arrowDirection set there decides whether the popup drops below the anchor or is lifted above it.
 * A tapped row calls onItemSelected and then dismisses the popup.
 */
package com.app.djartisan.ui.grabSheet.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.BasePopup;
import com.soltatro.library.dialog3.screen.util.DensityUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public abstract class OptionPopup<T> {


    /**
     * @param left 0 左对齐  1 右对齐
     */
    public OptionPopup(Activity activity, List<T> data, View v, int width, int height, int left) {

        // A width or height of 0 means the default: 180 percent-width units wide, and 110
        // percent-height units per item. Three items therefore get three times
        // getPercentHeightSize(110).
        int w = width == 0 ? AutoUtils.getPercentWidthSize(180) : width;
        int h = height == 0 ? AutoUtils.getPercentHeightSize(110) * data.size() : height;
        int[] location = new int[2];  //位置
        // These are single-element arrays so the anonymous BasePopup subclass can read the anchor
        // location and store the measured list height.
        int[] offset = new int[1];    //y轴偏移
        offset[0] = 0;
        v.getLocationOnScreen(location);

        popup = new BasePopup(activity, R.layout.popup_simple, w, h) {

            @Override
            protected void initViews() {

            }

            @Override
            protected void findViews() {


                View contentView = getContentView();
                ListView list = contentView.findViewById(R.id.lv_popview_show);
                SharpExpandView arrowView_up = contentView.findViewById(R.id.arrowView_up);
                SharpExpandView arrowView_down = contentView.findViewById(R.id.arrowView_down);

                // An anchor at or above the vertical middle of the screen gets an up arrow and a
                // popup below it. A lower anchor gets a down arrow and a popup above it.
                if (location[1] <= DensityUtil.getScreenHeight(context) / 2) {
                    arrowDirection = 1;
                } else {
                    arrowDirection = 0;
                }
                if (arrowDirection == 1) {
                    arrowView_up.setVisibility(View.VISIBLE);
                    arrowView_up.setColorAndDirection(Color.parseColor("#99000000"), 0);
                } else {
                    arrowView_down.setVisibility(View.VISIBLE);
                }

                //右对齐
                if (left == 1) {

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);


                    layoutParams.gravity = Gravity.RIGHT;

                    // The right margin puts the arrow's right edge 16 px right of the anchor's
                    // center. With a 1080 px screen, anchor x 800 and width 100, it is 1080 - 800
                    // - 50 - 16 = 214.
                    layoutParams.setMargins(0, 0, DensityUtil.getScreenWidth(context) - location[0] - v.getWidth() / 2 - 16, 0);

                    arrowView_up.setLayoutParams(layoutParams);
                    arrowView_down.setLayoutParams(layoutParams);
                }

                //左对齐
                if (left == 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    layoutParams.gravity = Gravity.LEFT;
                    // The left margin puts the arrow's left edge 16 px left of the anchor's
                    // center, so anchor x 800 and width 100 give 800 + 50 - 16 = 834.
                    layoutParams.setMargins(location[0] + v.getWidth() / 2 - 16, 0, 0, 0);
                    arrowView_down.setLayoutParams(layoutParams);
                    arrowView_up.setLayoutParams(layoutParams);
                }



                MenuAdapter adapter = new MenuAdapter(data, context);
                list.setAdapter(adapter);
                // The list is measured only for a WRAP_CONTENT height. That height becomes the
                // upward offset used when the popup opens above the anchor.
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    offset[0] = measureListHeight(list);
                }
                contentView.measure(0, 0);//调用这一句后才能获取测量的宽高
                contentHeight = contentView.getHeight();

            }
        };

        //视图在下
        if (arrowDirection == 1) {
            BasePopup.PopupPosition popdownPosition = new BasePopup.PopupPosition(9);
            popdownPosition.setVerticalPosition(256);
            popdownPosition.setHorizontalPosition(128);
            popup.showAsDropDown(v, popdownPosition, 0, 0);
        } else {
            //视图向上
            BasePopup.PopupPosition popdownPosition = new BasePopup.PopupPosition(3);
            popdownPosition.setVerticalPosition(256);
            popdownPosition.setHorizontalPosition(32);
            if (h == ViewGroup.LayoutParams.WRAP_CONTENT) {

                // The popup is lifted by three amounts: the measured list height, the anchor's
                // height minus its vertical padding, and a gap of 18 percent-height units.
                popup.showAsDropDown(v, popdownPosition, 0, -offset[0] - (v.getHeight() - v.getPaddingTop() - v.getPaddingBottom()) - AutoUtils.getPercentHeightSize(18));
            } else {
                // With a fixed height, offset[0] keeps its initial 0, so the popup is not lifted.
                popup.showAsDropDown(v, popdownPosition, 0, -offset[0]);
            }
        }
    }

    private final BasePopup popup;
    int arrowDirection = 0;
    private int contentHeight = 0;


    /**
     * Adds up the measured height of a freshly built view for every row, plus one divider per row
     * and one more, and writes the total into the list's layout params. Three 110 px rows with a 1
     * px divider give 330 + 4 = 334. Returns 0 when no adapter is set.
     */
    public int measureListHeight(ListView listView) {
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        } else {
            int height = 0;

            for (int i = 0; i < listAdapter.getCount(); ++i) {
                View listItem = listAdapter.getView(i, (View) null, listView);
                listItem.measure(0, 0);
                height += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = height + listView.getDividerHeight() * (listAdapter.getCount() + 1);
            listView.setLayoutParams(params);
            return params.height;
        }


    }


    protected abstract void onItemSelected(T item, int position);

    protected abstract void bindItem(T item, ImageView icon, TextView label, int position);

    private class MenuAdapter extends BaseAdapter {
        List<T> data;
        Context context;

        MenuAdapter(List<T> data, Context context) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int p, View v, ViewGroup parent) {
            ViewHolder holder;
            if (v == null) {
                // The context is cast to Activity to reach its inflater, so the adapter needs an
                // Activity context.
                v = ((Activity) context).getLayoutInflater().inflate(R.layout.item_menu_simple_view, null);
                holder = new ViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            final int position = p;
            final T model = data.get(position);
            OptionPopup.this.bindItem(model, holder.icon, holder.label, position);
            // The listener is set again on each bind, because a recycled row may now show a
            // different item.
            holder.layout.setOnClickListener(view -> {
                OptionPopup.this.onItemSelected(model, position);
                popup.getPopupWindow().dismiss();
            });
            return v;
        }

        private class ViewHolder {
            View layout;
            ImageView icon;
            TextView label;

            ViewHolder(View v) {
                layout = v.findViewById(R.id.layout);
                icon = v.findViewById(R.id.image);
                label = v.findViewById(R.id.name);
            }
        }
    }

}
