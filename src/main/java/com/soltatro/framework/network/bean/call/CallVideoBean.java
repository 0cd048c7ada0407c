package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import lombok.Data;

/**
 * Pairs a cover image with its video file.
 */
@Data
public class CallVideoBean {

	private FileBean coverImage;
	private FileBean video;

}
