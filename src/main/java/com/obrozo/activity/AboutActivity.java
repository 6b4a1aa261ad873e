/*
 * Shows the app version and closes when the back icon is tapped. onCreate inflates the layout and
 * binds the two views before init and setLister run, because both of those dereference the bound
 * fields.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

public class AboutActivity extends Activity {

    @BindView(R.id.icon_btn_back)
    ImageView icon_btn_back;

    @BindView(R.id.version_text)
    TextView version_text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        init();
        setLister();

    }

    private void init() {
        // Example: if AppTools returns 1.2.0, the label reads "V 1.2.0".
        version_text.setText("V " + AppTools.getVersion(AboutActivity.this));
    }

    private void setLister() {
        icon_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
