/*
 * Shows the widgets course menu. Tapping one of its five entries opens the matching page from
 * android_asset/course in WebviewActivity, passed through the "URL" extra. onCreateView attaches
 * this fragment as every entry's click listener, and onClick chooses the page by view id.
 * loadFragment offers fragment replacement inside frame_container, with Back returning to this
 * screen.
 */
package com.brasavex.androidbasics.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasavex.androidbasics.R;
import com.brasavex.androidbasics.WebviewActivity;

public class Widgets extends Fragment implements View.OnClickListener {
    /**
     * Menu entries. Only their ids matter once click listeners are attached.
     */
    TextView button, imgbutton, toast, checkbox, alertdialog;


    /**
     * The arguments carry no data, because param1 and param2 are not stored.
     */
    public static Widgets newInstance(String param1, String param2) {
        Widgets fragment = new Widgets();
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
        // Inflated without attaching, because the fragment manager places the view into container.
        View rootView = inflater.inflate(R.layout.widgets, container, false);

        button = rootView.findViewById(R.id.button);
        button.setOnClickListener(this);

        imgbutton = rootView.findViewById(R.id.image_button);
        imgbutton.setOnClickListener(this);

        // The check id is the one onClick maps to checkbox.htm.
        checkbox = rootView.findViewById(R.id.check);
        checkbox.setOnClickListener(this);

        toast = rootView.findViewById(R.id.toast);
        toast.setOnClickListener(this);

        alertdialog = rootView.findViewById(R.id.alertdialog);
        alertdialog.setOnClickListener(this);

        return rootView;
    }

    /**
     * Commits a replace of frame_container, and the addToBackStack entry makes Back return to this
     * menu.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {

        // Each id maps to one asset page. Intent variables are numbered because all case labels
        // share one scope.
        switch (v.getId()) {
            case R.id.button:
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("URL", "file:///android_asset/course/button.htm");
                startActivity(intent);
                break;
            case R.id.image_button:
                Intent intent1 = new Intent(getActivity(), WebviewActivity.class);
                intent1.putExtra("URL", "file:///android_asset/course/imagebutton.htm");
                startActivity(intent1);
                break;
            case R.id.check:
                Intent intent2 = new Intent(getActivity(), WebviewActivity.class);
                intent2.putExtra("URL", "file:///android_asset/course/checkbox.htm");
                startActivity(intent2);
                break;
            case R.id.toast:
                Intent intent3 = new Intent(getActivity(), WebviewActivity.class);
                intent3.putExtra("URL", "file:///android_asset/course/toast.htm");
                startActivity(intent3);
                break;
            // The alertdialog entry opens alertdialog.htm.
            case R.id.alertdialog:
                Intent intent4 = new Intent(getActivity(), WebviewActivity.class);
                intent4.putExtra("URL", "file:///android_asset/course/alertdialog.htm");
                startActivity(intent4);
                break;
        }
    }
}
