/*
 * Shows the introductory course menu of five text entries. Each tap is dispatched by view id and
 * starts WebviewActivity with a "URL" extra pointing to one HTML page under android_asset/course.
 * loadFragment swaps another fragment into frame_container and keeps a back-stack entry.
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

public class Introduction extends Fragment implements View.OnClickListener {

    /**
     * Each field is a clickable menu entry wired to onClick in onCreateView.
     */
    TextView intro, stack, app_component,developer_option,challenges ;

    /**
     * The parameters are ignored, and an empty bundle is set as the arguments.
     */
    public static Introduction newInstance(String param1, String param2) {
        Introduction fragment = new Introduction();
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.intro_course, container, false);

        intro = rootView.findViewById(R.id.intro);
        intro.setOnClickListener(this);

        stack = rootView.findViewById(R.id.stack);
        stack.setOnClickListener(this);

        app_component = rootView.findViewById(R.id.appcomponent);
        app_component.setOnClickListener(this);

        developer_option = rootView.findViewById(R.id.developeroption);
        developer_option.setOnClickListener(this);

        challenges = rootView.findViewById(R.id.challenges);
        challenges.setOnClickListener(this);

        return rootView;
    }

    /**
     * Replaces whatever fragment occupies frame_container with the given one.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        // A null name adds an unnamed entry, so Back restores the replaced fragment.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // All cases share one switch scope, which is why each Intent needs a different variable
        // name. Unmatched ids start nothing.
        switch (v.getId()){
            case R.id.intro:
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("URL", "file:///android_asset/course/introduction.htm");
                startActivity(intent);
                break;
            case R.id.stack:
                Intent intent1 = new Intent(getActivity(), WebviewActivity.class);
                intent1.putExtra("URL", "file:///android_asset/course/androidstack.htm");
                startActivity(intent1);
                break;
            case R.id.appcomponent:
                Intent intent2 = new Intent(getActivity(), WebviewActivity.class);
                intent2.putExtra("URL", "file:///android_asset/course/applicationcomponents.htm");
                startActivity(intent2);
                break;
            case R.id.developeroption:
                Intent intent3 = new Intent(getActivity(), WebviewActivity.class);
                intent3.putExtra("URL", "file:///android_asset/course/developer.htm");
                startActivity(intent3);
                break;
            case R.id.challenges:
                Intent intent4 = new Intent(getActivity(), WebviewActivity.class);
                intent4.putExtra("URL", "file:///android_asset/course/challenges.htm");
                startActivity(intent4);
                break;
        }
    }


}
