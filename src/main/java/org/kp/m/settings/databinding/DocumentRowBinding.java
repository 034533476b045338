/*
 * Holds the title, subtitle and icon views of the item_document_row layout and declares two
 * variables, a MyChartDocumentFeature and a DocumentsViewModel, set through abstract setters.
 * Instances come from inflate, which inflates that layout with DataBindingUtil's default component
 * and casts the binding it returns.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentFeature;
import org.kp.m.settings.documents.viewmodel.DocumentsViewModel;

public abstract class DocumentRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView icon;
    // variables
    public MyChartDocumentFeature mFeature;
    public DocumentsViewModel mViewModel;

    /**
     * Stores the three views unchanged; _localFieldCount goes to ViewDataBinding.
     */
    public DocumentRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

    @NonNull
    public static DocumentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DocumentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated binding is cast to this type for the item_document_row layout.
        return (DocumentRowBinding) inflateInternal(inflater, R.layout.item_document_row, root, attachToRoot, component);
    }

    /**
     * Both setters accept null; what each one binds is up to the implementing subclass.
     */
    public abstract void setFeature(@Nullable MyChartDocumentFeature feature);

    public abstract void setViewModel(@Nullable DocumentsViewModel viewModel);
}
