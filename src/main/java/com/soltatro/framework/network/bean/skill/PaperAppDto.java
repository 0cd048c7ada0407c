package com.soltatro.framework.network.bean.skill;

import java.util.List;

import lombok.Data;

/**
 * One paper with a curType and a nodeList, plus one object for each material kind: activate,
 * audit, video, diploma, upload-video and doc.
 */
@Data
public class PaperAppDto {
    /**
     * curType is a String, and nothing in this class ties it to which object field is set.
     */
    private String curType;
    private List<MaterialNodeDto> nodeList;
    private MaterialActivateDto activateObj;
    private MaterialAuditDto auditObj;
    private Long id;
    private Long materialId;
    private MaterialVideoDto videoObj;
    private MaterialDiplomaDto diplomaObj;
    private String passState;
    private MaterialUpVideoDto upVideoObj;
    private MaterialDocDto docObj;
}
