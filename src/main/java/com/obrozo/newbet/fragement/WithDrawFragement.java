/*
 * Shows a withdraw list that is handed in through the constructor rather than loaded from the
 * network, plus a row that opens a web page. onCreateView inflates and binds once, then
 * initAdapter fills the adapter or shows the empty view, and setLister hooks the click. The list
 * is read only while the view is first built, so it has to be in place before then.
 */
package com.obrozo.newbet.fragement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.adapter.WithDrawAdapter;
import com.obrozo.newbet.bean.AgentBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WithDrawFragement extends Fragment {
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private WithDrawAdapter withDrawAdapter;
    /**
     * Must not be null, because initAdapter calls size() on it; the no-argument constructor
     * supplies an empty list.
     */
    private List<AgentBean.Agent.Withdraw> list;
    private String gamelist;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    /**
     * Used by the system when it recreates the fragment; the list starts empty.
     */
    public WithDrawFragement() {
        this.list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference; the adapter is filled from it only once, in initAdapter.
     */
    @SuppressLint("ValidFragment")
    public WithDrawFragement(List<AgentBean.Agent.Withdraw> list) {
        this.list=list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            // Inflation, binding and setup run only for the first call; later calls return the
            // cached view.
            view = inflater.inflate(R.layout.fragement_adapter, container , false);
            ButterKnife.bind(this , view);
            initAdapter();
            setLister();
        }
        return view;
    }

    //初始化
    private void initAdapter() {
        withDrawAdapter =new WithDrawAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(withDrawAdapter));
        lr1.setNestedScrollingEnabled(true);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        // Logs the whole list as JSON under an error tag each time the view is first built.
        Log.e("提款记录","提款记录"+ JSON.toJSON(list));
        // For example, a list of two withdraws hides the empty view and passes both to setItem; an
        // empty list clears the adapter and shows the empty view.
        if(list.size()!=0){
            empty_view.setVisibility(View.GONE);
            lr1.setVisibility(View.VISIBLE);
            withDrawAdapter.setItem(list);
        }else {
            empty_view.setVisibility(View.VISIBLE);
            lr1.setVisibility(View.GONE);
            withDrawAdapter.setNull();
        }
    }

    private void setLister() {
        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WebActivity receives a title and a URL as extras and is started through the
                // fragment's context, which has to be non-null when the row is clicked.
                Intent intent = new Intent();
                intent.putExtra("title",getContext().getResources().getString(R.string.text_kf));
                // The URL is the customerService base followed by uid, name and device IMEI, each
                // after a slash, as base/uid/name/imei.
                intent.putExtra("url", Config.customerService+"/"+ AppData.getUid()+"/"+AppData.getNames()+"/"+ AppTools.getIMEI(getContext()));
                intent.setClass(getContext(),WebActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
