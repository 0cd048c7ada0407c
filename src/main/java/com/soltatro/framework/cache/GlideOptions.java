package com.soltatro.framework.cache;

import com.bumptech.glide.request.RequestOptions;

/** The app's request options type, which GlideRequests applies to its requests. */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
