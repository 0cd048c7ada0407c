// Stand-in for the NetEase IM SDK (RobotAttachment).
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RobotAttachment implements MsgAttachment {
    private final boolean robotSend;
    private final String fromRobotAccount, response;

    public RobotAttachment(boolean robotSend, String fromRobotAccount, String response) {
        this.robotSend = robotSend;
        this.fromRobotAccount = fromRobotAccount;
        this.response = response;
    }

    public boolean isRobotSend() { return robotSend; }

    public String getFromRobotAccount() { return fromRobotAccount; }

    public String getResponse() { return response; }

    /**
     * Returns response unchanged; the SDK builds JSON.
     */
    @Override
    public String toJson(boolean send) { return response; }
}
