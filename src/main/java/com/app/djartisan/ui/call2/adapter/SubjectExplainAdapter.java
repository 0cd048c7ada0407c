/*
 * Binds explanation items, each with a title, a description and an optional square picture,
 * through InflateAdapter's bindItem hook. The picture side is the screen width minus a margin
 * scaled by AutoUtils, and both values are measured once in the constructor.
 */
package com.app.djartisan.ui.call2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.app.djartisan.databinding.ItemSubjectExplainBinding;
import com.soltatro.framework.network.bean.call.SubjectExplainBean;
import com.soltatro.library.widget.view.adapter.InflateAdapter;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

public class SubjectExplainAdapter extends InflateAdapter<SubjectExplainBean, ItemSubjectExplainBinding> {

    private int screenWidth;
    private int imageMargin = 128;

    public SubjectExplainAdapter(Context context) {
        super(context);
        this.screenWidth = RKWindowUtil.getScreenWidth(context);
        this.imageMargin = AutoUtils.getPercentWidthSize(128);
    }

    @Override
    protected void bindItem(ItemSubjectExplainBinding item, SubjectExplainBean data, int position) {
        item.tvTitle.setText(data.getContent());
        item.tvContent.setText(data.getDescription());
        // Only the first picture is shown. With no pictures, or an empty first URL, the image
        // view's size and content are left as they were.
        if (!CollectionUtils.isNotEmpty(data.getPictures())
                || TextUtils.isEmpty(data.getPictures().get(0).getObjectUrl())) {
            return;
        }
        // For example, a 1080-pixel screen with a scaled margin of 120 gives a 960 by 960 image.
        int imageSize = screenWidth - imageMargin;
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(imageSize, imageSize);

        item.imgShow.setLayoutParams(layoutParams);
        ImageLoadUtils.loadImage(item.imgShow, data.getPictures().get(0).getObjectUrl());
    }
}
