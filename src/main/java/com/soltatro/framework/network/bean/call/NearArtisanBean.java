/*
 * Holds a nearby artisan's uid, sptId, location and avatar; Lombok adds only getters and setters,
 * not equals or toString.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.house.po.LocationBean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NearArtisanBean {

    /**
     * artisanUid : null
     * sptId : null
     * artisanLocation : {"lat":null,"lng":"null"}
     * artisanAvatar : null
     */

    private Long artisanUid;
    /**
     * Boxed Long, so a missing value stays null, as the sample shows.
     */
    private Long sptId;
    private LocationBean artisanLocation;
    private String artisanAvatar;

}
