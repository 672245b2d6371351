package com.galvozo.ai.proxy.ui.common;

import androidx.fragment.app.Fragment;

/**
 * 页面基类
 */
public class CommonFragment extends Fragment {
}
