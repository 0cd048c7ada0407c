package com.soltatro.framework.network.bean.skill;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * An uploaded FileBean diploma with opinion, passState and desc strings.
 */
@Data
public class MaterialDiplomaDto {
    private FileBean upDiploma;
    private String opinion;
    private String passState;
    private String desc;
}
