/*
 * Binds the add-area-of-care content layout. The constructor maps fifteen view slots, passes them
 * to the AddAreaOfCareBinding parent and schedules a first bind. setVariable accepts an
 * OnClickListener and an AddAreaOfCareViewModel, but only the listener sets a dirty bit;
 * executeBindings then copies that listener onto actionTextView. Bit 0x1 marks the listener and
 * bit 0x4 a full refresh, and both fall inside the 0x5 mask that the bind step tests.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.R;
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel;

public class AddAreaOfCareContentBinding extends AddAreaOfCareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Lists the views that have ids but no binding expression, in slots 2 to 14. The
        // constructor takes slot 0 as the root layout and slot 1 as actionTextView.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.start_guideline, 2);
        viewsWithIds.put(R.id.end_guideline, 3);
        viewsWithIds.put(R.id.padding_guideline, 4);
        viewsWithIds.put(R.id.padding_end_guideline, 5);
        viewsWithIds.put(R.id.alert_failed_imageview, 6);
        viewsWithIds.put(R.id.warning_textview, 7);
        viewsWithIds.put(R.id.email_bg_view, 8);
        viewsWithIds.put(R.id.dummy_space_top, 9);
        viewsWithIds.put(R.id.heading_add_area_textview, 10);
        viewsWithIds.put(R.id.desc_add_area_textview, 11);
        viewsWithIds.put(R.id.heading_area_of_care_textview, 12);
        viewsWithIds.put(R.id.region_spinner, 13);
        viewsWithIds.put(R.id.dummy_space_bottom, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddAreaOfCareContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the highest slot, 14, plus one. Adding a higher slot to viewsWithIds without
        // raising this count would place it outside the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    public AddAreaOfCareContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Space) bindings[14]
                , (android.widget.Space) bindings[9]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        this.actionTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag links the root view back to this binding. invalidateAll then sets the flags
        // to 4 and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, and 4 & 0x5 is nonzero, so a full refresh applies the click
            // listener even when none has been supplied yet; actionTextView then gets a null
            // listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags. The field starts at -1,
            // but the constructor's invalidateAll replaces that with 4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {


        // Returns true for either known id and false otherwise, so the caller can tell whether
        // this layout declares the variable. A wrong object type for a known id fails at the cast.
        if (SettingsBR.onCareAwayClicked == variableId) {
            setOnCareAwayClicked((android.view.View.OnClickListener) variable);
        }
        else if (SettingsBR.addAreaOfCareViewModel == variableId) {
            setAddAreaOfCareViewModel((AddAreaOfCareViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnCareAwayClicked(@Nullable android.view.View.OnClickListener OnCareAwayClicked) {
        // Setting bit 0x1 and requesting a rebind makes the next executeBindings pass copy this
        // listener onto actionTextView. notifyPropertyChanged informs any observers of this
        // binding.
        this.onCareAwayClicked = OnCareAwayClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.onCareAwayClicked);
        super.requestRebind();
    }
    @Override
    public void setAddAreaOfCareViewModel(@Nullable AddAreaOfCareViewModel addAreaOfCareViewModel) {
        // Only stores the reference. No dirty bit or rebind follows, and executeBindings reads
        // nothing from it.
        this.addAreaOfCareViewModel = addAreaOfCareViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCareAwayClickListener = this.onCareAwayClicked;

        // Mask 0x5 covers the listener bit 0x1 and the full-refresh bit 0x4. For example, flags
        // 0x1 give 0x1 & 0x5 = 1, so the listener is applied.
        if ((dirtyFlags & 0x5L) != 0) {

            this.actionTextView.setOnClickListener(onCareAwayClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
