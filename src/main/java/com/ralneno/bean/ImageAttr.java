package com.ralneno.bean;

import java.io.Serializable;

/** An image in a picker, grid or viewer; the view bounds are where the viewer zooms from. */
public class ImageAttr implements Serializable {
    /**
     * Also the key of this image in ImageSelection.selectedImages.
     */
    public String url;
    public String thumbnailUrl;
    public String name;
    public String imageId;
    public int width;
    public int height;
    public int left;
    public int top;
    /**
     * 0 for a picture and 1 for a video, as ImageBucketLoader sets it.
     */
    public int type;
    public boolean isSelected;
}
