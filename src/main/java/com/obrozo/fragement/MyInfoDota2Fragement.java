/*
 * Shows a home screen made of a banner, a row of matches and a news list, all filled from one
 * index request. onCreateView binds the views, builds the two adapters, wires banner clicks and
 * the pull-to-refresh and load-more listeners, then requests page 1. initDota2Info packs the query
 * into JSON and runs GetDota2Task. The task shows a blocking loading dialog and posts the query in
 * the background. Back on the main thread, it parses the reply into Dota2Bean and rebuilds the
 * banner, the match grid and the news list. The listeners and the task share the fields value,
 * images, bannerList, pageIndex and dialog.
 */
package com.obrozo.fragement;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.activity.WebViewActivity;
import com.obrozo.adapter.GameAdapter;
import com.obrozo.adapter.InfoAdapter;
import com.obrozo.bean.Dota2Bean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
import com.obrozo.tools.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyInfoDota2Fragement extends Fragment{

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_live_game)
    LRecyclerView rv_live_game;
    @BindView(R.id.info_re)
    LRecyclerView info_re;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_layout)
    LinearLayout refresh_layout;
    @BindView(R.id.refresh_text)
    TextView refresh_textView;
    /**
     * Each task's onPreExecute creates a new dialog here, and the same task's onPostExecute
     * dismisses it.
     */
    LoadingDailog dialog;
    /**
     * Used only to hide the status strip two seconds after initRefresh shows it.
     */
    Handler handler=new Handler();
    /**
     * Holds the raw reply text; doInBackground writes it, and onPostExecute parses this field
     * rather than its own argument.
     */
    private String value;
    private InfoAdapter infoAdapter;
    private GameAdapter gameAdapter;
    /**
     * Picture URL strings for the banner, cleared and refilled from each successful reply.
     */
    private List images=new ArrayList();
    /**
     * Picture entries from the latest reply, in the same order as images, so the position passed
     * to a banner click picks the entry whose picture was shown.
     */
    private List<Dota2Bean.Data.Pictuer> bannerList;
    /**
     * Page last requested by load more; refresh resets it to 1, and a failed load-more reply rolls
     * it back by one.
     */
    private int pageIndex=1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragement_info, container,false);
        // Binding must happen before setLister and initView, since both use the bound views; the
        // adapters are made first because initListInfo and the task's result handling use them.
        ButterKnife.bind(this, view);
        infoAdapter=new InfoAdapter(getContext());
        gameAdapter=new GameAdapter(getContext());
        setLister();
        initView();
        return view;
    }

    private void initView() {
        // Same arguments as a pull-to-refresh: game type 1, page 1, ten items, not load more.
        // onPostExecute runs on the main thread only after onCreateView returns, so the list set
        // up below is in place before the reply is handled.
        initDota2Info(1,1,10,false);
        initRefreshLayout();
        initListInfo();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用上拉加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void initBanner() {
        // Hides any status strip still shown; on the success path initRefresh shows it again
        // afterwards, except when load more returns no news.
        refresh_layout.setVisibility(View.GONE);
        refresh_textView.setVisibility(View.GONE);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    /**
     * Uses the match count as the grid's span so all matches sit in one row; for example, three
     * matches give three columns. An empty list falls back to two, since GridLayoutManager rejects
     * a span below 1.
     */
    private void initLiveView(List<Dota2Bean.Data.Match> matches) {
        if (matches.size()!=0){
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(),matches.size()));
        }else{
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(),2));
        }
        // Runs on every successful reply, so the layout manager and wrapper adapter are replaced
        // each time while gameAdapter itself is reused.
        rv_live_game.setAdapter(new LRecyclerViewAdapter(gameAdapter));
        rv_live_game.setLoadMoreEnabled(false);
        rv_live_game.setPullRefreshEnabled(false);
        rv_live_game.setNestedScrollingEnabled(false);
    }
    private void initListInfo() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        info_re.setAdapter(new LRecyclerViewAdapter(infoAdapter));
        info_re.setNestedScrollingEnabled(false);
        // The list's own refresh and load more are off, leaving paging to the SmartRefreshLayout
        // listeners.
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    /**
     * Shows msg in the status strip and posts a hide that runs 2000 ms later.
     */
    private void initRefresh(String msg) {
        refresh_layout.setVisibility(View.VISIBLE);
        refresh_textView.setVisibility(View.VISIBLE);
        refresh_textView.setText(msg);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setVisibility(View.GONE);
                refresh_textView.setVisibility(View.GONE);
            }
        },2000);
    }

    private void setLister() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A checkNet result of -1 counts as no connection, so the click only shows a
                // toast.
                if (-1 == AppTools.checkNet(getContext())){
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else{
                    // Target type 1 opens the entry's Android target as a URL in WebViewActivity,
                    // type 2 hands it to AppTools.startLocalActivity, and any other type does
                    // nothing.
                    if (1==bannerList.get(position).getTargetType()){
                        Intent intent = new Intent();
                        intent.setClass(getContext(), WebViewActivity.class);
                        intent.putExtra("title", "消息详情");
                        intent.putExtra("url", bannerList.get(position).getTargetAndroid());
                        getContext().startActivity(intent);
                    }else if (2==bannerList.get(position).getTargetType()){
                        try {
                            AppTools.startLocalActivity(getContext(),bannerList.get(position).getTargetAndroid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (-1 == AppTools.checkNet(getContext())){
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else{
                    // Refresh restarts paging from page 1.
                    pageIndex=1;
                    initDota2Info(1,1,10,false);
                }
                // Called right after the request starts rather than when it ends, so the pull
                // spinner stops at once and the loading dialog covers the wait.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (-1 == AppTools.checkNet(getContext())){
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else{
                    // pageIndex is advanced before the request is sent and is rolled back if the
                    // request fails; it is not rolled back if the page returns no news.
                    pageIndex=pageIndex+1;
                    initDota2Info(1,pageIndex,10,true);
                }
                // As with refresh, the footer is released as soon as the request starts.
                refreshlayout.finishLoadMore();
            }
        });
    }
    /**
     * 获取首页数据
     * @param gameType
     * @param pageNum
     * @param pageSize
     * @param loadMore 是否为加载更多
     */

    public void initDota2Info(int gameType, int pageNum, int pageSize,boolean loadMore){
        // If building the query throws, the exception is printed and no task runs, so no dialog
        // shows and pageIndex keeps any increment made by onLoadMore.
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("gameType",gameType);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("basicInfo",AppTools.getbasicInfo( getContext()));
            new GetDota2Task("/GateWay/GetIndexData",jsonObject.toString(),loadMore).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * opts is the request path, infos the JSON body, and load selects the load-more handling of
     * the reply.
     */
    private class GetDota2Task extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;
        private GetDota2Task(String opts, String infos,boolean loadMore) {
            this.opts=opts;
            this.infos=infos;
            this.load=loadMore;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Neither the back key nor an outside touch closes the dialog, so the user waits until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils postUtils=new PostUtils();
                // Runs off the main thread; on any exception value becomes null, which makes the
                // JSON parse in onPostExecute fail and fall into its catch block.
                value=postUtils.gettask(getContext(),opts,infos);
                Log.e("获取赛程数据","获取赛程数据"+value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
                value=null;
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try{
                dialog.dismiss();
                // The reply is first read as plain JSON only for code; 0 means success, and the
                // same text is then mapped onto Dota2Bean with Gson.
                JSONObject jsonObject=new JSONObject(value);
                if (0==jsonObject.getInt("code")){
                    Gson gson=new Gson();
                    Log.e("获取首页的数据","获取首页的数据"+value);
                    Dota2Bean dota2Bean=gson.fromJson(value,Dota2Bean.class);
                    // images is rebuilt from activePictureArr just before bannerList takes that
                    // same list, keeping both in one order.
                    images.clear();
                    for (int i=0;i<dota2Bean.getData().getActivePictureArr().size();i++){
                        images.add(dota2Bean.getData().getActivePictureArr().get(i).getPicUrl());
                    }
                    bannerList=dota2Bean.getData().getActivePictureArr();
                    initBanner();
                    // Runs for refresh and load more alike, so the match grid always follows the
                    // latest reply.
                    initLiveView(dota2Bean.getData().getMatchArr());
                    if (load){
                        // An empty news page during load more updates the match list, shows a toast
                        // and returns before the status bar is updated.
                        if (dota2Bean.getData().getNewsArr().size()==0){
                            gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                            msg="暂无更多数据";
                            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Load more hands the page to setMoreItem while refresh uses setItem;
                        // refreshComplete gets that page's news count.
                        infoAdapter.setMoreItem(dota2Bean.getData().getNewsArr());
                        info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                        gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                        msg="数据加载成功";
                    }else{
                        infoAdapter.setItem(dota2Bean.getData().getNewsArr());
                        info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                        gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                        msg="数据加载成功";
                    }
                    // Shows the success message for two seconds.
                    initRefresh(msg);
                }else if (load){
                    pageIndex=pageIndex-1;
                }
            }catch (Exception e){
                e.printStackTrace();
                dialog.dismiss();
                // A parse failure, including a null reply, rolls back a load-more page just as a
                // non-zero code does.
                if (load){
                    pageIndex=pageIndex-1;
                }
            }

        }
    }

}
