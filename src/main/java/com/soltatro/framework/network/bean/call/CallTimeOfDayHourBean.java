/*
 * Lombok data holder for one hour slot, with meeting details and a select flag.
 */
package com.soltatro.framework.network.bean.call;

import lombok.Data;

@Data
public class CallTimeOfDayHourBean {

	private String timeHour;
	private int type;
	private String timeDesc;
	private int isMeeting;
	private String alreadyMeetingSkillType;
	private String alreadyMeetingSkillTypeReason;
	private boolean select;

}
