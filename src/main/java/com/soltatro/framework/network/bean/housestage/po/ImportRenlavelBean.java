/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.soltatro.framework.network.bean.housestage.po;

public class ImportRenlavelBean {
}
