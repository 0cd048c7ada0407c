/*
 * Summarizes a space by id, name, description, icon and isBaseSpace flag; Lombok @Data generates
 * accessors and equality.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class SpaceSimpleBean {

    /**
     * description : 结构性空间，为基础空间
     * icon : {"fileKey":"6c6eab86-848c-4cfa-9cc9-b2ddf39e0fb4","originalFileKey":"originalFileKey","scale":"scale"}
     * id : 1479962308789743362
     * isBaseSpace : 1
     * name : 厨房
     */

    private String description;
    private FileBean icon;
    private String id;
    private int isBaseSpace;
    private String name;
    /**
     * Absent from the sample above; as a primitive it starts false.
     */
    private boolean select;

}
