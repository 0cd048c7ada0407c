/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for an appeal record. The
 * record holds a result code, two dates, the author's avatar and name, the content and attached
 * files.
 */
package com.soltatro.framework.network.bean.vellatec;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class AwardAppealVellatecBean {
    private int result;
    private String modifyDate;
    private String avatarUrl;
    private String realName;
    private String createDate;
    private String appealContent;
    private List<FileBean> fileDtoList;
}
