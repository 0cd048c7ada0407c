/*
 * Holds a technology's id, name, objective and image.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

@Data
public class TechnologyInfo {
    private String name;
    private String objective;
    private String image;
    private String id;
}
