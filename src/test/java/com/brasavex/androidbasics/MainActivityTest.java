/*
 * Checks MainActivity's navigation: it opens on Introduction, and each of the four buttons puts
 * its own fragment into frame_container, tapped in an order that ends back on Introduction.
 */
package com.brasavex.androidbasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;

import com.brasavex.androidbasics.fragment.CartFragment;
import com.brasavex.androidbasics.fragment.ProfileFragment;
import com.brasavex.androidbasics.fragment.course.Introduction;
import com.brasavex.androidbasics.fragment.course.Widgets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnIntroductionAndEachButtonShowsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShows(activity, Introduction.class);

        // Introduction comes last so returning to it from another screen is checked, not only the
        // start; buttons and screens are matched by index.
        int[] buttons = {R.id.nav_widgets, R.id.nav_code, R.id.nav_about, R.id.nav_introduction};
        Class<?>[] screens = {Widgets.class, CartFragment.class, ProfileFragment.class, Introduction.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.tap(activity.findViewById(buttons[i]));
            assertShows(activity, screens[i]);
        }
    }

    private static void assertShows(MainActivity activity, Class<?> screen) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(screen, shown.getClass());
        // The class check alone passes for a fragment whose view is not attached; this shows its
        // view sits directly in frame_container.
        assertSame(activity.findViewById(R.id.frame_container), shown.getView().getParent());
    }
}
