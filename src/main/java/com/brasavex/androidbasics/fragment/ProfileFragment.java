/*
 * Handles the about screen's six icons, each routed by view id to one onClick switch. The three
 * follow icons open a profile with getOpenIntent, which uses an app-specific URI when the named
 * package is installed and a web URL otherwise. The three share icons call shareIntent, which
 * sends a plain-text store link directly to the named messaging app. If that app is missing,
 * shareIntent shows a toast instead, using appInstalledOrNot to decide.
 */
package com.brasavex.androidbasics.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.brasavex.androidbasics.R;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    /**
     * Held only so click listeners can be attached in onCreateView.
     */
    ImageView insta_follow, twitter_follow, facebook_follow, whatsapp_share, messenger_share, linkedin_share;

    /**
     * Both parameters are ignored, and the argument bundle is empty.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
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
        View rootView = inflater.inflate(R.layout.about, container, false);

        insta_follow = rootView.findViewById(R.id.instagram_follow);
        insta_follow.setOnClickListener(this);

        facebook_follow = rootView.findViewById(R.id.facebook_follow);
        facebook_follow.setOnClickListener(this);

        twitter_follow = rootView.findViewById(R.id.twitter_follow);
        twitter_follow.setOnClickListener(this);

        whatsapp_share = rootView.findViewById(R.id.whatsapp_share);
        whatsapp_share.setOnClickListener(this);

        messenger_share = rootView.findViewById(R.id.messenger_share);
        messenger_share.setOnClickListener(this);

        linkedin_share = rootView.findViewById(R.id.linkedin_share);
        linkedin_share.setOnClickListener(this);

        return rootView;
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.facebook_follow:
                startActivity(getOpenIntent(getContext(), "com.facebook.katana", "fb://page/100000000000000",
                        "https://www.facebook.com/examplepage/"));
                break;
            case R.id.instagram_follow:
                startActivity(getOpenIntent(getContext(), "com.instagram.android", "http://instagram.com/_u/examplehandle",
                        "http://instagram.com/examplehandle"));
                break;
            case R.id.twitter_follow:
                startActivity(getOpenIntent(getContext(), "com.twitter.android", "twitter://user?user_id=100000000000000000",
                        "https://twitter.com/examplehandle"));
                break;
            case R.id.whatsapp_share:
                shareIntent("com.whatsapp");
                break;
            case R.id.messenger_share:
                shareIntent("com.facebook.orca");
                break;
            case R.id.linkedin_share:
                shareIntent("com.linkedin.android");
                break;
        }
    }

    /**
     * Picks the URI to view: the app URI when packageName is installed, otherwise the web URL.
     */
    public Intent getOpenIntent(Context context, String packageName, String appUrl, String webUrl) {
        try {
            // If the package is absent, getPackageInfo throws NameNotFoundException. The catch
            // accepts any Exception, so every failure here falls back to webUrl.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
    }

    public void shareIntent(String pkg) {

        // Checked first, because setPackage below limits delivery to this one app.
        if (appInstalledOrNot(pkg)) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download the App now - https://play.google.com/store/apps/details?id=com.brasavex.androidbasics");
            sharingIntent.setType("text/plain");
            // Targets the named app directly instead of showing a chooser.
            sharingIntent.setPackage(pkg);
            startActivity(sharingIntent);
        } else {
            // Tells the user through a short toast and also writes the same message to standard
            // output.
            Toast.makeText(getContext(), "App is not currently installed on your phone", Toast.LENGTH_SHORT).show();
            System.out.println("App is not currently installed on your phone");
        }
    }

    /**
     * Returns true only when getPackageInfo succeeds for the package. A NameNotFoundException
     * makes it return false.
     */
    private boolean appInstalledOrNot(String packageName) {
        // Uses getActivity(), so the fragment must be attached when this runs.
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
