/*
 * A numeric keypad inflated into this layout that turns each key tap into a call on one
 * OnkeyboardLister: digits as strings, delete, the configured maximum, and a query action that
 * sends 1 or 0. The query button's views are held in static fields, so the static setRedBtn and
 * setQueryBtn can restyle it from anywhere. Those statics are filled by init, restored on attach
 * when none are held, and cleared on detach only by the keypad that owns them. The query label
 * doubles as state: its text decides which code the query tap sends.
 */
package com.obrozo.newbet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.interfaces.OnkeyboardLister;

import java.util.Locale;

public class KeyBoardLinearLayout extends LinearLayout {


    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.layout7)
    LinearLayout layout7;
    @BindView(R.id.layout8)
    LinearLayout layout8;
    @BindView(R.id.layout9)
    LinearLayout layout9;
    @BindView(R.id.layout0)
    LinearLayout layout0;
    @BindView(R.id.layout_delete)
    LinearLayout layout_delete;
    @BindView(R.id.layout_max)
    LinearLayout layout_max;
    @BindView(R.id.text_max)
    TextView text_max;
    private OnkeyboardLister onkeyboardLister;
    private View view;
    /**
     * These are static, so setRedBtn and setQueryBtn always act on the views of the most recently
     * constructed keypad. They are cleared when that keypad is detached.
     */
    public static Context mContext;
    private static TextView max_query_bet;
    private static TextView text_query_bet;
    private static LinearLayout layout_query_bet;

    /**
     * When another keypad's detach has cleared the statics, attaching this one makes it the target
     * again; if a keypad still holds them, they are left alone.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (layout_query_bet == null) {
            mContext = getContext();
            max_query_bet = view.findViewById(R.id.max_query_bet);
            text_query_bet = view.findViewById(R.id.text_query_bet);
            layout_query_bet = view.findViewById(R.id.layout_query_bet);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Views are compared by identity, so a keypad that no longer owns the statics leaves them
        // in place for the one that does.
        if (layout_query_bet == view.findViewById(R.id.layout_query_bet)) {
            mContext = null;
            max_query_bet = null;
            text_query_bet = null;
            layout_query_bet = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The constructor inflates the keypad layout into this view and binds the annotated fields
     * before init and setLister read them, so that order must stay.
     */
    public KeyBoardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_key_board, this);
        ButterKnife.bind(this, view);
        init();
        setLister();
    }

    /**
     * The maximum label is read from Config.maxBetRecharge once, here, and is not refreshed later.
     */
    public void init() {
        text_max.setText(String.valueOf(Config.maxBetRecharge));
        // The query views are not bound by ButterKnife, so they are found here and stored in the
        // statics, which makes this keypad the target of setRedBtn and setQueryBtn.
        max_query_bet = view.findViewById(R.id.max_query_bet);
        text_query_bet = view.findViewById(R.id.text_query_bet);
        layout_query_bet = view.findViewById(R.id.layout_query_bet);
        // Only the language code is checked, so every English locale gets the smaller 10-unit text
        // on both query labels.
        if (Locale.getDefault().getLanguage().equals("en")) {
            text_query_bet.setTextSize(10);
            max_query_bet.setTextSize(10);
        }
    }

    public void setTextLister(OnkeyboardLister onkeyboardLister) {
        this.onkeyboardLister = onkeyboardLister;
    }

    /**
     * No handler checks the listener for null, so setTextLister must be called before the user can
     * tap a key.
     */
    private void setLister() {
        layout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("1");
            }
        });
        layout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("2");
            }
        });
        layout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("3");
            }
        });
        layout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("4");
            }
        });
        layout5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("5");
            }
        });
        layout6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("6");
            }
        });
        layout7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("7");
            }
        });
        layout8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("8");
            }
        });
        layout9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("9");
            }
        });
        layout0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onClick("0");
            }
        });
        layout_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onkeyboardLister.onDelete();
            }
        });
        layout_max.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Config.maxBetRecharge is read at tap time, so if it changes after construction
                // this value can differ from the label set in init.
                onkeyboardLister.max(String.valueOf(Config.maxBetRecharge));
            }
        });
        /*查询*/
        layout_query_bet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap sends 1 while the label shows the text_jsplbh string that setRedBtn
                // writes, and 0 for any other text, such as the label setQueryBtn writes. The
                // label is read through the statics, so it belongs to the current target keypad,
                // which may not be the one tapped.
                if (text_query_bet.getText().toString().trim().equals(mContext.getResources().getString(R.string.text_jsplbh))) {
                    onkeyboardLister.queryBet(1);

                } else {
                    onkeyboardLister.queryBet(0);
                }
            }
        });
    }

    /**
     * Acts on the keypad built last until it is detached; with none, it does nothing.
     */
    public static void setRedBtn() {
        if (layout_query_bet == null || mContext == null) {
            return;
        }
        // This switches the button to the red background and the text_jsplbh label, so the next
        // query tap sends 1.
        layout_query_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_single_red));
        text_query_bet.setText(mContext.getResources().getString(R.string.text_jsplbh));
    }

    public static void setQueryBtn() {
        if (layout_query_bet == null || mContext == null) {
            return;
        }
        // This restores the icon_sure background and query label, so the next query tap sends 0.
        layout_query_bet.setBackground(mContext.getResources().getDrawable(R.drawable.icon_sure));
        text_query_bet.setText(mContext.getResources().getString(R.string.text_query_bet));
    }
}
