/*
 * Shows one image full-screen in a zoomable view, titled with the file name taken from its URL.
 * initView reads the URL that start() put in the intent, loads it as a bitmap with Glide, and
 * hands it to the view scaled to the screen width.
 */
package com.soltatro.library.ui.img;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltatro.library.databinding.ActivityBigImgBinding;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.bravoza.frame.library.utils.RKWindowUtil;

import app.base.activity.BaseBindingActivity;

public class BigImgActivity extends BaseBindingActivity<ActivityBigImgBinding> {

    @Override
    public void initView() {
        final String url = getIntent().getStringExtra("url");
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setOnClickListener(view -> onBackPressed());
        binding.titleLayout.back.setImageResource(com.soltatro.library.R.mipmap.artisan_03);
        // The name is the text after the last '/' before any query string. For a/b.jpg?x=1,
        // nameEnd is the index of '?', and the backward search from nameEnd - 1 finds the slash
        // before b.jpg, which gives b.jpg. With no '/' the name starts at 0.
        int queryStart = url.indexOf("?");
        int nameEnd = queryStart < 0 ? url.length() : queryStart;
        String name = url.substring(url.lastIndexOf("/", nameEnd - 1) + 1, nameEnd);
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText(name);
        com.bumptech.glide.Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int w = resource.getWidth();
                int wid = RKWindowUtil.getScreenWidth(activity);
                binding.bigLongImageView.setMinimumScaleType(2);
                // Fits the image to the screen width: a 540 px wide bitmap on a 1080 px screen
                // gives 2.0. That value is both the starting and the maximum scale, so the user
                // cannot zoom in past width fit.
                float scale = Float.parseFloat(wid + "") / Float.parseFloat(w + "");
                binding.bigLongImageView.setImage(ImageSource.bitmap(resource),
                        new ImageViewState(scale, new PointF(0, 0), 0));
                binding.bigLongImageView.setMaxScale(scale);
            }
        });
    }

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, BigImgActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);

    }

    @Override
    public ActivityBigImgBinding createBinding() {
        return ActivityBigImgBinding.inflate(getLayoutInflater());
    }
}
