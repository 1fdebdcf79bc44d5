/*
 * Shows a vertical list of seven Android code topics and opens the matching HTML page when one is
 * tapped. onCreateView builds the RecyclerView, a CodeHelper adapter over albumList and a spacing
 * decoration, then calls fetchStoreItems to fill the list. The adapter reports taps back through
 * itemClicked, because the fragment registers itself as its ClickListener. itemClicked picks an
 * asset file by position and starts WebviewActivity with it in the "URL" extra, so the positions
 * it checks must follow the order in which fetchStoreItems adds topics.
 */
package com.brasavex.androidbasics.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brasavex.androidbasics.R;
import com.brasavex.androidbasics.WebviewActivity;
import com.brasavex.androidbasics.helper.Album;
import com.brasavex.androidbasics.helper.ClickListener;
import com.brasavex.androidbasics.helper.CodeHelper;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment implements ClickListener {
    private RecyclerView recyclerView;
    private List<Album> albumList;
    /**
     * Built over albumList in onCreateView. Its click listener is this fragment.
     */
    private CodeHelper adapter;

    /**
     * Both parameters are ignored, and the fragment gets an empty argument bundle.
     */
    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);


      // Taken from the fragment_store layout inflated above.
      recyclerView = rootView.findViewById(R.id.recycler_view);

        albumList = new ArrayList<>();
        adapter = new CodeHelper(getActivity(), albumList);
        // Without this registration, taps on rows would never reach itemClicked.
        adapter.setClickListener(this);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // With spanCount 1 the column is always 0. Each item gets 10dp on the left and right and
        // 10dp at the bottom, and only position 0 also gets 10dp on top, so rows sit 10dp apart.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling for this list, so it does not take part in nested scrolling
        // with an enclosing scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
        // Called after the adapter is attached, so the notifyDataSetChanged at the end of
        // fetchStoreItems refreshes the list that is on screen.
        fetchStoreItems();

        return rootView;
    }


    /**
     * Fills the list with the code topics: title, chapter count
     * and icon image.
     */
    private void fetchStoreItems() {
        // Only one icon is defined, and every topic below uses pic[0].
        int[] pic = new int[]{
                R.drawable.android,
        };

        // The order of these adds sets each topic's position: TextView is 0 and Checkbox is 6, and
        // itemClicked depends on that.
        Album a = new Album("TextView", "5 Chapters", pic[0]);
        albumList.add(a);

         a = new Album("Button", "5 Chapters", pic[0]);
        albumList.add(a);

        a = new Album("ImageButton", "5 Chapters", pic[0]);
        albumList.add(a);

        a = new Album("ImageView", "5 Chapters", pic[0]);
        albumList.add(a);

        a = new Album("Toast", "5 Chapters", pic[0]);
        albumList.add(a);

        a = new Album("RatingBar", "5 Chapters", pic[0]);
        albumList.add(a);

        a = new Album("Checkbox", "5 Chapters", pic[0]);
        albumList.add(a);


        // notify data changes to list adapater
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The number of columns. Each item's column is its adapter position modulo this value.
         */
        private int spanCount;
        /**
         * The gap size in pixels.
         */
        private int spacing;
        /**
         * When true, the outer edges of the grid also get spacing. When false, spacing appears
         * only between items.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position, not the index among the currently visible children.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division makes neighbouring gaps add up to spacing. For example, with
                // spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20
                // and 10/30. The gap between columns 0 and 1 is 10 + 20 = 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top margin. Each lower row is separated by the bottom
                // margin of the row above it.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 0/20,
                // 10/10 and 20/0. The outer edges stay flush, and inner gaps total 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top offset, so the grid starts flush with the top.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // Scales dp by the display density and rounds to the nearest whole pixel. For example, at
        // density 2.0, 10 dp becomes 20.0 and then 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

       @Override
    public void itemClicked(View view, int position) {

        // Each branch maps one list position to an asset page, and positions above 6 do nothing.
        // Adding a topic needs both a new Album and a new branch here at the same index.
        if(position == 0) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", "file:///android_asset/code/TextView.html");
            startActivity(intent);

        } else if(position == 1) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", "file:///android_asset/code/button.htm");
            startActivity(intent);
        } else if(position == 2) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", "file:///android_asset/code/imagebutton.htm");
            startActivity(intent);
        } else if(position == 3) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", "file:///android_asset/code/imageview.htm");
            startActivity(intent);
        } else if(position == 4) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", "file:///android_asset/code/toast.htm");
            startActivity(intent);
        } else if(position == 5) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", "file:///android_asset/code/ratingbar.htm");
            startActivity(intent);
        }  else if(position == 6) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("URL", "file:///android_asset/code/checkbox.htm");
            startActivity(intent);
        }
    }
}
