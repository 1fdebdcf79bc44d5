/*
 * Checks the about screen's follow and share buttons against Robolectric's package manager. A
 * follow button opens its web address until its app is installed and its app address afterwards. A
 * share button shows the not-installed toast and starts nothing until its app is installed, then
 * sends the download text as plain text to that package.
 */
package com.brasavex.androidbasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void followOpensTheAppAddressOnlyWhenTheAppIsInstalled() {
        MainActivity activity = Screens.open(R.id.nav_about);
        int[] ids = {R.id.instagram_follow, R.id.facebook_follow, R.id.twitter_follow};
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.twitter.android"};
        String[] web = {"http://instagram.com/examplehandle", "https://www.facebook.com/examplepage/",
                "https://twitter.com/examplehandle"};
        // These are the addresses expected once the app is installed; web holds those expected
        // before.
        String[] app = {"http://instagram.com/_u/examplehandle", "fb://page/100000000000000",
                "twitter://user?user_id=100000000000000000"};
        // The same activity is reused and the package is installed between two taps of the same
        // button, so the check must happen at tap time, not when the screen is built.
        for (int i = 0; i < ids.length; i++) {
            assertView(activity, ids[i], web[i]);
            install(activity, packages[i]);
            assertView(activity, ids[i], app[i]);
        }
    }

    @Test
    public void shareSendsTheDownloadTextOnlyToAnInstalledApp() {
        MainActivity activity = Screens.open(R.id.nav_about);
        int[] ids = {R.id.whatsapp_share, R.id.messenger_share, R.id.linkedin_share};
        String[] packages = {"com.whatsapp", "com.facebook.orca", "com.linkedin.android"};
        for (int i = 0; i < ids.length; i++) {
            // Resetting makes the checked toast this tap's; otherwise the previous button's toast
            // would match.
            ShadowToast.reset();
            Screens.tap(activity.findViewById(ids[i]));
            assertEquals("App is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
            // Returns and removes the next started intent; null means the tap started nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());

            install(activity, packages[i]);
            Screens.tap(activity.findViewById(ids[i]));
            // The queue is empty after the null check, so this is the intent from the second tap.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
            assertEquals(packages[i], sent.getPackage());
            assertEquals("Download the App now - https://play.google.com/store/apps/details?id=com.brasavex.androidbasics",
                    sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    private static void assertView(MainActivity activity, int id, String address) {
        Screens.tap(activity.findViewById(id));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    private static void install(MainActivity activity, String pkg) {
        // A PackageInfo with only packageName set is enough for the shadow to report that package
        // as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }
}
