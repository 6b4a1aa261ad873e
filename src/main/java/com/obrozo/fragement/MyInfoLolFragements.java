/*
 * Shows a game news screen with a picture carousel, a grid of live matches and a list of news
 * items, all filled from one paged POST request. onCreateView binds the views, attaches the
 * listeners and calls initLOLInfo, which starts GetLOLTask. The task posts off the main thread;
 * back on the main thread it parses the reply with Gson and refills the carousel's image list and
 * both adapters. Pull-to-refresh requests page 1 again and replaces the news list, while load-more
 * raises pageIndex and appends, stepping the counter back if the request fails. The task passes
 * its reply through the shared value field and keeps its loading dialog in the dialog field.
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

public class MyInfoLolFragements extends Fragment {
    @BindView(R.id.banner)Banner banner;
    @BindView(R.id.rv_live_game)LRecyclerView rv_live_game;
    @BindView(R.id.info_re)LRecyclerView info_re;
    /**
     * Raw reply text of the latest request, written by doInBackground and parsed by onPostExecute;
     * it is null after a failed call.
     */
    private String value;
    LoadingDailog dialog;
    @BindView(R.id.refreshLayout)SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_layout)LinearLayout refresh_layout;
    @BindView(R.id.refresh_text)TextView refresh_textView;
    Handler handler=new Handler();
    /**
     * Picture URLs handed to the banner. The same list object is cleared and refilled on each
     * successful reply, and initBanner then restarts the banner with it.
     */
    private List images=new ArrayList();
    /**
     * Carousel entries in the same order as images, so a click position from the banner indexes
     * this list directly; it stays null until the first successful reply.
     */
    private List<Dota2Bean.Data.Pictuer> bannerList;
    /**
     * Page to request on load-more. It is 1 after a refresh, raised before each load-more request
     * and lowered again when that request fails.
     */
    private int pageIndex=1;
    /**
     * Message to show once the next page-1 reply succeeds. Only pull-to-refresh sets it, and it is
     * cleared after use or on failure.
     */
    private String refreshState;

    private InfoAdapter infoAdapter;
    private GameAdapter gameAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragement_info,container,false);
        ButterKnife.bind(this,root);

        infoAdapter = new InfoAdapter(getContext());
        gameAdapter= new GameAdapter(getContext());
        setLister();
        initView();
        return root;
    }

    private void initView() {
        // The request runs asynchronously and its result is applied on the main thread only after
        // onCreateView returns, so the banner and list setup below is already in place when it
        // arrives.
        initLOLInfo(2,1,10,false);
        initRefreshLayout();
        initBanner();
        initListInfo();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    }


    /**
     * 初始化banner展示
     * */
    private void initBanner() {
        // The refresh notice starts hidden; initRefresh shows it for two seconds.
        refresh_layout.setVisibility(View.GONE);
        refresh_textView.setVisibility(View.GONE);
        //--指示器样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        // Passes the shared images list, which is empty before the first reply.
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);

        //设置自动轮播，默认为true
        //--是否自动轮播
        banner.isAutoPlay(true);
        //--设置banner的时间
        banner.setDelayTime(3000);
        //--指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //该方法一定要放最后
        banner.start();
    }


    /**
     * 初始化现场赛程的列表展示
     * */
    private void initLiveView(List<Dota2Bean.Data.Match> matchArr){

        // With matches, the grid gets one column per match so they all fit in one row; three
        // matches give three columns, and an empty list falls back to two columns.
        if(matchArr.size()!=0)
        {
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(),matchArr.size()));
        }else{
            rv_live_game.setLayoutManager(new GridLayoutManager(getActivity(),2));

        }
        // A new wrapper is made on every reply, around the same gameAdapter whose items
        // onPostExecute replaces.
        rv_live_game.setAdapter(new LRecyclerViewAdapter(gameAdapter));
        //--刷新事件通过刷新布局
        rv_live_game.setLoadMoreEnabled(false);
        rv_live_game.setPullRefreshEnabled(false);

        rv_live_game.setNestedScrollingEnabled(false);
    }


    /**
     * 初始化资讯列表
     **/
    private void initListInfo() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        info_re.setAdapter(new LRecyclerViewAdapter(infoAdapter));
        // Paging is driven by the outer SmartRefreshLayout listeners, so the list's own pull and
        // load-more are turned off.
        info_re.setLoadMoreEnabled(false);
        info_re.setPullRefreshEnabled(false);


        info_re.setNestedScrollingEnabled(false);
    }

    /**
     * 刷新样式
     * */
    private void initRefresh(String state){

        // Shows state in the notice bar and hides it again 2000 ms later through handler; each
        // call schedules its own hide.
        refresh_layout.setVisibility(View.VISIBLE);
        refresh_textView.setVisibility(View.VISIBLE);
        refresh_textView.setText(state);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.setVisibility(View.GONE);
                refresh_textView.setVisibility(View.GONE);
            }
        },2000);
    }

    //--点击事件，刷新事件
    private void setLister(){
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // A checkNet result of -1 is treated as no connection, and the click then only
                // shows a toast.
                if(-1 == AppTools.checkNet(getContext()))
                {
                    Toast.makeText(getContext(),"无法连接网络",Toast.LENGTH_LONG).show();
                }else{
                    // Target type 1 opens the entry's Android target as a URL in WebViewActivity,
                    // type 2 passes it to AppTools.startLocalActivity, and any other type does
                    // nothing.
                    if (1==bannerList.get(position).getTargetType()){
                        Intent intent = new Intent();
                        intent.setClass(getContext(), WebViewActivity.class);
                        intent.putExtra("title","消息详情");
                        intent.putExtra("url", bannerList.get(position).getTargetAndroid());
                        getContext().startActivity(intent);
                    }else if(2==bannerList.get(position).getTargetType()){
                        try {
                            AppTools.startLocalActivity(getContext(),bannerList.get(position).getTargetAndroid());

                        }catch (Exception e){
                            // A failure to start the local screen is only printed, so the user
                            // stays on this screen.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // state stays empty when online; it carries only the offline message, which is
                // shown through initRefresh.
                String state="";
                if(-1 == AppTools.checkNet(getContext()))
                {
                    state="无法连接网络";
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else{
                    //---刷新
                    pageIndex=1;
                    // Paging restarts at 1 and the success notice is armed; onPostExecute shows it
                    // only when the page-1 reply has code 0.
                    refreshState="数据加载成功";
                    initLOLInfo(2,1,10,false);
                }
                // The spinner is closed right away; "数据加载成功" is shown only after the request has
                // completed with code 0.
                refreshlayout.finishRefresh();
                if(!state.isEmpty()){
                    initRefresh(state);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                if(-1 == AppTools.checkNet(getContext()))
                {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                }else{
                    //---加载下一页
                    pageIndex++;
                    // pageIndex is raised before the request so that it names the page being
                    // fetched: from 1 the request asks for page 2, and a failed reply puts it back
                    // to 1.
                    initLOLInfo(2,pageIndex,10,true);
                }
                // The footer spinner is closed at once, before the request finishes; the results
                // arrive later in onPostExecute.
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * 赛程界面的请求
     */
    public void initLOLInfo(int gameType,int pageNum,int pageSize,boolean mode){

        try {

            // Request body with game type, page number, page size and the device info from
            // AppTools.getbasicInfo, sent as a JSON string.
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("gameType", gameType);
            jsonObject2.put("pageNum", pageNum);
            jsonObject2.put("pageSize",pageSize);
            jsonObject2.put("basicInfo",AppTools.getbasicInfo(getContext()));
            // mode becomes the task's load flag, which chooses between appending (true) and
            // replacing (false) the news list.
            new MyInfoLolFragements.GetLOLTask("/GateWay/GetIndexData", jsonObject2.toString(),mode).execute();
        } catch (Exception e) {
            // A failure while building the request is only printed, and no request is sent.
            e.printStackTrace();
        }
    }




    /**
     * Raw AsyncTask in which opts is the endpoint path, infos the JSON body and load the append
     * flag. The reply travels back through the fragment's value field rather than the task result.
     */
    private class GetLOLTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private GetLOLTask(String opt,String info,boolean b){
            this.opts=opt;
            this.infos=info;
            this.load=b;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A blocking loading dialog that the user cannot dismiss; onPostExecute closes it on
            // both the success and the failure paths.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {

            try {
                PostUtils postUtils = new PostUtils();
                // The reply goes into the fragment field value, which onPostExecute reads. If the
                // call throws, value is cleared.
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);

            } catch (Exception e) {
                e.printStackTrace();
                value = null;
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // A missing or malformed reply fails here and jumps to the catch block, which
                // rolls back state just as a non-zero code does.
                JSONObject jsonObject=new JSONObject(value);

                // Only code 0 counts as success; any other code undoes the paging or refresh state
                // set before the request.
                if (0 == jsonObject.getInt("code")) {
                    Gson gson = new Gson();
                    Log.e("获取首页的数据", "获取首页的数据" + value);
                    Dota2Bean dota2Bean = gson.fromJson(value, Dota2Bean.class);
                    // images is rebuilt from activePictureArr and bannerList points at the same
                    // array, which keeps click positions in step with the pictures.
                    images.clear();
                    for (int i=0;i<dota2Bean.getData().getActivePictureArr().size();i++){
                        //获取轮播（banner）图片的网址
                        images.add(dota2Bean.getData().getActivePictureArr().get(i).getPicUrl());
                    }
                    bannerList=dota2Bean.getData().getActivePictureArr();
                    //--更新数据
                    initBanner();
                    //--获取现场赛程的数据
                    initLiveView(dota2Bean.getData().getMatchArr());
                    //--获取列表
                    if(load){
                        // An empty page on load-more shows a no-more-data toast and leaves the
                        // lists and pageIndex as they are, so the next load-more asks for the
                        // following page.
                        if(dota2Bean.getData().getNewsArr().size()==0){
                            Toast.makeText(getContext(),"暂无更多数据",Toast.LENGTH_LONG).show();
                        }else{
                            // Appends the new page to the news list, while the match grid is
                            // replaced with this reply's matches.
                            infoAdapter.setMoreItem(dota2Bean.getData().getNewsArr());
                            info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                            gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                        }

                    }else{
                        // A page-1 reply replaces the news list outright.
                        infoAdapter.setItem(dota2Bean.getData().getNewsArr());
                        info_re.refreshComplete(dota2Bean.getData().getNewsArr().size());
                        gameAdapter.setItem(dota2Bean.getData().getMatchArr());
                        // Only pull-to-refresh sets refreshState, so the success notice appears
                        // once after a refresh and not after the initial load.
                        if(refreshState!=null){
                            initRefresh(refreshState);
                            refreshState=null;
                        }
                    }


                } else {
                    new JSONObject(value).getInt("code");
                    // Undo for a rejected reply: a load-more returns pageIndex to the last page
                    // shown, for example from 4 back to 3, and a refresh drops its pending notice.
                    if(load){ pageIndex--; }else{ refreshState=null; }
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();;
                // Same undo as for a non-zero code, so the next load-more requests the same page
                // again.
                if(load){ pageIndex--; }else{ refreshState=null; }
            }
        }
    }
}
