package com.brasavex.androidbasics.helper;

import android.view.View;

/**
 * Receives a tap on a row of CodeHelper's list, with the row's adapter position.
 */
public interface ClickListener {
    void itemClicked(View view, int position);
}
