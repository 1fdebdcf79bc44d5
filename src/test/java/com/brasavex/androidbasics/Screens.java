package com.brasavex.androidbasics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

/** Test helpers: the app as its launcher starts it, and taps on what it shows. */
final class Screens {
    static final String ASSETS = "file:///android_asset/";

    /** Starts MainActivity and taps the navigation button with the given id. */
    static MainActivity open(int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity.findViewById(button));
        return activity;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps view and checks that it starts WebviewActivity on url, a page in the app's assets. */
    static void assertOpensPage(MainActivity activity, View view, String url) throws Exception {
        tap(view);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("URL"));
        activity.getAssets().open(url.substring(ASSETS.length())).close();
    }
}
