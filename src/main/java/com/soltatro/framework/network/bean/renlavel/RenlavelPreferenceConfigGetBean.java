package com.soltatro.framework.network.bean.renlavel;

/**
 * Empty class without fields or methods, so instances hold nothing.
 */
public class RenlavelPreferenceConfigGetBean {
}
