/*
 * Wraps the view_group_image_32 layout, a ConstraintLayout holding four ImageViews. Callers set
 * images through typed fields rather than lookups by ID. Both inflate methods end in bind, which
 * checks every image before creating an object and throws on the first one that is absent. Each
 * call returns a new binding, and no state is shared.
 */
package com.belrebex.wehealthnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrebex.wehealthnew.R;

// Generated view binding class for layout/view_group_image_32.xml
public final class ViewGroupImage32Binding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The fields are ordered first, fourth, second, third, and bind checks them in that same order
     * rather than in numeric order.
     */
    public final ImageView firstImage;
    public final ImageView fourthImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    private ViewGroupImage32Binding(ConstraintLayout rootView,
                                    ImageView firstImage,
                                    ImageView fourthImage,
                                    ImageView secondImage,
                                    ImageView thirdImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.fourthImage = fourthImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout params and is not attached.
     */
    public static ViewGroupImage32Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGroupImage32Binding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed only so its layout params apply. The addView below attaches only on
        // request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_group_image_32, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because the checks follow field order, if both fourthImage and secondImage are absent, the
     * message names fourthImage, since it is checked before secondImage.
     */
    public static ViewGroupImage32Binding bind(@NonNull View rootView) {
        ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImage);
        if (firstImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstImage));
        }

        ImageView fourthImage = ViewBindings.findChildViewById(rootView, R.id.fourthImage);
        if (fourthImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fourthImage));
        }

        ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondImage));
        }

        ImageView thirdImage = ViewBindings.findChildViewById(rootView, R.id.thirdImage);
        if (thirdImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thirdImage));
        }

        // The root is cast only after all four images are found, and a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new ViewGroupImage32Binding(
                (ConstraintLayout) rootView,
                firstImage,
                fourthImage,
                secondImage,
                thirdImage);
    }
}
