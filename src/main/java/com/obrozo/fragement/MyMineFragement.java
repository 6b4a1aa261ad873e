/*
 * Shows the profile screen: nickname, avatar, cache size and app version, plus rows to clear the
 * cache, open the about screen and log out. onCreateView binds the views, fills them once through
 * initUserInfo and wires the listeners. onResume then calls refreshUserInfo, which redraws the
 * profile for the current login state, so its values replace the first fill. Taps on the avatar or
 * nickname open the login screen only while logged out.
 */
package com.obrozo.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrozo.activity.AboutActivity;
import com.obrozo.activity.MyLoginActivity;
import com.obrozo.config.AppData;
import com.obrozo.config.AppTools;
import com.obrozo.config.DataCleanManager;
import com.obrozo.hldj.R;

public class MyMineFragement extends Fragment {
    //    个人信息
    @BindView(R.id.tx_img)
    ImageView tx_img;
    @BindView(R.id.nick_name)
    TextView nick_name;
    @BindView(R.id.app_size)
    TextView app_size;
    @BindView(R.id.version_code)//版本信息
    TextView text_version_code;
    @BindView(R.id.layout_clear)   //清除缓存
    LinearLayout layout_clear;
    @BindView(R.id.layout_about) //关于
    LinearLayout layout_about;
    @BindView(R.id.layout_loginout)  //退出登录
    LinearLayout layout_loginout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_mines, container, false);
        ButterKnife.bind(this, view);
        init();
        setLister();
        return view;
    }

    private void init() {
        initUserInfo();
    }

    //加载用户信息
    private void initUserInfo() {
        nick_name.setText(AppData.getNickname());
        //判断是否为头像null
        if ("-1".equals(AppData.getHeadImgUrl()) || "".equals(AppData.getHeadImgUrl())) {
            tx_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_headimg));
        } else {
            Glide.with(getContext()).load(AppData.getHeadImgUrl()).into(tx_img);
        }
        //获取缓存大小
        try {
            // If measuring the cache throws, the trace is printed and the label keeps its layout
            // text; the size is measured a second time just for the log line.
            app_size.setText(DataCleanManager.getTotalCacheSize(getContext()));
            Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        text_version_code.setText("V " + AppTools.getVersion(getContext()));
    }

    private void setLister() {
        tx_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while logged in.
                if (!AppTools.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppTools.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), MyLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        layout_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.cleanApplicationData(getContext());
                try {
                    // After cleaning, the label is set to 0MB directly rather than measured again;
                    // the new measurement is only logged.
                    app_size.setText("0MB");
                    Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
                    Toast.makeText(getContext(),"清除成功",Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        layout_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent();
                intent1.setClass(getContext(), AboutActivity.class);
                startActivity(intent1);
            }
        });

        layout_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTools.loginout(getContext());

            }
        });

    }


    @Override
    public void onResume() {
        // Runs each time the fragment resumes, so coming back from the login or about screen
        // redraws the profile for the current login state.
        super.onResume();
        refreshUserInfo();
    }


    /**
     * Logged in: shows the stored nickname and avatar and makes the logout row visible. Otherwise:
     * shows a not-logged-in prompt and the default icon and removes the logout row from layout
     * with GONE. In both branches the cache size is only logged, so app_size keeps what
     * initUserInfo or the clear action last set.
     */
    public void refreshUserInfo() {
        if (AppTools.isLogin()) {
            nick_name.setText(AppData.getNickname());
            //判断是否为头像null
            if ("-1".equals(AppData.getHeadImgUrl()) || "".equals(AppData.getHeadImgUrl())) {
                tx_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_headimg));
            } else {
                Glide.with(getContext()).load(AppData.getHeadImgUrl()).into(tx_img);
            }

            //获取缓存大小
            try {
                Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            text_version_code.setText("V " + AppTools.getVersion(getContext()));
            layout_loginout.setVisibility(View.VISIBLE);
        } else if (!AppTools.isLogin()) {
            nick_name.setText("未登录/点击登录");
            tx_img.setImageDrawable(getResources().getDrawable(R.drawable.icon_headimg));
            //获取缓存大小
            try {
                Log.e("获取缓存的大小", "获取缓存的大小" + DataCleanManager.getTotalCacheSize(getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            text_version_code.setText("V " + AppTools.getVersion(getContext()));
            layout_loginout.setVisibility(View.GONE);

        }
    }
}
