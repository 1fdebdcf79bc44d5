/*
 * Checks CartFragment's topic list on the nav_code screen: that all seven rows show their title,
 * "5 Chapters" and an icon and open their own asset page, and that GridSpacingItemDecoration gives
 * the expected offsets with and without edge spacing for one and two columns.
 */
package com.brasavex.androidbasics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasavex.androidbasics.fragment.CartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    @Test
    public void listsTheTopicsAndEachRowOpensItsCodePage() throws Exception {
        String[] titles = {"TextView", "Button", "ImageButton", "ImageView", "Toast", "RatingBar", "Checkbox"};
        String[] pages = {"TextView.html", "button.htm", "imagebutton.htm", "imageview.htm", "toast.htm",
                "ratingbar.htm", "checkbox.htm"};
        MainActivity activity = Screens.open(R.id.nav_code);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter must hold exactly the seven topics, in the order of titles.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled to and the looper idled before it is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals("5 Chapters", ((TextView) row.findViewById(R.id.count)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.thumbnail)).getDrawable());
            // Tapping each row must start WebviewActivity on its page under the assets' code
            // folder, and that file must exist.
            Screens.assertOpensPage(activity, row, Screens.ASSETS + "code/" + pages[i]);
        }
    }

    @Test
    public void spacingGivesTheOffsetsItsCommentsDescribe() {
        MainActivity activity = Screens.open(R.id.nav_code);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        CartFragment fragment = (CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Right after opening, the list is at its top, so children 0 and 1 are the rows at adapter
        // positions 0 and 1.
        View first = list.getChildAt(0), second = list.getChildAt(1);

        // The list's own: one column, dpToPx(10), includeEdge.
        int s = Math.round(10 * activity.getResources().getDisplayMetrics().density);
        // The first registered decoration is the list's own; s is 10 dp in pixels, so at density 1
        // it is 10. Both rows get s at the sides and bottom, but only the first gets a top, as the
        // row above already spaces the second.
        RecyclerView.ItemDecoration registered = list.getItemDecorationAt(0);
        assertOffsets(new Rect(s, s, s, s), registered, first, list);
        assertOffsets(new Rect(s, 0, s, s), registered, second, list);

        // Needs fragment.new because the decoration is an inner class of CartFragment. With 2
        // columns, spacing 10 and edge, column 0 gets left 10 and right 5 and column 1 left 5 and
        // right 10, so each outer edge is 10 and the gap is 5 + 5 = 10; both rows are in the first
        // line and get top 10.
        CartFragment.GridSpacingItemDecoration edge = fragment.new GridSpacingItemDecoration(2, 10, true);
        assertOffsets(new Rect(10, 10, 5, 10), edge, first, list);
        assertOffsets(new Rect(5, 10, 10, 10), edge, second, list);

        // Without edge and one column, only the space between rows remains: the first row gets
        // nothing and the second a top of 10.
        CartFragment.GridSpacingItemDecoration inner = fragment.new GridSpacingItemDecoration(1, 10, false);
        assertOffsets(new Rect(0, 0, 0, 0), inner, first, list);
        assertOffsets(new Rect(0, 10, 0, 0), inner, second, list);
        // Two columns without edge split the 10 gap as 5 + 5 between the columns and leave the
        // outer edges and the first line's top at 0.
        inner = fragment.new GridSpacingItemDecoration(2, 10, false);
        assertOffsets(new Rect(0, 0, 5, 0), inner, first, list);
        assertOffsets(new Rect(5, 0, 0, 0), inner, second, list);
    }

    private static void assertOffsets(Rect expected, RecyclerView.ItemDecoration decoration, View row, RecyclerView list) {
        Rect offsets = new Rect();
        // The null state means the offsets must be computed without a RecyclerView.State.
        decoration.getItemOffsets(offsets, row, list, null);
        assertEquals(expected, offsets);
    }
}
