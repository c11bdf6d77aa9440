/*
 * Shows a URL in an in-app WebView with a back button, a progress bar and a title bar.
 * startActivity packs the two extras that onCreate reads. JavaScript is enabled, and a plain
 * WebViewClient keeps navigation inside the view.
 */
package com.solnono.veil.moudle.business.find.function.bannerdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnono.veil.databinding.ActivityBannerDetailsBinding;
import com.solnono.veil.global.baseActivity.MyBaseActivity;

/**
 * Web page screen for banners, the user agreement, the privacy policy and the sign-in rules.
 * Extras "url" and "title"; with no title the page's own title is shown.
 */
public class BannerDetailsActivity extends MyBaseActivity {

    private ActivityBannerDetailsBinding mBinding;

    /**
     * Either extra may be null; onCreate treats an empty URL as nothing to load and an empty title
     * as "use the page title".
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, BannerDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBannerDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        final String title = getIntent().getStringExtra("title");
        // With no title extra this sets an empty text, which stays until onReceivedTitle supplies
        // the page title.
        mBinding.tvWebTitle.setText(title);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        //links open inside this page
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progressbar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later load reports lower progress.
                mBinding.progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the final value captured in onCreate, so a caller-supplied title is
                // never replaced by the page's title.
                if (TextUtils.isEmpty(title)) {
                    mBinding.tvWebTitle.setText(pageTitle);
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        // An empty or missing URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released with the
        // screen.
        mBinding.webView.destroy();
        super.onDestroy();
    }
}
