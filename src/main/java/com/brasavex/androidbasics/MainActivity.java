package com.brasavex.androidbasics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brasavex.androidbasics.fragment.CartFragment;
import com.brasavex.androidbasics.fragment.ProfileFragment;
import com.brasavex.androidbasics.fragment.course.Introduction;
import com.brasavex.androidbasics.fragment.course.Widgets;

/**
 * The start: frame_container shows one screen at a time, and the buttons below it switch between
 * the four screens. It opens on the Introduction course menu.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.nav_introduction).setOnClickListener(this);
        findViewById(R.id.nav_widgets).setOnClickListener(this);
        findViewById(R.id.nav_code).setOnClickListener(this);
        findViewById(R.id.nav_about).setOnClickListener(this);

        // On a re-creation the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) {
            loadFragment(new Introduction());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_introduction:
                loadFragment(new Introduction());
                break;
            case R.id.nav_widgets:
                loadFragment(new Widgets());
                break;
            case R.id.nav_code:
                loadFragment(new CartFragment());
                break;
            case R.id.nav_about:
                loadFragment(new ProfileFragment());
                break;
        }
    }

    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
