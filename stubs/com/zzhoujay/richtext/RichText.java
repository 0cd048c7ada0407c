// Stand-in for RichText 3.x (not served by any registry): sets Html.fromHtml text into a TextView and loads its images with Glide, sized to the configured box.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static Context appContext;
    private final RichTextConfig.RichTextConfigBuild config;
    private final TextView textView;
    private final List<CustomTarget<Drawable>> targets = new ArrayList<>();

    private RichText(RichTextConfig.RichTextConfigBuild config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    // Images are loaded (and cached by Glide) under the application context.
    public static void initCacheDir(Context context) {
        // Only the application context is kept here and no disk cache directory is set up, unlike
        // the real RichText, whose initCacheDir prepares its image cache under the context's cache
        // directory.
        appContext = context.getApplicationContext();
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String html) {
        return new RichTextConfig.RichTextConfigBuild(html);
    }

    public static void clear(Object tag) {
        List<RichText> texts = BOUND.remove(tag);
        if (texts == null) return;
        for (RichText text : texts) {
            for (CustomTarget<Drawable> target : text.targets) Glide.with(text.context()).clear(target);
        }
    }

    static RichText into(RichTextConfig.RichTextConfigBuild config, TextView textView) {
        RichText text = new RichText(config, textView);
        if (config.tag != null) {
            List<RichText> texts = BOUND.get(config.tag);
            if (texts == null) BOUND.put(config.tag, texts = new ArrayList<>());
            texts.add(text);
        }
        textView.setText(Html.fromHtml(config.source == null ? "" : config.source, Html.FROM_HTML_MODE_LEGACY, text::image, null));
        return text;
    }

    private Context context() {
        return appContext != null ? appContext : textView.getContext().getApplicationContext();
    }

    private Drawable image(String source) {
        ImageDrawable drawable = new ImageDrawable();
        RequestBuilder<Drawable> request = Glide.with(context()).load(source);
        if (config.borderRadius > 0) request = request.transform(new RoundedCorners((int) config.borderRadius));
        targets.add(request.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable.setImage(resource);
                textView.setText(textView.getText());
                if (config.autoPlay && resource instanceof Animatable) ((Animatable) resource).start();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                drawable.setImage(null);
            }
        }));
        return drawable;
    }

    private class ImageDrawable extends Drawable implements Drawable.Callback {
        private Drawable image;
        private final Paint border = new Paint();

        ImageDrawable() {
            border.setStyle(Paint.Style.STROKE);
            border.setColor(0xFFCCCCCC);
        }

        void setImage(Drawable image) {
            this.image = image;
            if (image == null) {
                setBounds(0, 0, 0, 0);
                return;
            }
            int iw = Math.max(image.getIntrinsicWidth(), 1), ih = Math.max(image.getIntrinsicHeight(), 1);
            int avail = (textView.getWidth() > 0 ? textView.getWidth() : textView.getResources().getDisplayMetrics().widthPixels)
                    - textView.getPaddingLeft() - textView.getPaddingRight();
            int boxW = config.width == ImageHolder.MATCH_PARENT ? avail : config.width == ImageHolder.WRAP_CONTENT ? iw : config.width;
            int boxH = config.height == ImageHolder.MATCH_PARENT ? Math.max(textView.getHeight(), 1) : config.height;
            float w = boxW, h = boxH;
            if (config.height == ImageHolder.WRAP_CONTENT) {
                h = ih * w / iw;
            } else if (config.scaleType == ImageHolder.ScaleType.fit_center) {
                float scale = Math.min(w / iw, h / ih);
                w = iw * scale;
                h = ih * scale;
            }
            if (config.autoFix && w > avail) {
                h = h * avail / w;
                w = avail;
            }
            setBounds(0, 0, (int) w, (int) h);
            image.setBounds(0, 0, (int) w, (int) h);
            image.setCallback(this);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) image.draw(canvas);
            if (config.showBorder) canvas.drawRect(getBounds(), border);
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) image.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (image != null) image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(@NonNull Drawable who) {
            textView.invalidate();
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            textView.postDelayed(what, when - SystemClock.uptimeMillis());
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            textView.removeCallbacks(what);
        }
    }
}
