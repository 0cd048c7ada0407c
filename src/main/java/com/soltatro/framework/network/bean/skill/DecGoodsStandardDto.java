package com.soltatro.framework.network.bean.skill;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

/**
 * A goods name with one FileBean goods image and a list of FileBean standard images.
 */
@Data
public class DecGoodsStandardDto {
    private FileBean goodsImageDto;
    private String goodsName;
    private List<FileBean> standardImagesList;
}
