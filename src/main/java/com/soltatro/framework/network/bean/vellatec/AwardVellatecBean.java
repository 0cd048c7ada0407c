/*
 * Lombok generates the accessors for one award entry: its name, date, type, score and id.
 */
package com.soltatro.framework.network.bean.vellatec;

import lombok.Data;

@Data
public class AwardVellatecBean {
    private String name;
    private String createDate;
    private int type;
    private int score;
    private String id;
}
