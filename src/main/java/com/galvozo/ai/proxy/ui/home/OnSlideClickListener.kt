package com.galvozo.ai.proxy.ui.home

/**
 * 首页菜单按钮的点击回调，由宿主 Activity 实现
 */
interface OnSlideClickListener {
    fun onSlideClick()
}
