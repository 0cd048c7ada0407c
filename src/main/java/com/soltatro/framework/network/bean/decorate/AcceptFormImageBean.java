/*
 * Pairs an image name with its URL, with Lombok-generated accessors.
 */
package com.soltatro.framework.network.bean.decorate;

import lombok.Data;

@Data
public class AcceptFormImageBean {
    private String imageName;
    private String imageUrl;
}
