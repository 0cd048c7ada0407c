/*
 * Declares an empty class with no fields or methods.
 */
package com.soltatro.framework.network.bean.housestage;

public class EditHouseStageBean {
}
