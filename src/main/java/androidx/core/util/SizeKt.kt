package androidx.core.util

import android.os.Build
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

/**
 * 解构尺寸的扩展方法。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
operator fun Size.component1() = width
/**
 * 解构尺寸的扩展方法。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
operator fun Size.component2() = height

/**
 * 解构尺寸的扩展方法。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
operator fun SizeF.component1() = width

/**
 * 解构尺寸的扩展方法。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
operator fun SizeF.component2() = height
