/*
 * Holds the footer's container and its cancel and primary buttons; it declares no binding
 * variables and no inflate helper.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FooterButtonsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatButton primaryButton;

    /**
     * Stored by position, not parameter name: first button to cancelButton, the ConstraintLayout
     * to containerLayout, second button to primaryButton.
     */
    public FooterButtonsBinding(Object localFieldCount,
            View root,
            int mTvGenderHeader3,
            AppCompatButton mCancelButton2,
            ConstraintLayout mTvGenderHeader2,
            AppCompatButton mMRP) {
        super(localFieldCount, root, mTvGenderHeader3);
        this.cancelButton = mCancelButton2;
        this.containerLayout = mTvGenderHeader2;
        this.primaryButton = mMRP;
    }
}
