/*
 * Serializable Lombok holder pairing a cover image with a video, both as FileBean.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CallVideoBean implements Serializable {

	private FileBean coverImage;
	private FileBean video;

}
