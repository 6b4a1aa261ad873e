/*
 * Settings screen that shows the support contact and the app version, opens a QQ chat with
 * support, and logs the user out. onCreate inflates the layout, binds the views, fills the two
 * text fields and then attaches click handlers. Logging out wipes the stored user data in both
 * AppData classes, tells any live selection fragments to reset their headers, calls
 * MainActivity.hideMenu and closes the screen.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.config.AppData;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.fragement.SelectInfoFragement;
import com.obrozo.fragement.SelectMatchFragement;
import com.obrozo.hldj.R;

public class SettingActivity extends Activity {
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;
    @BindView(R.id.layout_kf)
    RelativeLayout layout_kf;
    @BindView(R.id.text_kf)
    TextView text_kf;
    @BindView(R.id.text_version)
    TextView text_version;
    @BindView(R.id.layout_clean)
    RelativeLayout layout_clean;
    @BindView(R.id.layout_btn_loginout)
    LinearLayout layout_btn_loginout;
    /**
     * Order matters here: bind needs the inflated layout, and init and setLister read the bound
     * fields, which are null before bind.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    public void init(){
        text_kf.setText(Config.kf_qq);
        text_version.setText(AppTools.getVersion(this));
    }

    public void setLister(){
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same Config.kf_qq value that init shows on screen.
                AppTools.startQQChat(SettingActivity.this,Config.kf_qq);
            }
        });
        layout_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SettingActivity.this,"清除成功",Toast.LENGTH_LONG).show();
            }
        });
        layout_btn_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Toast.makeText(SettingActivity.this,"已退出",Toast.LENGTH_LONG).show();
                // Resets the user info to fixed placeholder values; the next line does the same
                // for the AppData in the newbet package, so both stores are cleared together.
                AppData.setUserInfo("-1","","","","",0,0,false,0,0,0,0);
                com.obrozo.newbet.config.AppData.setUserInfo("","","","","","","","");
                // The fragments are reached through static fields that are null when no instance
                // is set, so each one is checked before use.
                if (SelectInfoFragement.selectInfoFragement!= null) {
                    SelectInfoFragement.selectInfoFragement.setLoginoutHead();
                }
                if (SelectMatchFragement.selectMatchFragement != null) {
                    SelectMatchFragement.selectMatchFragement.setLoginoutHead();
                }
                com.obrozo.activity.MainActivity.hideMenu();
               finish();

            }
        });
    }
}
