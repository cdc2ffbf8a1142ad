/*
 * Gives typed access to the dashboard frame, notification list and tab bar inside the
 * content_home_doctor layout. Both inflate overloads end in bind, which finds each required child
 * by ID beneath the root and only then calls the private constructor, so every public field is set
 * once and is non-null afterwards. If any child is absent, no instance is made and a
 * NullPointerException names the missing ID.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for {@code content_home_doctor.xml}.
 */
public final class ContentHomeDoctorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout doctorDashboard;

    @NonNull
    public final RecyclerView notificationRecycler;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so the only way to get an instance is through bind, after all three lookups have
     * passed.
     */
    private ContentHomeDoctorBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull FrameLayout doctorDashboard,
                                     @NonNull RecyclerView notificationRecycler,
                                     @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.doctorDashboard = doctorDashboard;
        this.notificationRecycler = notificationRecycler;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root, which bind
        // needs, rather than parent. parent, if given, still supplies layout parameters, and it
        // must be non-null when attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.content_home_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentHomeDoctorBinding bind(@NonNull View rootView) {
        // id always holds the ID being tried, so the throw below names the first missing view. If
        // the recycler is absent, id is R.id.notificationRecycler and tab_layout is never
        // searched.
        int id = R.id.doctorDashboard;
        FrameLayout doctorDashboard = ViewBindings.findChildViewById(rootView, id);
        if (doctorDashboard != null) {
            id = R.id.notificationRecycler;
            RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (notificationRecycler != null) {
                // The resource ID is tab_layout even though the field is tabLayout; the lookup
                // goes by the ID, not the field name.
                id = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    return new ContentHomeDoctorBinding((ConstraintLayout) rootView,
                            doctorDashboard, notificationRecycler, tabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
