/*
 * Calls LogUtils.logException reflectively as a static method, and any exception from the lookup
 * or the call is silently ignored.
 */
package com.galvozo.base.utils

import com.galvozo.ai.proxy.base.utils.LogUtils

fun logException(t: Throwable) {
    try {
        val clazz = LogUtils::class.java
        val m = clazz.getDeclaredMethod("logException", Throwable::class.java)
        m.invoke(null, t)
    } catch (e: Exception) {
    }
}
