/*
 * Declares an empty class holding no fields or methods.
 */
package com.soltatro.framework.network.bean;

public class BuildBuildVersionBean {
}
