/*
 * Declares an empty class with Object's identity-based equality.
 */
package com.soltatro.framework.network.bean.house;

public class HouseHomePageJumpParamBean {
}
