/*
 * Implements the waiting room binding without variables or observed fields. The constructor asks
 * mapBindings for a 22-slot array. Slot 0 is the root ConstraintLayout and slot 1 the
 * AppBarLayout; neither has an entry in sViewsWithIds. Slots 2 to 21 come from that map, and the
 * constructor then casts each slot into the parent's constructor in field order. After
 * construction, only dirtyFlags changes, through invalidateAll and executeBindings.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.consumer.android.ivvsharedlibrary.R;
import org.kp.consumer.android.ivvsharedlibrary.util.AutoFitTextureView;

public class WaitingRoomFragmentBindingImpl extends WaitingRoomFragmentBinding {
    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Id-to-slot table, populated once by the static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 during construction, 1 after invalidateAll and 0 once executeBindings has run.
     */
    public long dirtyFlags;

    static  {
        // Each slot number must match a cast in the three-argument constructor. For example,
        // waiting_provider_list maps to 13 and waiting_patient_list to 16; swapping the two would
        // still compile but bind each list to the other's field.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.waiting_top_scroll, 3);
        sViewsWithIds.put(R.id.waiting_room_scrollview, 4);
        sViewsWithIds.put(R.id.waitingLayout, 5);
        sViewsWithIds.put(R.id.waiting_title, 6);
        sViewsWithIds.put(R.id.waiting_appointment_layout, 7);
        sViewsWithIds.put(R.id.waiting_icon, 8);
        sViewsWithIds.put(R.id.waiting_time_text, 9);
        sViewsWithIds.put(R.id.prl_additional_msg, 10);
        sViewsWithIds.put(R.id.camera_view_container, 11);
        sViewsWithIds.put(R.id.camera_self_view, 12);
        sViewsWithIds.put(R.id.waiting_provider_list, 13);
        sViewsWithIds.put(R.id.waiting_participants_text, 14);
        sViewsWithIds.put(R.id.waiting_border_view, 15);
        sViewsWithIds.put(R.id.waiting_patient_list, 16);
        sViewsWithIds.put(R.id.waiting_border_view_two, 17);
        sViewsWithIds.put(R.id.waiting_room_leave, 18);
        sViewsWithIds.put(R.id.aem_viewpager, 19);
        sViewsWithIds.put(R.id.waiting_leave_scroll, 20);
        sViewsWithIds.put(R.id.preferred_name_container, 21);
    }

    public WaitingRoomFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root and the app bar at 0 and 1, plus the twenty ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, sViewsWithIds));
    }

    public WaitingRoomFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the slot indexes appear out of sequence:
        // slot 19 goes first as aemViewpager, and slot 1 goes last as appBarLayout.
        super(bindingComponent, root, 0, (ViewPager2)bindings[19], (AutoFitTextureView)bindings[12], (FrameLayout)bindings[11], (FrameLayout)bindings[21], (TextView)bindings[10], (View)bindings[2], (LinearLayout)bindings[7], (View)bindings[15], (View)bindings[17], (ImageView)bindings[8], (ConstraintLayout)bindings[5], (TextView)bindings[20], (TextView)bindings[14], (RecyclerView)bindings[16], (RecyclerView)bindings[13], (Button)bindings[18], (ScrollView)bindings[4], (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[3], (AppBarLayout)bindings[1]);
        // All bits stay set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1L;
        // The root is kept in this class because the parent has no field for it.
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Tags are cleared only on the two views not located through sViewsWithIds.
        this.rootLayout.setTag(null);
        this.appBarLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough with no variables. The lock pairs with hasPendingBindings and
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        // Scheduled outside the lock; the rebind itself only clears the flag.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and any value yield true, and nothing is kept.
        boolean variableSet = true;

        return variableSet;
    }

    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so running the bindings just clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as not handled.
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
