package com.obrozo.fragement;

import android.support.v4.app.Fragment;

/**
 * The "赛事数据" tab of MatchActivity. It is created without a league id, so it has nothing to load
 * and, like DiscoverFragement, creates no view of its own.
 */
public class MatchInfoFragement extends Fragment {
}
