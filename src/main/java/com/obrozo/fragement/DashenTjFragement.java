/*
 * Hosts a tabbed pager of recommendation pages under a banner, and can download and install an APK
 * from that banner. onCreateView picks two or three tab titles by Config.forecastSwitch and binds
 * the views. Then init builds the matching two or three child fragments, attaches them to the
 * ViewPager and styles each tab's custom view, switching between selected and unselected looks
 * through selectView and unSelectView. initBanner loads the banner image and, for type "4", makes
 * a click start downloadApk, which shows a progress dialog and on success passes the saved file to
 * installAPK. A static field exposes the live instance to other code.
 */
package com.obrozo.fragement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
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
import com.obrozo.config.Config;
import com.obrozo.hldj.R;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.view.DownloadCircleDialog;
import com.obrozo.newproject.download.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * 大师推荐
 */
public class DashenTjFragement extends Fragment {

    @BindView(R.id.tab_type)
    TabLayout tab_type;

    /**
     * Set by every constructor call and cleared in onDestroy only while it still points at the
     * instance being destroyed, so a newer instance's reference survives an older one's teardown.
     */
    public static DashenTjFragement dashenTjFragement;

    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.text_banner)
    TextView text_banner;

    /**
     * Created in onCreateView after init; downloadApk needs onCreateView to have run first.
     */
    DownloadCircleDialog dialogProgress;

    private View view;


    @BindView(R.id.view_pager)
    ViewPager view_Pager;

    private List<Fragment> fragments;

    private TabLayout.Tab tab;

    /**
     * text_info views of tabs 0, 1 and 2, captured in init; text_info3 is set only when there are
     * three tabs.
     */
    private TextView text_info1;
    private TextView text_info2;
    private TextView text_info3;

    /**
     * Tab labels, indexed in step with the fragments list. Both depend on forecastSwitch, so their
     * lengths match: 2 for 0 and 3 for 1.
     */
    private String[] titles;

    public DashenTjFragement() {

        dashenTjFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept, so later calls return it without rebuilding tabs or pages.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dj_tj, container, false);
            // forecastSwitch is expected to be 0 or 1 here: titles is assigned only for those
            // values, and init reads titles[i] for every page.
            if (Config.forecastSwitch == 0) {
                titles = new String[]{"电竞推荐", "我的查看"};
            } else if (1 == Config.forecastSwitch) {
                titles = new String[]{"电竞推荐", "体育推荐", "我的查看"};
            }

            // Binding must come before init, which uses tab_type and view_Pager.
            ButterKnife.bind(this, view);
            init();
            dialogProgress = new DownloadCircleDialog(getContext());
            setLister();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dashenTjFragement == this) {
            dashenTjFragement = null;
        }
    }


    public void downloadApk(Context context, String url) {
        dialogProgress.show();
        // The file is saved as hldj/<version>.apk under the external files dir, so if
        // AppTools.getVersion returns 2.1 the file is hldj/2.1.apk. installAPK rebuilds exactly
        // this path, so the two must stay in step.
        String dirPath = getContext().getExternalFilesDir(null) + "/";
        String downLoadPath = dirPath + "hldj";

        DownloadUtils.getInstance().download(url, downLoadPath, AppTools.getVersion(context)+".apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // The dialog is dismissed before the context check so it closes even after the
                // fragment has detached; with no context, neither the install nor the toast can
                // run.
                dialogProgress.dismiss();
                if (getContext() == null) {
                    return;
                }

                installAPK(AppTools.getVersion(getContext()));
                Toast.makeText(getContext(), "下载成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                // Progress arrives as a percent: 42 sets the bar to 42 and, while the download is
                // unfinished, sets the message to 42%.
                dialogProgress.setProgress(progressInfo.getPercent());
                Log.e("下载进度", "下载进度" + progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    progressInfo.getSpeed();

                    dialogProgress.setMsg(progressInfo.getPercent() + "%");

                }
            }

            @Override
            public void onDownloadFailed() {
                dialogProgress.dismiss();
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "下载失败,请重试", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * version must match the name used in downloadApk, because the APK is looked up at
     * hldj/<version>.apk under the external files dir.
     */
    private void installAPK(String version) {
        String dirPath = getContext().getExternalFilesDir(null) + "/";
        String downLoadPath = dirPath + "hldj";
        File apk = new File(downLoadPath, version+".apk");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            uri = FileProvider.getUriForFile(getContext(), "com.obrozo.hldj.fileprovider", apk);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {

            // Below API 24 the installer accepts a plain file URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }


    private void setLister() {


    }


    /**
     * Only type "4" gives the banner a click action, which downloads from Config.newsDownLoadUrl;
     * other types show just the image and title. If this is called before the views are bound, the
     * resulting exception is caught and printed.
     */
    public void initBanner(String picUrl, String url, String title, String type) {
        try {

            Glide.with(getContext()).load(picUrl).into(banner);
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("4".equals(type)) {
                        downloadApk(getContext(), Config.newsDownLoadUrl);
                    }
                }
            });
            text_banner.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Pages follow title order: DjRecommendFragement first, PeRecommendFragement only when
        // forecastSwitch is 1, and MineFindFragement last.
        fragments = new ArrayList<>();
        fragments.add(new DjRecommendFragement());
        if (Config.forecastSwitch == 0) {

        } else if (1 == Config.forecastSwitch) {
            fragments.add(new PeRecommendFragement());
        }
        fragments.add(new MineFindFragement());


        // The offscreen limit equals the page count, so every page stays created while the user
        // swipes between tabs.
        view_Pager.setOffscreenPageLimit(fragments.size());


        // getItem returns the prebuilt instances from fragments rather than new ones.
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Returns the default null, so setupWithViewPager leaves the tabs without text and
                // the labels come from the custom views set below.
                return super.getPageTitle(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });


        // Creates one tab per adapter page, so the loop below can fetch each one with getTabAt.
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            tab = tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_new_match_tab_text);

            // Tab 0 starts selected, so it gets the selected look here; later changes go through
            // the listener.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.white));
                text_info1 = tab.getCustomView().findViewById(R.id.text_info);
                ImageView lineImg = tab.getCustomView().findViewById(R.id.icon_line);
                lineImg.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                tab.getCustomView().findViewById(R.id.text_info).setVisibility(View.GONE);
            } else if (i == 1) {
                text_info2 = tab.getCustomView().findViewById(R.id.text_info);
            } else if (i == 2) {
                // Index 2 exists only with three pages; this tab also hides its line view.
                text_info3 = tab.getCustomView().findViewById(R.id.text_info);
                LinearLayout line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.GONE);
            }
            ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setText(titles[i]);

            // Selecting or reselecting a tab applies the selected look, and unselecting applies
            // the normal one.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    selectView(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);
                }
            });

        }
    }


    private void selectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.white));
        ImageView lineImg = tab.getCustomView().findViewById(R.id.icon_line);
        lineImg.setVisibility(View.VISIBLE);
    }

    private void unSelectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(false);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.text_new_color));
        ImageView lineImg = tab.getCustomView().findViewById(R.id.icon_line);
        // The underline ends INVISIBLE rather than GONE, so it keeps its space and the tab does
        // not change size.
        lineImg.setVisibility(View.INVISIBLE);
    }
}
