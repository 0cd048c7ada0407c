package com.ralneno.bean;

import java.util.List;

/** An album folder of the device's pictures. */
public class ImageBucket {
    public String bucketName;
    /**
     * Kept equal to imageList's size as ImageBucketLoader fills it.
     */
    public int count;
    public List<ImageAttr> imageList;
}
