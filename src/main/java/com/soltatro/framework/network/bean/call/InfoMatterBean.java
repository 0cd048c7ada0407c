/*
 * Holds a title, a list of matter strings and a select flag.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class InfoMatterBean {
    private boolean select;
    private String title;
    private List<String> matterList;
}
