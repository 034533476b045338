/*
 * Declares the typed views and bound values for a header made of a back image, a title and a
 * cancel button. The header name, the cancel call-to-action text, the back accessibility label and
 * the show-cancel flag each have a getter that returns the stored field. Each also has an abstract
 * setter that a concrete subclass must implement.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CancelHeaderBinding extends ViewDataBinding {
    public final ImageView backImageView;
    public final TextView headerTextView;
    public final AppCompatButton cancelButton;

    public String mHeaderName;
    public String mCancelCta;
    public String mBackAccessLabel;
    /**
     * This is a boxed Boolean, so it can hold null as well as true or false when nothing has been
     * bound.
     */
    public Boolean mShowCancel;

    public CancelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImageView,
        TextView headerTextView, AppCompatButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.headerTextView = headerTextView;
        this.cancelButton = cancelButton;
    }

    public abstract void setHeaderName(@Nullable String headerName);

  @Nullable public String getHeaderName() { return mHeaderName; }

    public abstract void setCancelCta(@Nullable String cancelCta);

  @Nullable public String getCancelCta() { return mCancelCta; }

    public abstract void setBackAccessLabel(@Nullable String backAccessLabel);

  @Nullable public String getBackAccessLabel() { return mBackAccessLabel; }

    public abstract void setShowCancel(@Nullable Boolean showCancel);

  @Nullable public Boolean getShowCancel() { return mShowCancel; }
}
