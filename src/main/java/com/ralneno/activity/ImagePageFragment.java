/*
 * Shows one image page for ImagesActivity: it reads an ImageAttr from the "data" argument, prefers
 * its thumbnail URL, and renders it either in a SubsamplingScaleImageView (remote .jpg/.JPG files,
 * which Glide downloads to a file) or in a PhotoView through GlideImageLoader. Taps on either view
 * are forwarded to the host's onImageTap, so the host must be an ImagesActivity. Items of type 1
 * show a start button that opens the URL through FileOpener, and their zoom is turned off. When
 * ImagesActivity's static longClickListener is set at creation time, long presses on both views
 * report the page URL to it.
 */
package com.ralneno.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralneno.R;
import com.ralneno.bean.ImageAttr;
import com.ralneno.video.FileOpener;
import com.ralneno.video.FileViewerActivity;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;

import java.io.File;

public class ImagePageFragment extends Fragment {

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.item_photoview, container, false);
        final View progressView = v.findViewById(R.id.progressView);
        final View startView = v.findViewById(R.id.start);
        PhotoView img = v.findViewById(R.id.photoView);
        SubsamplingScaleImageView imageView = v.findViewById(R.id.subsamplingScaleImageView);
        imageView.setMinimumScaleType(3);
        // The large-image view can be zoomed from a fifth of its size up to five times.
        imageView.setMinScale(0.2F);
        imageView.setMaxScale(5.0F);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // All three tap hooks (on the photo, outside it, and on the large-image view) do the same
        // thing, and each checks getActivity() because the fragment may be detached when the event
        // arrives.
        img.setOnPhotoTapListener((view, x, y) -> {
            if (getActivity() != null) {
                ((ImagesActivity) getActivity()).onImageTap();
            }
        });
        img.setOnOutsidePhotoTapListener(imageView1 -> {
            if (getActivity() != null) {
                ((ImagesActivity) getActivity()).onImageTap();
            }
        });
        imageView.setOnClickListener(v1 -> {
            if (getActivity() != null) {
                ((ImagesActivity) getActivity()).onImageTap();
            }
        });


        // Requires arguments holding an ImageAttr under "data"; if that value is null, url stays
        // null and the page inflates empty, with no loading and no long-press setup.
        final ImageAttr imageAttr = (ImageAttr) getArguments().getSerializable("data");

        String url = null;
        if (imageAttr != null) {
            // The thumbnail is used whenever it is non-empty, so the full url is loaded only as a
            // fallback.
            if (TextUtils.isEmpty(imageAttr.thumbnailUrl)) {
                url = imageAttr.url;
            } else {
                url = imageAttr.thumbnailUrl;
            }

            // Type 1 pages disable zoom and show the start button. Its click passes the chosen URL
            // (the thumbnail when present) and imageId to FileOpener, and any failure is printed
            // and shown as a toast instead of propagating.
            if (imageAttr.type == 1) {
                img.setZoomable(false);
                startView.setVisibility(View.VISIBLE);
                String finalUrl = url;
                startView.setOnClickListener(v1 -> {
                    try {
                        FileOpener.open(getActivity(), FileViewerActivity.class, finalUrl, imageAttr.imageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(getActivity(), "无法打开该类型的文件");
                    }
                });
            } else {
                img.setZoomable(true);
                startView.setVisibility(View.GONE);
            }
        }

        if (url != null) {
            // Only http/https URLs ending in exactly .jpg or .JPG take the tiled path; local
            // paths, .jpeg, .png or mixed-case .Jpg go to the PhotoView instead.
            if ((url.startsWith("http://") || url.startsWith("https://")) && (url.endsWith(".jpg") || url.endsWith(".JPG"))) {
                img.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Glide downloads the original file rather than a decoded bitmap, so the
                // subsampling view can decode tiles from disk itself.
                Glide.with(this)
                        .download(url)
                        .into(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                if (progressView != null)
                                    progressView.setVisibility(View.GONE);

                                //  获取图片的宽高
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                // Decoding bounds only fills outWidth and outHeight and allocates
                                // no pixels.
                                opts.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(resource.getAbsolutePath(), opts);
                                float width = opts.outWidth;

                                // The initial scale is screen width divided by image width, so the
                                // picture fills the width from its top-left corner: a
                                // 2160-pixel-wide image on a 1080-pixel screen starts at 0.5.
                                // Without an activity, width stays equal to outWidth and the scale
                                // is 1.
                                if (getActivity() != null)
                                    width = RKWindowUtil.getScreenWidth(getActivity());

                                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)),
                                        new ImageViewState(width / opts.outWidth, new PointF(0, 0), 0));
                            }
                        });
            } else {
                // Every other URL goes to the PhotoView; the loader receives progressView and a
                // placeholder resource.
                img.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);

                GlideImageLoader.loadImageWithHideViewAndPlaceholder(getContext(), progressView, url, img, R.mipmap.wuxianshitupian);
            }

            // The listener is static on ImagesActivity, so it is checked here to decide whether to
            // attach handlers, and again on each press in case it was cleared in the meantime.
            if (ImagesActivity.longClickListener != null) {
                String finalUrl1 = url;
                img.setOnLongClickListener(v12 -> {
                    if (ImagesActivity.longClickListener != null) {
                        ImagesActivity.longClickListener.onLongClick(v12, finalUrl1);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
                imageView.setOnLongClickListener(v1 -> {
                    if (ImagesActivity.longClickListener != null) {
                        ImagesActivity.longClickListener.onLongClick(v1, finalUrl1);
                    }
                    return false;
                });
            }
        }

        return v;
    }

}
