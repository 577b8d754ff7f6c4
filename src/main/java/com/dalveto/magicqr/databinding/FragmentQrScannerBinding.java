/*
 * Binds the scanner screen's layout to typed fields for the barcode scanner view and its gallery
 * and torch buttons. inflate creates the tree and defers to bind, which can also wrap a root
 * inflated elsewhere. bind requires all three children and throws rather than returning a partial
 * binding.
 */
package com.dalveto.magicqr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalveto.magicqr.R;

public final class FragmentQrScannerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final DecoratedBarcodeView barcodeScanner;

    public final ImageButton galleryButton;

    public final ImageButton torchButton;

    private FragmentQrScannerBinding(RelativeLayout rootView, DecoratedBarcodeView barcodeScanner, ImageButton galleryButton, ImageButton torchButton) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.galleryButton = galleryButton;
        this.torchButton = torchButton;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment.
     */
    public static FragmentQrScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrScannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the explicit addView below so the flag alone decides it; passing
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQrScannerBinding bind(View rootView) {
        // Lookups run scanner, gallery button, torch button; id keeps the one that failed, so the
        // error text names the first absent view.
        int id = R.id.barcode_scanner;
        DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
        if (barcodeScanner != null) {
            id = R.id.gallery_button;
            ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton != null) {
                id = R.id.torch_button;
                ImageButton torchButton = ViewBindings.findChildViewById(rootView, id);
                if (torchButton != null) {
                    // The cast requires a RelativeLayout root and throws ClassCastException
                    // otherwise.
                    return new FragmentQrScannerBinding((RelativeLayout) rootView, barcodeScanner,
                            galleryButton, torchButton);
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
