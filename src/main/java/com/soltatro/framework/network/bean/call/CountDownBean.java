/*
 * Lombok data holder for a countdown's end date, remaining time and timestamp.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CountDownBean {

	private String endDate;
	private long remainingTime;
	private long sysTimestamp;

}
