/*
 * Pairs an album's display name with its lookup key.
 */
package com.soltatro.framework.network.bean.common;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class AlbumNameBean {
    /**
     * The no-arg constructor is written by hand because the Lombok-generated all-args constructor
     * removes Java's implicit default one.
     */
    public AlbumNameBean() {
    }

    private String bucketName;  //相册名称
    private String bucketKey;  //相册对应的key
}
