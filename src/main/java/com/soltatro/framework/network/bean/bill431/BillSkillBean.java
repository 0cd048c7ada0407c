/*
 * Holds an id and a name plus a FileBean image, with Lombok accessors.
 */
package com.soltatro.framework.network.bean.bill431;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

@Data
public class BillSkillBean {
    private FileBean image;
    private String name;
    private String id;
}
