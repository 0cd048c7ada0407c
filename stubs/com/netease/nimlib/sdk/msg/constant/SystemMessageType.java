// Stand-in for the NetEase IM SDK (SystemMessageType).
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType { ApplyJoinTeam, RejectTeamApply, TeamInvite, DeclineTeamInvite, AddFriend, SuperTeamApply, SuperTeamApplyReject, SuperTeamInvite, SuperTeamInviteReject, undefined }
