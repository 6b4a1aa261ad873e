// Stand-in for Walle's WalleChannelReader: no channel is written into this build, so it reads none.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** Always null here, so callers keep their default channel. */
    public static String getChannel(Context context) {
        return null;
    }
}
