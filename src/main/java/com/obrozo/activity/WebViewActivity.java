package com.obrozo.activity;

/**
 * The web page started with the "title" and "url" extras: the same screen as the newbet WebActivity.
 */
public class WebViewActivity extends com.obrozo.newbet.activity.WebActivity {
}
