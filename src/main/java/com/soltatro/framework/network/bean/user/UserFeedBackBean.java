/*
 * An empty class: it declares no fields, so its instances carry no data.
 */
package com.soltatro.framework.network.bean.user;

public class UserFeedBackBean {
}
