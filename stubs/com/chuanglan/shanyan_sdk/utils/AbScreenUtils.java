// Stand-in for the one-key login SDK's AbScreenUtils: shows a short toast.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class AbScreenUtils {
    private AbScreenUtils() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
