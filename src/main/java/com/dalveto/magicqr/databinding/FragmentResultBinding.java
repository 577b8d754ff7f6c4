/*
 * Binds the result screen's layout, exposing the back, copy and open-link buttons and the text
 * view that shows the result. Either inflate overload produces the tree and delegates to bind,
 * which checks four required children in order. A missing view aborts binding with a
 * NullPointerException that names it, so callers never hold a binding with null fields.
 */
package com.dalveto.magicqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveto.magicqr.R;

public final class FragmentResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton backButton;

    public final ImageButton copyButton;

    public final ImageButton openLinkButton;

    public final TextView resultText;

    private FragmentResultBinding(LinearLayout rootView, ImageButton backButton,
            ImageButton copyButton, ImageButton openLinkButton, TextView resultText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.copyButton = copyButton;
        this.openLinkButton = openLinkButton;
        this.resultText = resultText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root receives no container layout params.
     */
    public static FragmentResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView keeps attachment under the flag; a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentResultBinding bind(View rootView) {
        // id is reassigned before each lookup, so if resultText alone is missing, the loop of
        // nested checks ends with id equal to R.id.resultText and the message names it.
        int id = R.id.backButton;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.copyButton;
            ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton != null) {
                id = R.id.openLinkButton;
                ImageButton openLinkButton = ViewBindings.findChildViewById(rootView, id);
                if (openLinkButton != null) {
                    id = R.id.resultText;
                    TextView resultText = ViewBindings.findChildViewById(rootView, id);
                    if (resultText != null) {
                        // The cast assumes a LinearLayout root and throws ClassCastException for
                        // any other type.
                        return new FragmentResultBinding((LinearLayout) rootView, backButton, copyButton,
                                openLinkButton, resultText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
