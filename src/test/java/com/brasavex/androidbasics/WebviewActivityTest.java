/*
 * Checks the handoff from a course menu to WebviewActivity: the intent that the Toast title on the
 * widgets screen starts is fed to a new WebviewActivity, whose WebView must load the asset page
 * that intent carries.
 */
package com.brasavex.androidbasics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void loadsTheAddressThatAScreenSends() {
        MainActivity main = Screens.open(R.id.nav_widgets);
        Screens.tap(main.findViewById(R.id.toast));
        Intent intent = shadowOf(main).getNextStartedActivity();

        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The WebView is the content view, so it is the first child of android.R.id.content; the
        // shadow only records the last URL passed to loadUrl.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Screens.ASSETS + "course/toast.htm", shadowOf(webView).getLastLoadedUrl());
    }
}
