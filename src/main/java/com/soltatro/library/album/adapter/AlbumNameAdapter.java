/*
 * Lists album bucket names and reports a tapped album to a single listener set by the caller,
 * hiding the divider under the last row.
 */
package com.soltatro.library.album.adapter;

import android.content.Context;
import android.view.View;

import com.soltatro.framework.network.bean.common.AlbumNameBean;
import com.soltatro.library.databinding.ItemAlbumNameBinding;
import com.soltatro.library.widget.view.adapter.InflateAdapter;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumNameAdapter extends InflateAdapter<AlbumNameBean, ItemAlbumNameBinding> {

    private AlbumNameListener listener;

    public AlbumNameAdapter(Context context) {
        super(context);
    }

    /**
     * Receives the tapped row's own AlbumNameBean.
     */
    public interface AlbumNameListener {
        void onSelected(AlbumNameBean albumNameBean);
    }

    @Override
    public void setItems(List<AlbumNameBean> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void setListener(AlbumNameListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(ItemAlbumNameBinding viewBinder, AlbumNameBean item, int position) {
        // Hides the divider on the last row only; both branches set visibility because a recycled
        // view keeps the previous row's state.
        if (position == items.size() - 1) {
            viewBinder.itemLine.setVisibility(View.GONE);
        } else {
            viewBinder.itemLine.setVisibility(View.VISIBLE);
        }
        viewBinder.itemName.setText(item.getBucketName());
        viewBinder.itemName.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            // A tap with no listener set does nothing.
            if (listener != null) {
                listener.onSelected(item);
            }
        });
    }

}
