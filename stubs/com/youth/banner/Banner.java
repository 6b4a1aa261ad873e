// Stand-in for Banner (com.youth.banner): pages through images drawn by an ImageLoader, with title, dots and autoplay.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView title;
    private final LinearLayout dots;
    private ImageLoader loader;
    private List<?> images = new ArrayList<Object>();
    private List<String> titles;
    private OnBannerListener listener;
    private int style = BannerConfig.CIRCLE_INDICATOR, gravity = BannerConfig.CENTER, delay = 2000;
    private boolean autoPlay = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int n = count();
            if (n > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % n);
            if (autoPlay && n > 1) postDelayed(this, delay);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        bar.addView(dots);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles = bannerTitles;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        delay = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        gravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    /** Builds the pages from the images set so far and starts autoplay; call after the setters. */
    public Banner start() {
        removeCallbacks(next);
        final List<Object> list = new ArrayList<Object>(images);
        dots.removeAllViews();
        dots.setGravity(gravity == BannerConfig.CENTER ? Gravity.CENTER : gravity < BannerConfig.CENTER ? Gravity.START : Gravity.END);
        ((LinearLayout.LayoutParams) dots.getLayoutParams()).weight = gravity == BannerConfig.CENTER ? 1 : 0;
        int d = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; style != 0 && i < list.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(d, d);
            lp.setMargins(d / 2, d, d / 2, d);
            dots.addView(dot, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView v = loader.createImageView(getContext());
                loader.displayImage(getContext(), list.get(position), v);
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPage(0);
        if (autoPlay && list.size() > 1) postDelayed(next, delay);
        return this;
    }

    private int count() {
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private void showPage(int position) {
        boolean hasTitle = titles != null && position < titles.size();
        title.setText(hasTitle ? titles.get(position) : "");
        title.setVisibility(hasTitle ? VISIBLE : GONE);
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (autoPlay && count() > 1) postDelayed(next, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
