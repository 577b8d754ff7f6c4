/*
 * Binds the QR generator screen's layout, exposing its web view, progress bar, refresh button and
 * error area as typed fields. Inflation and binding are separate so a caller can bind an already
 * inflated root. bind looks the five children up in a fixed order and stops at the first one it
 * cannot find, so a binding exists only when every view is present.
 */
package com.dalveto.magicqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveto.magicqr.R;

public final class FragmentQrGenBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout errorContainer;

    public final TextView errorText;

    public final ProgressBar progressBar;

    public final Button refreshButton;

    public final WebView webView;

    private FragmentQrGenBinding(RelativeLayout rootView, LinearLayout errorContainer, TextView errorText, ProgressBar progressBar, Button refreshButton, WebView webView) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.webView = webView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a tree with no parent, so the root gets no layout params from a container.
     */
    public static FragmentQrGenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrGenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation; attaching happens only through addView
        // below, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_qr_gen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQrGenBinding bind(View rootView) {
        // Each step overwrites id before its lookup. If the progress bar is missing, for example,
        // id still holds R.id.progressBar when the nesting falls through, and the message reads
        // "Missing required view with ID: " plus that view's resource name.
        int id = R.id.errorContainer;
        LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
        if (errorContainer != null) {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.refreshButton;
                    Button refreshButton = ViewBindings.findChildViewById(rootView, id);
                    if (refreshButton != null) {
                        id = R.id.webView;
                        WebView webView = ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            // The root must be a RelativeLayout or this cast throws
                            // ClassCastException.
                            return new FragmentQrGenBinding((RelativeLayout) rootView, errorContainer,
                                    errorText, progressBar, refreshButton, webView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
