/*
 * Binds a care gap card to one OnPremCareGapUiModel. The card has a root layout, a greeting,
 * title, subtitle and footer text, a background image and two view stubs. The item setter flags
 * bit 1 and requests a rebind. executeBindings copies the item's header, count, name, location and
 * subheader into the views, then runs the pending bindings of any layouts already inflated from
 * the stubs. The view model setter only stores the reference, without setting a flag or requesting
 * a rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class OnPremCareGapBinding2 extends ItemHomeOnPremCareGapBinding {

    // views
    public final ConstraintLayout rootLayout;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views looked up by id fixed slots 5, 6 and 7 in the bindings array that the
     * constructor reads; the background image and both stubs come from here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.background_image, 5);
        viewIds.put(R.id.one_button_viewstub, 6);
        viewIds.put(R.id.two_button_viewstub, 7);
    }

    // bit 1: onPremCareGapItem, bit 2: rebind all
    public long dirtyFlags = -1;
    public OnPremCareGapBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, enough for indexes 0 to 7 that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    public OnPremCareGapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (org.kp.m.dashboard.greeting.view.GreetingTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[7])
            , (android.widget.TextView) bindings[2]
            );
        this.greetingView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
         // Ties both stub proxies to this binding before anything is inflated from them;
         // executeBindings reaches their layouts through this link.
         this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 passes both 0x6 checks in executeBindings, so a full rebind refreshes
                // every text view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both ids are accepted, but the view model branch only stores the value, so it never
        // changes what is shown.
        if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else if (184 == variableId) {
            setOnPremCareGapItem((OnPremCareGapUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnPremCareGapItem(@Nullable OnPremCareGapUiModel OnPremCareGapItem) {
        this.mOnPremCareGapItem = OnPremCareGapItem;
        synchronized(this) {
            // Bit 1 is the only input bit that executeBindings checks, together with the
            // rebind-all bit 2.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {

        // Stored only: no flag is set, no rebind is requested, and executeBindings never reads
        // mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter running during
            // this pass leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String onPremCareGapItemHeader = null;
        // Defaults to 0 when the item is null, and that 0 is the count passed to
        // setRoundedBackground.
        int onPremCareGapItemCount = 0;
        java.lang.String onPremCareGapItemName = null;
        java.lang.String onPremCareGapItemSubheader = null;
        java.lang.String onPremCareGapItemLocation = null;
        org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel onPremCareGapItem = this.mOnPremCareGapItem;

        // Example: right after construction with no item, flags are 0x4; 0x4 & 0x6 = 0x4, so every
        // text view is set from null and the title from null and 0.
        if ((dirtyFlags & 0x6L) != 0) {


            // All five values are read together and only for a non-null item; otherwise the
            // defaults above are used.
            if (onPremCareGapItem != null) {
                // read onPremCareGapItem.header
                onPremCareGapItemHeader = onPremCareGapItem.getHeader();
                // read onPremCareGapItem.count
                onPremCareGapItemCount = onPremCareGapItem.getCount();
                // read onPremCareGapItem.name
                onPremCareGapItemName = onPremCareGapItem.getName();
                // read onPremCareGapItem.location
                onPremCareGapItemLocation = onPremCareGapItem.getLocation();
                // read onPremCareGapItem.subheader
                onPremCareGapItemSubheader = onPremCareGapItem.getSubheader();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.greetingView, onPremCareGapItemName);
            // The title takes the subheader and the count together through setRoundedBackground
            // instead of a plain setText.
            org.kp.m.dashboard.view.DashboardBindingAdapters.setRoundedBackground(this.titleText, onPremCareGapItemSubheader, onPremCareGapItemCount);
            TextViewBindingAdapter.setText(this.subtitleText, onPremCareGapItemLocation);
            // The subtitle takes its text and its visibility from the same location value.
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, onPremCareGapItemLocation);
            TextViewBindingAdapter.setText(this.footerText, onPremCareGapItemHeader);
        }
        // Runs each time, whatever the flags, so a layout inflated from a stub gets its pending
        // bindings done; a stub that is not inflated has no binding and is skipped.
        if (firstStub.getBinding() != null) {
            executeBindingsOn(firstStub.getBinding());
        }
        if (secondStub.getBinding() != null) {
            executeBindingsOn(secondStub.getBinding());
        }
    }
}
