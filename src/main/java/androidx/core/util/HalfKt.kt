package androidx.core.util

import android.os.Build
import android.util.Half
import androidx.annotation.RequiresApi

/**
 * Short扩展Half 方法
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Short.toHalf(): Half = Half.valueOf(this)

/**
 * Float扩展Half 方法
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Float.toHalf(): Half = Half.valueOf(this)

/**
 * String扩展Half 方法
 */
@RequiresApi(Build.VERSION_CODES.O)
fun String.toHalf(): Half = Half.valueOf(this)

/**
 * Double扩展Half 方法
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Double.toHalf(): Half = Half.valueOf(toFloat())
