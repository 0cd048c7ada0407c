/*
 * Holds a title and CallAttentionMattersItemBean items, each of which is one content string.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallAttentionMattersBean {
    private List<CallAttentionMattersItemBean> itemPos;
    private String title;
}
