package com.soltatro.framework.web.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/** The result handed back to a page's JS call: a status and a message. */
@Data
@AllArgsConstructor
public class BackBean {
    /**
     * The all-args constructor follows field order: status first, then msg.
     */
    private String status;
    private String msg;
}
