package com.cyletix.android.ui.main;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer toggle of the home tab's country drawer.
 */
public class MainDrawerToggle extends ActionBarDrawerToggle {
    public final IndexFragment fragment;

    public MainDrawerToggle(IndexFragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }
}
