/*
 * Opens the banner page with only a url extra, checks that the web view loads exactly that url,
 * and checks that the back button finishes the activity.
 */
package com.solnono.veil.moudle.business.find.function.bannerdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.solnono.veil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped banner opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerDetailsTest {

    @Test
    public void aBannerOpensItsPageAndBackCloses() {
        // As the discover tab's banner opens it: the url only.
        BannerDetailsActivity page = Robolectric.buildActivity(BannerDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BannerDetailsActivity.class)
                        .putExtra("url", "http://www.app.example/b4.html")).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last loaded url, so the check needs no network.
        assertEquals("http://www.app.example/b4.html", shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.iv_back).performClick();
        // finish is requested within the click itself, so no looper idling is needed before this
        // check.
        assertTrue(page.isFinishing());
    }
}
