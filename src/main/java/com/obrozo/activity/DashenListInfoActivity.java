/*
 * Shows a user's header and a two-tab pager, loaded from /Api/GetDsRecommendData for the id passed
 * in the intent. init reads the extras and starts getDashenListTask. Its onPostExecute fills the
 * header from the first data entry, builds the pager through initFragement and posts the parsed
 * bean on EventBus. When the code is non-zero or anything throws, the header falls back to the
 * intent values, and the pager is still built. selectView and unSelectView restyle each tab's
 * custom view as the selection changes.
 */
package com.obrozo.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrozo.bean.DashenListDataBean;
import com.obrozo.config.AppTools;
import com.obrozo.fragement.DashenFinishFragement;
import com.obrozo.fragement.DasheningFragement;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DashenListInfoActivity extends FragmentActivity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.icon_dashen)
    ImageView icon_dashen;
    @BindView(R.id.text_dashen_name)
    TextView text_dashen_name;
    @BindView(R.id.text_dec)
    TextView text_dec;
    /**
     * Tab labels, indexed in step with fragments; set in onCreate, before any response can reach
     * initFragement.
     */
    private String[] titles;
    private TabLayout.Tab tab;
    private List<Fragment> fragments;
    /**
     * Info text views taken from the two tabs' custom views in initFragement.
     */
    private TextView text_info1, text_info2;
    /**
     * Intent extras: id keys the request, and url, name and dsDescription are the fallback header.
     */
    private String id, url, name, dsDescription;
    private String value;
    private LoadingDailog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashenlistinfo);
        ButterKnife.bind(this);
        titles = new String[]{"进行中", "已结束"};
        init();
        setLister();
    }

    private void init() {
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        dsDescription = getIntent().getStringExtra("desc");
        // The pager is built only when the response arrives. Until then the tabs stay empty.
        getDashenList(this, id);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initFragement() {
        // A fresh list and adapter are built on each call; each response runs initFragement once.
        fragments = new ArrayList<>();
        fragments.add(new DasheningFragement());
        fragments.add(new DashenFinishFragement());

        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not recreate them.
        view_Pager.setOffscreenPageLimit(fragments.size());
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the instances kept in fragments, so a page the adapter recreates gets
                // the same Fragment object back.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // The default PagerAdapter title is null, so the tabs made by setupWithViewPager
                // have no text; labels come from titles in the custom views below.
                return super.getPageTitle(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // applied after this call or they would be replaced.
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            tab = tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_new_match_tab_text);
            // Tab 0 starts selected, with highlighted white text and its underline shown. Tab 1
            // gets its underline GONE, unlike unSelectView, which uses INVISIBLE and keeps the
            // underline's space.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.white));
                text_info1 = tab.getCustomView().findViewById(R.id.text_info);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
            } else if (i == 1) {
                text_info2 = tab.getCustomView().findViewById(R.id.text_info);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.GONE);
            }
            ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setText(titles[i]);
            // The listener is added inside the loop, so with two tabs two listeners are registered
            // and each selection change runs selectView or unSelectView twice with the same
            // result.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab1) {
                    selectView(tab1);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab1) {
                    unSelectView(tab1);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab1) {
                    selectView(tab1);
                }
            });
        }
    }

    /**
     * Marks the text selected and white and shows the underline.
     */
    private void selectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.white));
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
    }

    /**
     * Reverts the text to the unselected color; icon_line ends INVISIBLE because the later call
     * overrides the earlier VISIBLE.
     */
    private void unSelectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(false);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.text_new_color));
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.INVISIBLE);
    }

    private void getDashenList(Context context, String dsId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The id is sent as a number under the key userId. A null or non-numeric id throws,
            // the catch only prints it and no task runs, so the header is left untouched and the
            // pager is never built.
            jsonObject.put("userId", Integer.valueOf(dsId));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            new getDashenListTask("/Api/GetDsRecommendData", jsonObject.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class getDashenListTask extends AsyncTask {
        private boolean load;
        private String opts;
        private String infos;
        private Context context;
        private String msg;

        private getDashenListTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        /**
         * Writes the activity field value, which onPostExecute reads instead of its argument.
         */
        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // Success needs code 0 and at least one entry in data; an empty or missing data
                // list throws at get(0), which sends the flow to the catch path.
                if (new JSONObject(value).getInt("code") == 0) {
                    Gson mGson = new Gson();
                    DashenListDataBean mDataBean = mGson.fromJson(value, DashenListDataBean.class);
                    Glide.with(DashenListInfoActivity.this).load(mDataBean.getData().get(0).getUserImg()).into(icon_dashen);
                    text_dashen_name.setText(mDataBean.getData().get(0).getUserName());
                    text_dec.setText(mDataBean.getData().get(0).getUserDsDescription());
                    initFragement();
                    // A plain post, not sticky, so only subscribers registered at this moment
                    // receive it. The fallback paths post nothing.
                    EventBus.getDefault().post(mDataBean);
                } else {
                    // A refusal from the server falls back to the intent values, as a failure does.
                    Glide.with(DashenListInfoActivity.this).load(url).into(icon_dashen);
                    text_dashen_name.setText(name);
                    text_dec.setText(dsDescription);
                    initFragement();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                // Fall back to the values passed in with the intent
                Glide.with(DashenListInfoActivity.this).load(url).into(icon_dashen);
                text_dashen_name.setText(name);
                text_dec.setText(dsDescription);
                initFragement();
            }
        }
    }

}
