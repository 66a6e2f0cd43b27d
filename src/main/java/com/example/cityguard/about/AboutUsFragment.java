/*
 * Shows the about screen. After the layout is inflated, onViewCreated looks up every child view
 * that AboutUsBinding needs, builds the binding, wires the toolbar navigation button, underlines
 * the three address text views and registers the fragment as their click listener. A click on one
 * of those views opens the URL held in its tag through an ACTION_VIEW intent. onDestroyView drops
 * the binding, so views are not kept after the fragment's view is gone.
 */
package com.example.cityguard.about;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import com.example.cityguard.R;
import com.google.android.material.appbar.AppBarLayout;

import navigation.NavigationClickListener;

import databinding.AboutUsBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A simple [Fragment] subclass.
 */
public final class AboutUsFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public AboutUsBinding binding;
    /**
     * Emptied together with the binding when the view is destroyed.
     */
    public Map<Integer, View> viewIds = new LinkedHashMap<>();

    public AboutUsFragment() {
        // Passing the layout id lets the Fragment base class inflate fragment_about_us itself, so
        // onViewCreated receives the already built view.
        super(R.layout.fragment_about_us);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference so the destroyed view hierarchy is not held; binding stays null
        // until the next onViewCreated.
        this.binding = null;
        this.viewIds.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // look up each required view; the id of the first missing one is reported
        int id = R.id.appbar;
        AppBarLayout appbar = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            // Assumes the layout root is a CoordinatorLayout; a different root type throws
            // ClassCastException. The root is passed twice to the binding, once as root and once
            // as a named view.
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(view, R.id.imgLogo);
            if (imgLogo != null) {
                id = R.id.nestedScrollview;
                NestedScrollView nestedScrollview = ViewBindings.findChildViewById(view, R.id.nestedScrollview);
                if (nestedScrollview != null) {
                    id = R.id.textView6;
                    TextView textView6 = ViewBindings.findChildViewById(view, R.id.textView6);
                    if (textView6 != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.txtAddress1;
                            TextView txtAddress1 = ViewBindings.findChildViewById(view, R.id.txtAddress1);
                            if (txtAddress1 != null) {
                                id = R.id.txtAddress2;
                                TextView txtAddress2 = ViewBindings.findChildViewById(view, R.id.txtAddress2);
                                if (txtAddress2 != null) {
                                    id = R.id.txtAddress3;
                                    TextView txtAddress3 = ViewBindings.findChildViewById(view, R.id.txtAddress3);
                                    if (txtAddress3 != null) {
                                        id = R.id.txtContent;
                                        TextView txtContent = ViewBindings.findChildViewById(view, R.id.txtContent);
                                        if (txtContent != null) {
                                            id = R.id.txtTitle;
                                            TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                                            if (txtTitle != null) {
                                                // Reached only when all ten lookups succeed, so
                                                // every view handed to the binding is non-null.
                                                binding = new AboutUsBinding(root, appbar, root, imgLogo, nestedScrollview,
                                                        textView6, toolbar, txtAddress1, txtAddress2, txtAddress3, txtContent, txtTitle);

                                                // The listener is given the fragment, so the
                                                // toolbar's navigation button acts on this fragment.
                                                toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

                                                // set style underline
                                                binding.txtAddress1.setPaintFlags(binding.txtAddress1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                // OR-ing UNDERLINE_TEXT_FLAG into the existing flags
                                                // keeps any paint flags already set and only adds
                                                // the underline.
                                                binding.txtAddress2.setPaintFlags(binding.txtAddress2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                binding.txtAddress3.setPaintFlags(binding.txtAddress3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                                // set listener
                                                binding.txtAddress1.setOnClickListener(this);
                                                // All three views share this fragment as listener;
                                                // onClick tells them apart only by the tag each one
                                                // carries.
                                                binding.txtAddress2.setOnClickListener(this);
                                                binding.txtAddress3.setOnClickListener(this);
                                                // Returning here skips the error path below, which
                                                // runs only when a lookup fails.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last view tried, so it names the first missing one; with txtAddress2
        // absent, id is R.id.txtAddress2 and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        if(v instanceof TextView) {
            // Each clickable TextView must carry its URL as a tag; a view without a tag makes
            // toString throw NullPointerException. Clicks from non-TextView views are ignored.
            String url = v.getTag().toString();
            Intrinsics.checkNotNullParameter(this, "<this>");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If no installed app can handle the URI, startActivity throws
            // ActivityNotFoundException.
            startActivity(intent);
        }
    }
}
