/*
 * Shows one agreement document fetched from the server, with its name in the title bar and its
 * body in a WebView. start() puts an int type into the intent. initViews reads the type back,
 * configures the WebView and calls loadAgreement. The request's callback then fills the title and
 * loads the body into an HTML template. Nothing appears until the request returns, and on error
 * the screen stays blank.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.Agreement;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import unnamed.ActivityAgreementBinding;

public class AgreementActivity extends BaseActivity<ActivityAgreementBinding> {
    /**
     * Opens the screen from any Context. The type picks which agreement the server returns, and
     * initViews reads it back.
     */
    public static void start(Context context, int type) {
        Intent intent=new Intent(context, AgreementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override public ActivityAgreementBinding createViewBinding() {
        return ActivityAgreementBinding.inflate(getLayoutInflater());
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

    @Override public void initViews() {
        // Falls back to type 1 when the intent carries no type extra.
        int type=getIntent().getIntExtra("type", 1);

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

        loadAgreement(type);
    }

    public final void loadAgreement(int type) {
        HttpManager.getInstance().doGetAgreement(type,new OnHttpListener(){
            public void handleAgreement(Agreement agreement) {
                // A null payload leaves the title and the page unchanged.
                if(agreement!=null){
                    binding.tvTitle.setText(agreement.getPaName());
                    // The body is the only argument given to the news_detail_html template, so a
                    // template with more than one format specifier would throw here.
                    String html=String.format(getString(R.string.news_detail_html), agreement.getPaAgreement());
                    // With a null base URL, relative links in the agreement have no page address
                    // to resolve against. The text is loaded as UTF-8 HTML.
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            }

            @Override public void onSuccess(Object data) {
                handleAgreement((Agreement)data);
            }

            // Errors are dropped silently: no message is shown and the page stays empty.
            @Override public void onError(int code, String message) {

            }
        });
    }
}
