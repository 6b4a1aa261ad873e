// Stand-in for pickerview's OnTimeSelectChangeListener: told each time a wheel changes the date.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
