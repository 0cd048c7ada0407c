// Stand-in for the NetEase IM SDK (TeamMemberType).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType { Normal, Owner, Manager, Apply }
