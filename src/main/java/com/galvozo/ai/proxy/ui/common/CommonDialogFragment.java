package com.galvozo.ai.proxy.ui.common;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗基类
 */
public class CommonDialogFragment extends DialogFragment {
}
