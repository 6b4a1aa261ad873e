// Stand-in for Banner's BannerConfig: banner style and indicator position values.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
