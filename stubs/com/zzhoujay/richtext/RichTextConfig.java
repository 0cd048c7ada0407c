// Stand-in for RichText 3.x (not served by any registry): the settings chained after RichText.fromHtml, ended by into(TextView).
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {
    public static class RichTextConfigBuild {
        final String source;
        Object tag;
        boolean autoFix = true, autoPlay, showBorder;
        ImageHolder.ScaleType scaleType;
        float borderRadius;
        int width = ImageHolder.MATCH_PARENT, height = ImageHolder.WRAP_CONTENT;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        // RichText.clear(tag) stops this text's image loads.
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        // Shrinks images wider than the TextView to its width.
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        // Starts animated images (GIFs) once loaded.
        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild borderRadius(float radius) {
            borderRadius = radius;
            return this;
        }

        public RichTextConfigBuild showBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        // Image box in pixels, or ImageHolder.MATCH_PARENT / WRAP_CONTENT.
        public RichTextConfigBuild size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public RichText into(TextView textView) {
            return RichText.into(this, textView);
        }
    }
}
