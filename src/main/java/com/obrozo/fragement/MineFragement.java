/*
 * Declares an empty Fragment subclass with no view or behavior.
 */
package com.obrozo.fragement;

import android.support.v4.app.Fragment;

public class MineFragement extends Fragment {

}
