/*
 * Lombok data holder for one feedback label, with its sort order and a select flag.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class FeedbackLabelBean {

	private String createDate;
	private Long id;
	private int isDelete;
	private String labelName;
	private String modifyDate;
	private int sort;
	private boolean select;

}
