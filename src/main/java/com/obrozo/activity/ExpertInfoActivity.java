/*
 * An activity whose creation only runs the base step; it sets no layout, views or listeners.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class ExpertInfoActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
