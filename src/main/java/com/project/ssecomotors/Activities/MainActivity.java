package com.project.ssecomotors.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.project.ssecomotors.Activities.Fragments.Account;
import com.project.ssecomotors.Activities.Fragments.Home;
import com.project.ssecomotors.Activities.Fragments.Support;
import com.project.ssecomotors.Activities.Fragments.Team;
import com.project.ssecomotors.R;
import com.project.ssecomotors.Utils.BaseActivity;

/**
 * The screen after login. It shows one tab at a time in its container, Home first; the bottom
 * navigation switches between Home, Team, Support and Account, and the top bar opens the popup
 * notifications.
 */
public class MainActivity extends BaseActivity {

    /**
     * Static so that the Account tab can switch tabs without holding this activity.
     */
    public static BottomNavigationView bottomnavigation;
    static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();

        findViewById(R.id.imgNotification).setOnClickListener(v ->
                startActivity(new Intent(this, PopupNotification.class)));

        bottomnavigation = findViewById(R.id.bottomNavigation);
        bottomnavigation.inflateMenu(R.menu.bottom_nav_menu);
        bottomnavigation.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.team) {
                loadFragment(new Team(), "Team");
            } else if (item.getItemId() == R.id.support) {
                loadFragment(new Support(), "Support");
            } else if (item.getItemId() == R.id.account) {
                loadFragment(new Account(), "Account");
            } else {
                loadFragment(new Home(), "Home");
            }
            return true;
        });
        bottomnavigation.setSelectedItemId(R.id.home);
    }

    /**
     * Puts the fragment in the container in place of the tab shown before.
     */
    public static void loadFragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction().replace(R.id.container, fragment, tag).commit();
    }
}
