package com.obrozo.activity;

/**
 * A news page started with the "title" and "url" extras: the same screen as the newbet WebActivity.
 */
public class InfoWebViewActivity extends com.obrozo.newbet.activity.WebActivity {
}
