/*
 * Configures Glide for the app. applyOptions sets a disk cache in the app's images directory and a
 * memory cache sized from the bitmap pool, and registerComponents makes Glide fetch GlideUrl
 * sources through OkHttp.
 */
package com.soltatro.framework.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.soltatro.library.date.CacheDirs;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Description: Glide缓存
 */
@GlideModule
public class GlideCache extends AppGlideModule {
    /**
     * 缓存配置
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        File file = CacheDirs.getAppFileDir("images");
        //磁盘缓存
        builder.setDiskCache(new DiskLruCacheFactory(file.getAbsolutePath(), 1024 * 1024 * 100));
        //缓存大小为计算值的1.2倍
        int bitmapPoolSize = (int) (new MemorySizeCalculator.Builder(context).build().getBitmapPoolSize() * 1.2);
        builder.setMemoryCache(new LruResourceCache(bitmapPoolSize));
    }

    /**
     * 定义网络实现
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Built with OkHttp defaults; no interceptors or timeouts are set here.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
