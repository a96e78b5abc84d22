/*
 * Shows announcement HTML that the caller hands in, with no network request. start() puts the text
 * into the intent. initViews copies it into content, sets up the WebView and loads the text
 * wrapped in the shared news_detail_html template.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;

import unnamed.ActivityAuctionAnnouncementBinding;

public class AuctionAnnouncementActivity extends BaseActivity<ActivityAuctionAnnouncementBinding> {
    public static void start(Context context, String content) {
        Intent intent=new Intent(context, AuctionAnnouncementActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override public ActivityAuctionAnnouncementBinding createViewBinding() {
        return ActivityAuctionAnnouncementBinding.inflate(getLayoutInflater());
    }

    @Override public void onWidgetClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override public View getRootViewForInsets() {
        return binding.titleBar;
    }

    @Override public void onInitData() {
        binding.ivBack.setOnClickListener(this);

    }

    /**
     * Holds the announcement text from the intent. It is set once in initViews and used only
     * there.
     */
    public String content;
    @Override public void initViews() {
        // getStringExtra returns null when the extra is absent, and String.format writes a null
        // argument as the text null.
        content=getIntent().getStringExtra("content");

        WebSettings settings=binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Uses the same template as the agreement screen, with the caller's text as its only
        // argument.
        String html=String.format(getString(R.string.news_detail_html), content);
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
