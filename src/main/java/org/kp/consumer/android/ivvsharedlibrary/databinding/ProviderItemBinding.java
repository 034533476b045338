/*
 * Holds the views of one provider row (a LinearLayout container, an icon and a name TextView)
 * together with the Provider item bound to it. Subclasses decide how setItem turns that item into
 * displayed text.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.model.Provider;

public abstract class ProviderItemBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final ImageView providerIcon;

    /**
     * Mutable and nullable. The subclass's setItem writes it before requesting a rebind.
     */
    @Nullable
    public Provider provider;

    public final TextView providerName;

    /**
     * The parameter order differs from the field order: providerName comes before container and
     * the icon.
     */
    public ProviderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView providerName, LinearLayout container, ImageView providerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.providerName = providerName;
        this.container = container;
        this.providerIcon = providerIcon;
    }

    public abstract void setItem(@Nullable Provider provider);
}
