/*
 * Drives the app without a device from system properties: start installs the listed packages, sets
 * up MainActivity, then for each tap label finds the first shown view whose text or content
 * description matches, climbs to a clickable ancestor and clicks it. report runs after every step;
 * it first drains the main looper so posted work such as fragment transactions has run, and it
 * takes the next started intent off the queue so each is printed only once. shown and text give
 * the depth-first walk that both finding and reporting use.
 */
package com.brasavex.androidbasics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command, not a test: runs MainActivity in Robolectric as a user would.
 * -Dinstalled=com.whatsapp,... installs those apps; -Dtap=Code,Button,... taps, in turn, the view
 * whose text or content description is each label. After each step it prints the screen's texts,
 * a started intent, the page a started WebviewActivity loaded, and the latest Toast.
 * The screen is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // labels gives an empty list when the property is unset, so with no -Dinstalled this loop
        // installs nothing; the packages are in place before any screen is built or tapped.
        for (String pkg : labels("installed")) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        report("start", activity);
        for (String label : labels("tap")) {
            View view = null;
            // The view list is rebuilt for each label because the previous tap may have swapped
            // the shown fragment.
            for (View v : shown(activity.getWindow().getDecorView(), new ArrayList<>())) {
                // The view == null test keeps the first match in depth-first order, so with
                // duplicate labels the earlier one is tapped; String.valueOf turns a missing
                // content description into the text "null".
                if (view == null && (label.equals(text(v)) || label.equals(String.valueOf(v.getContentDescription())))) view = v;
            }
            if (view == null) {
                System.out.println("== tap " + label + ": no such view on the screen");
                continue;
            }
            // A touch lands on the nearest view that takes taps, as on a device.
            while (!view.isClickable() && view.getParent() instanceof View) {
                // The loop stops at the decor view, whose parent is not a View, so a label with no
                // clickable ancestor ends up clicking the decor view.
                view = (View) view.getParent();
            }
            view.performClick();
            report("tap " + label, activity);
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode on the class
        // is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream fails if target does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/screen.png");
    }

    private static List<String> labels(String property) {
        List<String> labels = new ArrayList<>();
        // Splits on commas and drops blanks and surrounding spaces: " Code, ,Button" gives [Code,
        // Button], and the empty default gives an empty list.
        for (String label : System.getProperty(property, "").split(",")) {
            if (!label.trim().isEmpty()) labels.add(label.trim());
        }
        return labels;
    }

    private static void report(String step, Activity activity) {
        // Runs pending main-looper work first so the texts and intents reflect the finished tap.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (View view : shown(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (!text(view).isEmpty()) texts.add(text(view));
        }
        System.out.println("== " + step + "\nscreen: " + String.join(" | ", texts));
        // getNextStartedActivity removes the intent from the queue, so a start is reported only at
        // the step that caused it, and at most one per step.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) {
            // The data URI is printed when present, otherwise the URL extra, which is where
            // WebviewActivity intents carry their address.
            System.out.println("intent: action=" + intent.getAction() + " address="
                    + (intent.getData() != null ? intent.getData() : intent.getStringExtra("URL"))
                    + " package=" + intent.getPackage() + " text=" + intent.getStringExtra(Intent.EXTRA_TEXT));
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(WebviewActivity.class.getName())) {
                // Builds WebviewActivity from the same intent only to read what it loads, then
                // pauses, stops and destroys it as Back would; MainActivity stays the activity the
                // next tap works on.
                ActivityController<WebviewActivity> page = Robolectric.buildActivity(WebviewActivity.class, intent).setup();
                // WebviewActivity sets the WebView as its content view, so it is the first child
                // of android.R.id.content.
                WebView webView = (WebView) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
                System.out.println("WebviewActivity loaded: " + shadowOf(webView).getLastLoadedUrl() + " (then Back)");
                page.pause().stop().destroy();
            }
        }
        // ShadowToast is never reset here, so the same toast is printed after every later step
        // until a newer one appears.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The views on the screen, depth first. */
    private static List<View> shown(View view, List<View> views) {
        // isShown is false if the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (view.isShown()) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), views);
            }
        }
        return views;
    }

    private static String text(View view) {
        // Buttons extend TextView, so their labels count; any other view gives "", which report
        // leaves out.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
