/*
 * Shows one player's profile screen. The name and avatar arrive as intent extras, a four-column
 * grid lists twelve fixed stat labels, and a second list is set up with a role adapter. onCreate
 * fills the label list before init, because initRl hands that list to the adapter. init reads the
 * extras, loads the avatar, then prepares the refresh layout and both lists. setLister wires the
 * back button and the two pull gestures, which only check connectivity before closing their
 * indicators.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.PropertyAdapter;
import com.obrozo.adapter.RoleAdapter;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class GameUserActivity extends Activity {

    @BindView(R.id.rl)
    LRecyclerView rl;
    @BindView(R.id.rl2)
    LRecyclerView rl2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_back_layout)
    LinearLayout  btn_back_layout;
    @BindView(R.id.game_user_img)
    ImageView  game_user_img;
    @BindView(R.id.user_name)
    TextView  user_name;
    /**
     * Fixed stat labels in display order, shown by the grid in rl; it must be filled before initRl
     * runs.
     */
    private List<String> list;
    /**
     * Copied from the launching intent by init; a missing extra leaves the field null.
     */
    private String id;
    private String name;
    private String icon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_user);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        list.clear();
        // Twelve labels are added; with four columns in rl they fill three rows.
        list.add("GPM");
        list.add("XPM");
        list.add("正补/反补");
        list.add("freefram时间");
        list.add("团队经济占比");
        list.add("团队伤害占比");
        list.add("经济伤害转化率");
        list.add("场均击杀");
        list.add("补刀经济占比");
        list.add("K/A经济占比");
        list.add("参团率");
        list.add("线上抗压能力");
        init();
        setLister();
    }
    private void init() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        // All three states use the same drawable: placeholder while loading, fallback when icon is
        // null, and error when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_game_user)
                .fallback(R.drawable.icon_game_user)
                .error(R.drawable.icon_game_user);
        Glide.with(this).load(icon).apply(requestOptions).into(game_user_img);
        // A null name leaves the text view empty.
        user_name.setText(name);
        initRefreshLayout();
        initRl();
        initRl2();
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//启用上拉加载功能
        // The classic footer gives the pull-up gesture a visible indicator.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    /**
     * Sets up the stat grid. The adapter is wrapped in LRecyclerViewAdapter, and the list's own
     * pull-refresh and load-more are off, leaving those gestures to refreshLayout.
     */
    private void initRl() {
        PropertyAdapter propertyAdapter = new PropertyAdapter(this);
        rl.setLayoutManager(new GridLayoutManager(this,4));
        rl.setAdapter(new LRecyclerViewAdapter(propertyAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
        // The labels go in last, after the layout manager and adapter are in place.
        propertyAdapter.setItem(list);
    }

    /**
     * Sets up the role list the same way as the grid, but as a single vertical column.
     */
    private void initRl2() {
        RoleAdapter roleAdapter = new RoleAdapter(this);
        rl2.setLayoutManager(new LinearLayoutManager(this));
        rl2.setAdapter(new LRecyclerViewAdapter(roleAdapter));
        rl2.setLoadMoreEnabled(false);
        rl2.setPullRefreshEnabled(false);
        rl2.setNestedScrollingEnabled(false);
    }

    /**
     * Runs last in onCreate and registers the back button and both pull gestures.
     */
    private void setLister() {
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A result of -1 from AppTools.checkNet shows the no-network toast; any other
                // value passes silently.
                if (-1 == AppTools.checkNet(GameUserActivity.this)) {
                    Toast.makeText(GameUserActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();
                }
                // The indicator closes at once in both cases, so the pull never stays open.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (-1 == AppTools.checkNet(GameUserActivity.this)) {
                    Toast.makeText(GameUserActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();
                }
                // This works like refresh: the load-more footer closes right after the check.
                refreshLayout.finishLoadMore();
            }
        });
    }
}
