/*
 * Shows live stream links in a three-column grid, parsed from a JSON array string of h5Name and
 * h5Url entries. The constructor turns that string into liveList and saves it in the arguments.
 * The first entry gets color "0" and the rest "1", or there is one placeholder entry when
 * Tools.isEmpty(url) is true. onCreateView builds the view once, restoring the list from the
 * arguments when url is null. A tap rebuilds the list so the tapped entry gets color "0".
 */
package com.obrozo.fragement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.adapter.LiveUrlAdapter;
import com.obrozo.bean.LiveUrlBean;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.ViewHolderItemOnClick;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class LiveLineFragement extends Fragment {


    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.un_live)
    LinearLayout un_live;
    @BindView(R.id.layout_live)
    LinearLayout layout_live;

    private View view;
    private LiveUrlBean liveUrlBean;
    private List<LiveUrlBean.Live> liveList;
    private LiveUrlAdapter liveUrlAdapter;
    private String url;

    /**
     * The system rebuilds the fragment through this constructor, which passes null. The list
     * therefore starts as the placeholder until onCreateView restores url.
     */
    public LiveLineFragement() {
        this(null);
    }

    public LiveLineFragement(String url) {
        this.url = url;
        liveList = new ArrayList<>();
        liveList.clear();
        if (Tools.isEmpty(url)) {
            LiveUrlBean.Live live = new LiveUrlBean.Live();
            live.setH5Url("");
            live.setH5Name("暂无直播");
            liveList.add(live);

        } else {
            // Example: for [{h5Name:A,h5Url:a},{h5Name:B,h5Url:b}], the list becomes A with color
            // "0" and B with color "1".
            JSONArray jsonArray = JSON.parseArray(url);
            for (int i = 0; i < jsonArray.size(); i++) {
                if (i == 0) {
                    LiveUrlBean.Live live = new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("0");
                    liveList.add(live);
                } else {
                    LiveUrlBean.Live live = new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("1");
                    liveList.add(live);
                }

            }

        }
        Log.e("获取数据111", "获取数据111" + JSON.toJSON(liveList));
        // Kept in the arguments, so a fragment that the system rebuilds gets the links back.
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once. onDestroyView detaches it so later calls can return it again.
        if (view == null) {
            // After a rebuild url is null, so it is read back from the arguments. A second
            // instance is built only to reuse the constructor's parsing for liveList.
            if (url == null && getArguments() != null && getArguments().getString("url") != null) {
                url = getArguments().getString("url");
                liveList = new LiveLineFragement(url).liveList;
            }
            view = inflater.inflate(R.layout.fragement_liveline, container, false);
            ButterKnife.bind(this, view);
            liveUrlAdapter = new LiveUrlAdapter(getContext(), viewHolderItemOnClick);
            init();
            setLister();
        }


        return view;
    }

    public void init() {
        lr1.setLayoutManager(new GridLayoutManager(getContext(),3));
        lr1.setAdapter(new LRecyclerViewAdapter(liveUrlAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        liveUrlAdapter.setItem(liveList);
        // Visibility follows url, not liveList. An empty url shows un_live and hides layout_live,
        // while the adapter still holds the placeholder entry.
        if (Tools.isEmpty(url)) {
            un_live.setVisibility(View.VISIBLE);
            layout_live.setVisibility(View.GONE);

        } else {
            un_live.setVisibility(View.GONE);
            layout_live.setVisibility(View.VISIBLE);
        }

    }


    public void setLister() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // view survives onDestroyView, so it is removed from its old parent here so the next
        // onCreateView can add it again.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Each tap re-parses url so that only the tapped position has color "0". For example, tapping
     * position 1 of three entries gives "1", "0", "1".
     */
    private ViewHolderItemOnClick viewHolderItemOnClick = new ViewHolderItemOnClick() {
        @Override
        public void onClick(int position) {
            liveList = new ArrayList<>();
            liveList.clear();
            JSONArray jsonArray = JSON.parseArray(url);
            for (int i = 0; i < jsonArray.size(); i++) {
                if (i == position) {
                    LiveUrlBean.Live live = new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("0");
                    liveList.add(live);
                } else {
                    LiveUrlBean.Live live = new LiveUrlBean.Live();
                    live.setH5Name(jsonArray.getJSONObject(i).getString("h5Name"));
                    live.setH5Url(jsonArray.getJSONObject(i).getString("h5Url"));
                    live.setColor("1");
                    liveList.add(live);
                }
                liveUrlAdapter.setItem(liveList);
            }

        }
    };
}
