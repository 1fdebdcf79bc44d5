/*
 * Checks both course menus: after opening a screen through its navigation button, each listed
 * title shows the expected text, and tapping it starts WebviewActivity on the matching page under
 * the assets' course folder, which must exist.
 */
package com.brasavex.androidbasics;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseMenuTest {

    @Test
    public void introductionTitlesOpenTheirPages() throws Exception {
        // ids, titles and pages are parallel arrays matched by index, so all three must keep the
        // same order and length.
        assertMenu(R.id.nav_introduction,
                new int[]{R.id.intro, R.id.stack, R.id.appcomponent, R.id.developeroption, R.id.challenges},
                new String[]{"Introduction", "Android Stack", "Application Components", "Developer Options", "Challenges"},
                new String[]{"introduction.htm", "androidstack.htm", "applicationcomponents.htm", "developer.htm", "challenges.htm"});
    }

    @Test
    public void widgetsTitlesOpenTheirPages() throws Exception {
        assertMenu(R.id.nav_widgets,
                new int[]{R.id.button, R.id.image_button, R.id.check, R.id.toast, R.id.alertdialog},
                new String[]{"Button", "ImageButton", "CheckBox", "Toast", "AlertDialog"},
                new String[]{"button.htm", "imagebutton.htm", "checkbox.htm", "toast.htm", "alertdialog.htm"});
    }

    private static void assertMenu(int button, int[] ids, String[] titles, String[] pages) throws Exception {
        MainActivity activity = Screens.open(button);
        // assertOpensPage takes each started intent off the queue, so the intent it checks for
        // title i is the one tap i started.
        for (int i = 0; i < ids.length; i++) {
            TextView title = activity.findViewById(ids[i]);
            assertEquals(titles[i], title.getText().toString());
            Screens.assertOpensPage(activity, title, Screens.ASSETS + "course/" + pages[i]);
        }
    }
}
