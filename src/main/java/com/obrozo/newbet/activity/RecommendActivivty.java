/*
 * Shows a QR code with a back button. Views are bound in onCreate before init draws the code, so
 * the ImageView exists when setCode fills it.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.obrozo.hldj.R;
import com.obrozo.newbet.config.StatusBarUtil;

public class RecommendActivivty extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.code_ewm)
    ImageView code_ewm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommond);
        ButterKnife.bind(RecommendActivivty.this);
        init();
        setLister();
    }

    /**
     * Status bar styling and the QR image are both set once here; nothing redraws the code later.
     */
    private void init() {
        StatusBarUtil.setTransparentBlack(RecommendActivivty.this);
        setCode();
    }

    public void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Draws a 400x400 QR code of content with the launcher icon as logo into code_ewm.
     */
    private void setCode(){
        Bitmap logo = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
        // The encoded text is fixed, so every user sees the same code.
        String content = "www.baidu.com";
        int size = 400;
        // Width and height share one value, so the code is always square; the bitmap is built on
        // the UI thread each time the screen opens.
        Bitmap bt = CodeUtils.createImage(content,size, size, logo);
        code_ewm.setImageBitmap(bt);
    }
}
