/*
 * Binds a patient-info row on an appointment confirmation. The item state supplies the selected
 * proxy name and a confirmation page whose member title fills one text view. There is only one
 * variable, so bit 1 marks a state change and bit 2 a full invalidation. executeBindings snapshots
 * and clears the bits under the object lock and rewrites both texts when either is set; the
 * circular image and the separator are located but not bound.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ProxyDetailItemState;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public class ProxyItemBinding extends ItemConfirmationPatientInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the proxy image to slot 3 and the separator to slot 4, since neither has an expression.
     */
    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Bit flags of pending binding changes
    public long dirtyFlags = -1L;
    /**
     * The root layout is held here because the parent constructor takes only the four child views.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    public ProxyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public ProxyItemBinding(DataBindingComponent root0, View root1, Object[] bindings) {
        // Slot 1 is nameText and slot 2 initialsText; the parent's argument order is name,
        // separator, image, initials.
        super(root0, root1, 0, (TextView)bindings[1], (View)bindings[4], (CircleImageView)bindings[3], (TextView)bindings[2]);
        this.nameText.setTag(null);
        this.constraintLayout = (ConstraintLayout)bindings[0];
        this.constraintLayout.setTag(null);
        this.initialsText.setTag(null);
        this.setRootTag(root1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone, which satisfies mask 3.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object state) {
        boolean variableSet = true;
        // Only the state id is accepted; anything else returns false and is ignored.
        if (BindingVariables.state == variableId) {
            this.setState((ProxyDetailItemState) state);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setState(@Nullable ProxyDetailItemState state) {
        this.itemState = state;
        synchronized(this) {
            // Bit 1 lies in mask 3, so both texts are reassigned on the next pass.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProxyDetailItemState proxyItem = this.itemState;
        String selectedProxyName = null;
        String proxyTitle = null;
        AemConfirmationPage aem = null;
        // Mask 3 is state bit 1 plus invalidate bit 2. Example: after setState, 1 & 3 = 1; after
        // invalidateAll, 2 & 3 = 2; both cases rebind.
        boolean aemDynamicVariablePresent = (dirtyFlags & 3L) != 0L;
        if (aemDynamicVariablePresent) {
            // A null state leaves both strings null; a state without a page still sets the proxy
            // name, while the title stays null.
            if (proxyItem != null) {
                selectedProxyName = proxyItem.getSelectedProxyName();
                aem = proxyItem.getAemConfirmationPage();
            }

            if (aem != null) {
                proxyTitle = aem.getMemberTitle();
            }
        }

        if (aemDynamicVariablePresent) {
            // nameText receives the page's member title and initialsText receives the selected
            // proxy name, exactly as the code assigns them.
            TextViewBindingAdapter.setText(this.nameText, proxyTitle);
            TextViewBindingAdapter.setText(this.initialsText, selectedProxyName);
        }
    }

    static {
        viewIds.put(R.id.proxy_image, 3);
        viewIds.put(R.id.item_separator, 4);
    }
}
