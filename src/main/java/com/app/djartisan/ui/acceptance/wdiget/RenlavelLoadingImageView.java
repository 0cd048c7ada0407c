/*
 * An image view that, in each of its three constructors, starts Glide loading the loading_renlavel
 * mipmap as an animated GIF into itself, so it shows the animation as soon as it is inflated from
 * a layout or created in code.
 */
package com.app.djartisan.ui.acceptance.wdiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.djartisan.R;
import com.bumptech.glide.Glide;

public class RenlavelLoadingImageView extends AppCompatImageView {

    public RenlavelLoadingImageView(Context context) {
        super(context);
        loadLoadingImage(context);
    }

    /**
     * Glide is started with the view's own context, so the load is tied to that context's
     * lifecycle; every constructor calls this after super, once the view exists.
     */
    private void loadLoadingImage(Context context) {
        Glide.with(context).asGif().load(Integer.valueOf(R.mipmap.loading_renlavel)).into(this);
    }

    public RenlavelLoadingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadLoadingImage(context);
    }

    public RenlavelLoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadLoadingImage(context);
    }
}
