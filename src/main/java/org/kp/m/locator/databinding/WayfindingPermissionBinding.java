/*
 * Abstract data binding for a wayfinding permission prompt. It holds the header, icon, note,
 * primary button and secondary text, plus the entry view model that handles clicks and the UI
 * model that supplies the content.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;
import org.kp.m.wayfinding.viewmodel.WayfindingPermissionUIModel;

public abstract class WayfindingPermissionBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView noteText;
    public WayfindingEntryViewModel mViewModel;
    public WayfindingPermissionUIModel mDataModel;
    public final Button primaryButton;
    public final TextView headerText;
    public final TextView secondaryButtonText;

    public WayfindingPermissionBinding(Object obj, View view, final int n, final Button primaryButton, final ImageView iconImage, final TextView noteText, final TextView headerText, final TextView secondaryButtonText) {
        // Subclasses pass views out of their mapping array. WayfindingPermissionBindingImpl passes
        // 0 for n because it tracks no observable fields.
        super(obj, view, n);
        this.primaryButton = primaryButton;
        this.iconImage = iconImage;
        this.noteText = noteText;
        this.headerText = headerText;
        this.secondaryButtonText = secondaryButtonText;
    }
}
