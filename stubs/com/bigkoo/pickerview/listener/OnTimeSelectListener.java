// Stand-in for pickerview's OnTimeSelectListener: gets the date confirmed in the picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
