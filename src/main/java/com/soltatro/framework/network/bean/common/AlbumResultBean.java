/*
 * Carries an album query result: image buckets mapped by string key, plus a flat list of image
 * attributes.
 */
package com.soltatro.framework.network.bean.common;

import com.ralneno.bean.ImageAttr;
import com.ralneno.bean.ImageBucket;

import java.util.HashMap;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class AlbumResultBean {
    /**
     * This is declared by hand because the Lombok all-args constructor removes the implicit no-arg
     * constructor.
     */
    public AlbumResultBean(){}
    private HashMap<String, ImageBucket> bucketList;
    private List<ImageAttr> albumList;
}
