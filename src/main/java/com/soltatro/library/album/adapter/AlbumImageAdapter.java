/*
 * Binds a grid of album images, each loaded from the device media store by its id, with a toggle
 * icon that adds the image to or removes it from a selection list and a tap on the cell that opens
 * a full-screen viewer. Selection state lives only in the caller's selectedList, which must be
 * supplied through setSelectedList before the user taps. Membership is decided by matching image
 * urls, not by object identity.
 */
package com.soltatro.library.album.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soltatro.library.R;
import com.soltatro.library.databinding.ItemAlbumBinding;
import com.soltatro.library.widget.view.adapter.InflateAdapter;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.bean.ImageAttr;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.view.ToastUtil;

import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumImageAdapter extends InflateAdapter<ImageAttr, ItemAlbumBinding> {

    /**
     * Shared with the caller: toggles change this list in place, so the caller sees the selection
     * without any callback.
     */
    private List<ImageAttr> selectedList;

    /**
     * Maximum selection size; 0 means no limit, as the toggle's check below shows.
     */
    private int selectLimit;

    public AlbumImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<ImageAttr> items) {
        // A null list is replaced with an empty one, so the adapter always holds a list.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void setSelectedList(List<ImageAttr> selectedList) {
        this.selectedList = selectedList;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    @Override
    protected void bindItem(ItemAlbumBinding viewBinder, ImageAttr item, int position) {
        // Builds a content uri under the external images collection from the parsed image id, so
        // Glide loads the on-device file rather than item.url.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AmountParser.parseId(item.imageId));
        if (uri != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.default_image);
            Glide.with(context)
                    .load(uri)
                    .apply(requestOptions)
                    .into(viewBinder.itemImg);
        } else {
            GlideImageLoader.loadImageWithPlaceholder(context, item.url, viewBinder.itemImg, R.mipmap.default_image);
        }
        // The icon follows current membership, so rebinding the row after a toggle refreshes it.
        if (findSelectedIndex(item) != null) {
            viewBinder.itemSelect.setImageResource(R.mipmap.xuanzhong);
        } else {
            viewBinder.itemSelect.setImageResource(R.mipmap.icon_weixuan_shadow);
        }
        View.OnClickListener clickListener = view -> {
            Integer index = findSelectedIndex(item);
            if (index != null) {
                selectedList.remove((int) index);
            } else if (selectLimit == 0 || selectedList.size() != selectLimit) {
                selectedList.add(item);
            } else {
                ToastUtil.show(context, "" + selectLimit + "");
                return;
            }
            // Only this row is rebound; other rows keep their icons until they bind again.
            notifyItemChanged(position);
        };
        viewBinder.itemSelect.setOnClickListener(clickListener);
        viewBinder.itemLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick())
                return;
            // Casts context to Activity, so the adapter must be built with an Activity context.
            ImagesActivity.start((Activity) context, viewBinder.itemImg, item.url);
        });
    }

    /**
     * 查找已经选中的文件索引
     */
    private Integer findSelectedIndex(ImageAttr item) {
        // Null means not selected; a null or empty selection list or a null item always gives
        // null.
        if (CollectionUtils.isEmpty(selectedList) || item == null) {
            return null;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            ImageAttr attr = selectedList.get(i);
            // Items match on equal non-empty urls and the first match wins; items with empty urls
            // never match, so they can't be found or removed here.
            if (!TextUtils.isEmpty(attr.url) && !TextUtils.isEmpty(item.url) && attr.url.equals(item.url)) {
                return i;
            }
        }
        return null;
    }
}
