/*
 * Drives the app's start-up through an AppHost and checks where each launch lands. On a first
 * launch that is the consent dialog with its two links, then the home, and a second launch must
 * not show it again. With the h5Switch init flag set it is the web shell, and with forecastSwitch
 * it is the newbet home. An upgradeType flag brings up the update dialog, whose download ends in
 * an install request, and denied permissions must still lead to the home. Tests that change init
 * flags or the stored selection do so before launch(), then reach the expected activity with
 * followTo or wait on a condition with until.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obrozo.activity.MainActivity;
import com.obrozo.activity.SplashActivity;
import com.obrozo.config.AppData;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.NDJWebView;
import com.obrozo.newbet.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

/** Start-up jobs, from the manifest's launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Recreated in setUp for every test and closed in tearDown, so no test reuses a host left by
     * another.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Uses host.until with a condition that holds once AppHost.dialog() is non-null and showing,
     * then returns that dialog. It is not otherwise checked to be the consent dialog; callers look
     * up its views themselves.
     */
    private Dialog consentDialog() throws Exception {
        host.until("consent dialog", new Callable<Boolean>() {
            public Boolean call() {
                return AppHost.dialog() != null && AppHost.dialog().isShowing();
            }
        });
        return AppHost.dialog();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensHomeAndSecondLaunchSkipsIt() throws Exception {
        // Blanks the three game ids first, so the checks below pass only if start-up itself fills
        // them with "1", "2" and "3".
        Config.dota2Id = Config.lolId = Config.csgoId = "";
        assertTrue(host.launch() instanceof SplashActivity);
        Dialog d = consentDialog();
        assertEquals("1", Config.dota2Id);
        assertEquals("2", Config.lolId);
        assertEquals("3", Config.csgoId);
        // Start-up must store a non-empty token, and the same token must be read back through both
        // AppData classes, the app's and the newbet module's.
        assertFalse(AppData.getToken().isEmpty());
        assertEquals(AppData.getToken(), com.obrozo.newbet.config.AppData.getToken());

        TextView info = d.findViewById(R.id.text_info);
        // The consent text must carry exactly two clickable spans: the first opens WebActivity on
        // the agreement page, the second on the privacy page.
        ClickableSpan[] links = ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(info);
        // getNextStartedActivity removes the intent it returns, so the call after links[1] sees
        // only the activity started by that second link.
        Intent agreement = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("/agreement.html"));
        links[1].onClick(info);
        assertTrue(shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra("url").endsWith("/privacy.html"));

        // Tapping agree must store selection "1" and then lead on to MainActivity.
        host.click(d.findViewById(R.id.layout_sure));
        assertEquals("1", AppData.getselect());
        assertNotNull(host.followTo(MainActivity.class));

        // Counts the dialogs shown so far, so the loop after the second launch looks only at
        // dialogs that launch showed; none of them may hold a layout_cancel view.
        int shown = ShadowDialog.getShownDialogs().size();
        host.launch();
        host.followTo(MainActivity.class);
        for (Dialog later : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertNull(later.findViewById(R.id.layout_cancel));
        }
    }

    @Test
    public void h5SwitchOpensTheWebShellAtIndexUrl() throws Exception {
        host.server.setInit("h5Switch", 1);
        host.launch();
        NDJWebView web = host.followTo(NDJWebView.class);
        // startsWith rather than equals, so any query string after /page/index is accepted.
        assertTrue(web.getIntent().getStringExtra("url").startsWith(com.obrozo.newbet.config.Config.baseUrl + "/page/index"));
    }

    @Test
    public void forecastSwitchOpensTheNewbetHomeAfterConsent() throws Exception {
        // Stores the same "1" that tapping agree stores in the first test, so this launch starts
        // from the state left after consent.
        AppData.setSelect("1");
        host.server.setInit("forecastSwitch", 1);
        host.launch();
        assertNotNull(host.followTo(com.obrozo.newbet.activity.MainActivity.class));
    }

    @Test
    public void updateDialogDownloadsAndAsksToInstallTheFile() throws Exception {
        AppData.setSelect("1");
        host.server.setInit("upgradeType", 2);
        host.launch();
        host.followTo(MainActivity.class);
        // The update dialog is found by its text_update_info view; tapping its layout_sure button
        // starts the download.
        host.click(host.waitDialog(R.id.text_update_info).findViewById(R.id.layout_sure));
        // A one-element array lets the anonymous Callable keep the intent, since it may only
        // capture effectively final locals. Started intents whose action is not ACTION_VIEW are
        // consumed and skipped while polling.
        final Intent[] install = new Intent[1];
        host.until("install intent", new Callable<Boolean>() {
            public Boolean call() {
                Intent i = shadowOf(AppHost.app()).getNextStartedActivity();
                if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
                return install[0] != null;
            }
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("下载成功", AppHost.toast());
        // The downloaded file must sit under hldj/ in the app's external files dir, named as the
        // last path segment of the install intent's data, and must not be empty.
        File apk = new File(AppHost.app().getExternalFilesDir(null), "hldj/" + install[0].getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void deniedPermissionStillGoesToTheHome() throws Exception {
        // Both permissions are denied before launch, so start-up has to go through
        // PermissionActivity to ask for them.
        shadowOf(AppHost.app()).denyPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.launch();
        Activity ask = host.followTo(com.yanzhenjie.permission.PermissionActivity.class);
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // Answers the last request as a refusing user would: PERMISSION_DENIED for every
        // permission asked, with the request's own code. The home must still follow.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, denied);
        assertNotNull(host.followTo(MainActivity.class));
    }
}
