/*
 * Plain Lombok data holder for one named node, with its description, entrance name and a nested
 * video object.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallHowServiceProcessBean {

    private String description;
    private String entranceName;
    private String id;
    private String nodeName;
    private ServiceVideoBean videoDto;

}
