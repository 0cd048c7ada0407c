/*
 * A plain holder for a pending post-login action, made of a view, target class, click listener and
 * request code, which LoginHelper.fetchUserInfo posts on EventBus.
 */
package com.soltatro.library.login;

import android.view.View;

public class LoginEntryEvent {

	public View view;

	public Class<?> targetClass;

	public View.OnClickListener clickListener;

	public int requestCode;

	public LoginEntryEvent(View view, Class<?> targetClass, View.OnClickListener clickListener, int requestCode) {
		this.view = view;
		this.targetClass = targetClass;
		this.clickListener = clickListener;
		this.requestCode = requestCode;
	}
}
