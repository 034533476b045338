/*
 * Inflates the dialog layout without a parent and binds its two buttons, two text views and image.
 * Lookups run in a fixed order, and the first missing view ends binding with a
 * NullPointerException naming its resource ID. Nothing is attached to any container, so the caller
 * must place the root itself.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.core.R;

public final class PtrDialogBinding {
    public final TextView bigText;
    public final ImageView image;
    public final Button primaryButton;
    private final LinearLayout root;
    public final TextView smallText;
    public final Button secondaryButton;

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object as a plain View.
     */
    public final LinearLayout getRootLayout() {
        return this.root;
    }

    public static PtrDialogBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root's own layout_ attributes are not turned into layout
        // parameters, so the eventual host decides the sizing.
        View view = inflater.inflate(R.layout.ptr_dialog, null, false);
        int id = R.id.primaryPtrDialogButton;
        Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.ptrDialogBigTv;
            TextView bigText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bigText != null) {
                id = R.id.ptrDialogImg;
                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    // The inflated view is the root and must be a LinearLayout for this cast.
                    LinearLayout root = (LinearLayout) view;
                    id = R.id.ptrDialogSmallTv;
                    TextView smallText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (smallText != null) {
                        id = R.id.secondaryPtrDialogButton;
                        Button secondaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            return new PtrDialogBinding(root, primaryButton, bigText, image, smallText, secondaryButton);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, which is the one whose view was null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private PtrDialogBinding(LinearLayout root, Button primaryButton, TextView bigText, ImageView image, TextView smallText, Button secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.bigText = bigText;
        this.image = image;
        this.smallText = smallText;
        this.secondaryButton = secondaryButton;
    }

    public final View getRoot() {
        return this.root;
    }
}
