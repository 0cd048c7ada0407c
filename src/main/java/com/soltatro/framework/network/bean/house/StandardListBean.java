/*
 * A Lombok-generated data holder that pairs one title with its list of image files.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class StandardListBean {
    private List<FileBean> imageList;
    private String title;
}
