package com.galvozo.ai.proxy.ui.support;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.galvozo.ai.proxy.MainApplication;
import com.galvozo.ai.proxy.R;
import com.galvozo.base.vstore.VstoreManager;

public class SupportUtils {
    private static final String KEY_PRIVACY_POLICY_AGREED = "key_privacy_policy_agreed";

    /**
     * Until the user has agreed to the privacy policy, shows the confirmation over the activity in front and returns
     * true, so the caller starts nothing. Agree is kept, so later calls return false.
     */
    public static boolean checkToShowPrivacyPolicyConfirm(Context context) {
        VstoreManager vstore = VstoreManager.getInstance(context);
        if (Boolean.parseBoolean(vstore.decode(true, KEY_PRIVACY_POLICY_AGREED, "false"))) {
            return false;
        }
        Activity activity = MainApplication.getInstance().getFrontActivity();
        if (activity != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.vs_privacy_policy_title)
                    .setMessage(R.string.vs_privacy_policy_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.vs_privacy_policy_agree,
                            (dialog, which) -> vstore.encode(true, KEY_PRIVACY_POLICY_AGREED, "true"))
                    .setNegativeButton(R.string.vs_privacy_policy_decline, null)
                    .show();
        }
        return true;
    }
}
