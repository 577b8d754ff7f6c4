/*
 * Binds the main activity layout so callers reach its bottom navigation bar and fragment host
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind, which resolves both children and fails at once if one is absent.
 */
package com.dalveto.magicqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalveto.magicqr.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BottomNavigationView bottomNavView;

    public final FragmentContainerView navHostFragment;

    private ActivityMainBinding(LinearLayout rootView, BottomNavigationView bottomNavView, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
        this.navHostFragment = navHostFragment;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards lets the parent supply layout params
        // while attachment stays under the flag; a true flag with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the last ID tried, so the exception names the first required view that
        // was not found.
        int id = R.id.bottomNavView;
        BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavView != null) {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment != null) {
                // The cast assumes the layout root is a LinearLayout; any other root type throws
                // ClassCastException.
                return new ActivityMainBinding((LinearLayout) rootView, bottomNavView, navHostFragment);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
