// Stand-in for RichText's ImageHolder (not served by any registry): image size constants and how an image fits its box.
package com.zzhoujay.richtext;

public class ImageHolder {
    public static final int MATCH_PARENT = Integer.MAX_VALUE, WRAP_CONTENT = Integer.MIN_VALUE;

    /**
     * Only fit_center here, unlike RichText's fuller set.
     */
    public enum ScaleType {fit_center}
}
