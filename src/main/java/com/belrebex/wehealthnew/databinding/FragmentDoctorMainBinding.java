/*
 * Binds the fragment_doctor_main layout, whose root is a DrawerLayout, into one object. Two of the
 * fields are nested bindings built by handing the found child views to
 * AppBarHomeDoctorBinding.bind and NavHeaderHomeDoctorBinding.bind. bind looks children up in
 * order and throws, naming the id, as soon as one is missing.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.navigation.NavigationView;

public final class FragmentDoctorMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Holds a nested binding rather than a View, so callers reach the app bar's children through
     * its fields.
     */
    @NonNull
    public final AppBarHomeDoctorBinding appBarDoctor;

    /**
     * Always the same object as rootView, because bind casts the root itself instead of searching
     * for a child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final NavHeaderHomeDoctorBinding navigationView;

    private FragmentDoctorMainBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarHomeDoctorBinding appBarDoctor, @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navView,
            @NonNull NavHeaderHomeDoctorBinding navigationView) {
        this.rootView = rootView;
        this.appBarDoctor = appBarDoctor;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoctorMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoctorMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doctor_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoctorMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported.
        int id;
        missingId: {
            id = R.id.app_bar_doctor;
            View appBarDoctor = ViewBindings.findChildViewById(rootView, id);
            if (appBarDoctor == null) {
                break missingId;
            }
            // Each found view is wrapped in its own binding before the next lookup, so that
            // binding's checks run before nav_view is searched for.
            AppBarHomeDoctorBinding bindingAppBarDoctor = AppBarHomeDoctorBinding.bind(appBarDoctor);

            // No lookup is made and id is not changed here. A root that is not a DrawerLayout
            // throws a ClassCastException at this cast rather than a missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.navigationView;
            View navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }
            NavHeaderHomeDoctorBinding bindingNavigationView = NavHeaderHomeDoctorBinding.bind(navigationView);

            return new FragmentDoctorMainBinding((DrawerLayout) rootView, bindingAppBarDoctor,
                    drawerLayout, navView, bindingNavigationView);
        }
        // The message names whichever of app_bar_doctor, nav_view or navigationView failed, since
        // id holds the last value assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
