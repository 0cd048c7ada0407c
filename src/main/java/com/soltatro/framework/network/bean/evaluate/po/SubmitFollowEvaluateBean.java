/*
 * Declares an empty class; it has no fields or methods.
 */
package com.soltatro.framework.network.bean.evaluate.po;

public class SubmitFollowEvaluateBean {
}
