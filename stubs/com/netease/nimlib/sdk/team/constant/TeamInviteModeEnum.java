// Stand-in for the NetEase IM SDK (TeamInviteModeEnum).
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum { Manager, All }
