package com.galvozo.ai.proxy.region;

import android.content.Context;
import android.text.TextUtils;

import com.galvozo.ai.proxy.R;

import java.util.Locale;

public class RegionUtils {

    /**
     * The flag drawable named flag_&lt;code&gt;, or the default flag for a code that has none.
     */
    public static int getRegionFlagImageResource(Context context, String regionCode) {
        int id = context.getResources().getIdentifier("flag_" + regionCode.toLowerCase(Locale.ROOT),
                "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.flag_default;
    }

    /**
     * The country's name for a region code, and the default region's description for "default".
     */
    public static String getRegionName(Context context, String regionCode) {
        if (TextUtils.equals(regionCode, "default")) {
            return context.getString(R.string.vs_region_default_desc);
        }
        return new Locale("", regionCode).getDisplayCountry(Locale.ENGLISH);
    }
}
