/*
 * Builds the login activity under Robolectric through its full lifecycle, then checks that its
 * login button view exists and that its theme supplies the appcompat colorPrimary attribute.
 */
package com.obrozo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenOpensTest {
    @Test
    public void loginScreenOpensWithThemeAndBoundViews() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.layout_login_btn));
        // hasValue(0) is true only when the resolved theme defines colorPrimary, so an activity
        // themed without that attribute fails here.
        assertTrue(a.getTheme().obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary}).hasValue(0));
    }
}
