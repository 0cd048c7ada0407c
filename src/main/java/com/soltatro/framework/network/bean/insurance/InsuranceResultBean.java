/*
 * Empty class without fields or methods, so it carries no values.
 */
package com.soltatro.framework.network.bean.insurance;

public class InsuranceResultBean {
}
