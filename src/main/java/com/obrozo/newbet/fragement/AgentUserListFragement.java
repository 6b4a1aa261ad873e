/*
 * Shows a fixed list of promotion entries handed in by the caller, and opens an agent-detail web
 * page when the promotion row is tapped. onCreateView inflates and binds the layout once, fills
 * the list through initAdapter and wires the tap through setLister; later calls reuse the cached
 * view. Nothing is loaded from the network here. The list comes only from the constructor, so the
 * no-argument constructor always leads to the empty state.
 */
package com.obrozo.newbet.fragement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.DLWebActivity;
import com.obrozo.newbet.adapter.UserAgentAdapter;
import com.obrozo.newbet.bean.AgentBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;

import java.util.List;

@SuppressLint("ValidFragment")
public class AgentUserListFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private UserAgentAdapter userAgentAdapter;
    private View view;

    /**
     * Set only by the one-argument constructor; it stays null when the no-argument constructor is
     * used.
     */
    private List<AgentBean.Agent.Promotion> list;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.layout_tg)
    LinearLayout layout_tg;

    public AgentUserListFragement() {
    }

    @SuppressLint("ValidFragment")
    public AgentUserListFragement(List<AgentBean.Agent.Promotion> list) {
        this.list=list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across calls, so binding, adapter setup and the click listener happen
        // only the first time the view is created.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_adapters, container, false);
            ButterKnife.bind(this, view);

            initAdapter();
            setLister();

        }

        return view;
    }
    private void initAdapter() {

        userAgentAdapter = new UserAgentAdapter(getContext());

        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(userAgentAdapter));
        lr1.setNestedScrollingEnabled(true);
        // Pull-to-refresh and load-more are off; the whole list is shown at once from list, with
        // no paging.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);

        // A null or empty list hides the recycler, clears the adapter and shows the empty view; a
        // non-empty list does the reverse and hands the entries to the adapter.
        if(list!=null && list.size()!=0){
            lr1.setVisibility(View.VISIBLE);
            userAgentAdapter.setItem(list);
            empty_view.setVisibility(View.GONE);
        }else{
            lr1.setVisibility(View.GONE);
            userAgentAdapter.setNull();
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    public void setLister(){
        layout_tg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title",getContext().getResources().getString(R.string.text_hynr));
                // The URL appends the current user id and the device identifier from AppTools to
                // Config.agentDetail as query parameters, and the web activity also receives the
                // title and a type of "2".
                intent.putExtra("url",Config.agentDetail+"&id="+ AppData.getUid()+"&identificationNumber="+ AppTools.getIMEI(getContext()));
                intent.putExtra("type","2");
                intent.setClass(getContext(), DLWebActivity.class);
                getContext().startActivity(intent);
            }
        });
    }
}
