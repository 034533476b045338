/*
 * Binds a single image view for the doctor detail's NCQA item and carries that item's state and
 * the provider detail view model as nullable public fields. inflate creates item_doctor_ncqa
 * through the data binding library. No setters or getters are declared here, so the binding
 * variables are reached only through the fields or the concrete subclass.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.NCQAItemState;

public abstract class DoctorNcqaBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * Both start null; nothing in this class writes them or requests a rebind.
     */
    public NCQAItemState mState;
    public ProviderDetailViewModel mViewModel;

    /**
     * The fourth argument is stored as iconImage whatever its parameter name; the int is the local
     * field count for ViewDataBinding.
     */
    public DoctorNcqaBinding(Object localFieldCount,
            View root,
            int mIvNoAvailabilityImage,
            AppCompatImageView mIvNcqa) {
        super(localFieldCount, root, mIvNoAvailabilityImage);
        this.iconImage = mIvNcqa;
    }

    @NonNull
    public static DoctorNcqaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DoctorNcqaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters and the caller adds
        // the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_doctor_ncqa, root, attachToRoot, component);
    }
}
