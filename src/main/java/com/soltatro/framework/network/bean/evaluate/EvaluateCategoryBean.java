/*
 * Declares an empty class; without Lombok it keeps Object's identity-based equality.
 */
package com.soltatro.framework.network.bean.evaluate;

public class EvaluateCategoryBean {
}
