/*
 * Inflates the activity_matchinfo layout, binds two team-name TextViews and four LRecyclerView
 * lists to fields through ButterKnife, and then calls initView.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class MatchInfoActivity extends Activity {
    @BindView(R.id.text_left_team)
    TextView text_left_game_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.lr2)
    LRecyclerView lr2;
    @BindView(R.id.lr3)
    LRecyclerView lr3;
    @BindView(R.id.lr4)
    LRecyclerView lr4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchinfo);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }
}
