/*
 * Shows an animated GIF from the library's loading mipmap as soon as the view is built. Each
 * constructor starts the same Glide load, which decodes the resource as a GIF and puts it into
 * this view.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.soltatro.library.R;

/**
 * describe：显示加载LoadingImageView
 */
public class LoadingImageView extends AppCompatImageView {


    public LoadingImageView(Context context) {
        super(context);
        showLoading(context);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        showLoading(context);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showLoading(context);
    }

    /**
     * 显示加载
     */
    private void showLoading(Context context) {
        // Glide ties the request to the constructor's context, so when that is an activity the
        // load follows the activity's lifecycle.
        Glide.with(context).asGif()
                .load(R.mipmap.loading)
                .into(this);
    }

}
