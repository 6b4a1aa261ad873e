package com.obrozo;

import android.app.Activity;
import android.app.Dialog;

import com.obrozo.hldj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the backend replacement up, the launcher (-Dlauncher=1: the second entry) started under Robolectric, start-up run and
 * each activity the app starts brought up as the system would; prints each screen reached. On a first launch the
 * consent dialog is the screen reached; its "agree" is tapped once so that the home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            host.launch(Integer.getInteger("launcher", 0));
            for (int i = 0; i < 10; i++) {
                host.run(1500);
                Dialog d = AppHost.dialog();
                print(host.current, d);
                if (d != null && d.isShowing() && d.findViewById(R.id.layout_sure) != null && host.current.getClass() == com.obrozo.activity.SplashActivity.class) {
                    System.out.println("== tap: agree");
                    host.click(d.findViewById(R.id.layout_sure));
                }
                Activity next = host.follow();
                if (next == null && !host.current.isFinishing()) break;
            }
        } finally {
            host.close();
        }
    }

    private static void print(Activity a, Dialog d) {
        System.out.println("== screen: " + a.getClass().getName());
        System.out.print(AppHost.texts(a.getWindow().getDecorView()));
        if (d != null && d.isShowing()) {
            System.out.println("== dialog:");
            System.out.print(AppHost.texts(d.getWindow().getDecorView()));
        }
    }
}
