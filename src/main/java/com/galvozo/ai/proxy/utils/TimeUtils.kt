/*
 * Zero-pads 0 to 9 to two digits (7 becomes "07"), and other values print unchanged.
 */
package com.galvozo.ai.proxy.utils

object TimeUtils {
    fun leastTwoDigitsFormat(time:Int):String{
        return if(time >= 0 && time < 10){
            "0$time"
        }else{
            "$time"
        }
    }
}
