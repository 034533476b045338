/*
 * Binds a surgeon-details card to an EpicAppointmentSurgeonDetailsItemState and an
 * EpicAppointmentDetailsViewModel. Each of the two setters stores its value, sets a dirty bit and
 * requests a rebind. executeBindings then copies name, service, link label, language line,
 * visibilities and the icon description from the item state into the views. The view model is
 * never read while binding; it is used only when the title view is clicked, through mCallback1 and
 * _internalCallbackOnClick, which pass it the item state's profile link. No observable fields are
 * registered, so changes inside an item state show only after it is set again or the binding is
 * invalidated.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class SurgeonDetailsBindingImpl extends SurgenDetailsItemBinding implements ClickCallback.ClickHandler {

    /**
     * No included layouts are declared, so every view is found directly.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The divider has no binding tag, so it is found by id at index 6, after the tagged views
        // at 0 to 5, which gives the 7 slots asked of mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 6);
    }

    /**
     * Root CardView from bindings index 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    public final CardView mboundView2;
    /**
     * Single click callback with source id 1, attached to the title view on full rebinds.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // bit 0: item state, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags;

    public SurgeonDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SurgeonDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Fully dirty until invalidateAll replaces the value with the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.titleTextView.setTag(null);
        this.mboundView2 = (CardView) bindings[0];
        this.mboundView2.setTag(null);
        this.iconImageView.setTag(null);
        this.detailTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);

        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone suffices: it passes both the 5 mask for view content and the 4 mask for
            // the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted, the item state and the view model; any other id returns
        // false.
        if (org.kp.m.appts.AppointmentsBR.surgeonDetailsItemState == variableId) {
            setSurgeonDetailsItemState((org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSurgeonDetailsItemState) variable);
        } else if (org.kp.m.appts.AppointmentsBR.viewModel == variableId) {
            setViewModel((org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSurgeonDetailsItemState(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSurgeonDetailsItemState ItemState) {
        // Stored before bit 0 is set, so the next pass sees the new item state.
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.surgeonDetailsItemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel) {
        // Only bit 1 is set, and executeBindings tests masks 5 and 4 (2 & 5 and 2 & 4 are both 0),
        // so this call alone changes no view; the new view model is used on the next click.
        this.viewModel = epicAppointmentDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter racing with this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemstateSurgeonLinkLabel = null;
        String itemstateSurgeonName = null;
        boolean itemstateViewMyHomePageVisibility = false;
        boolean itemstateSurgeonLanguagesVisibility = false;
        String itemstateAdaDoctorImage = null;
        String stringValuePendingValue0 = null;
        java.lang.String languagesItemstateSurgeonString = null;
        java.lang.String itemstateLanguagesLabel = null;
        java.lang.String languagesItemstateLanguagesLabelTextViewAndroidTextLanguagesItemstateLanguagesLabel = null;
        // Copied to a local so the whole pass reads one item state even if the setter runs
        // meanwhile.
        org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSurgeonDetailsItemState ItemState = this.itemState;

        // Mask 5 means the item state changed or a full rebind is due; for example flags 1 gives 1
        // & 5 = 1, so the values are re-read.
        if ((dirtyFlags & 5L) != 0) {

                // With a null item state every value keeps its default, null text and false
                // visibility, so the title link and the language line are gone.
                if (ItemState != null) {
                    // read ItemState.surgeonName
                    itemstateSurgeonName = ItemState.getSurgeonName();
                    // read ItemState.getSurgeonLanguagesVisibility()
                    itemstateSurgeonLanguagesVisibility = ItemState.getSurgeonLanguagesVisibility();
                    // read ItemState.surgeonLinkLabel
                    itemstateSurgeonLinkLabel = ItemState.getSurgeonLinkLabel();

                    // read ItemState.viewMyHomePageVisibility
                    itemstateViewMyHomePageVisibility = ItemState.viewMyHomePageVisibility();
                    // read ItemState.service
                    stringValuePendingValue0 = ItemState.getService();
                    // read ItemState.getSurgeonLanguages(getRoot().getContext())
                    languagesItemstateSurgeonString = ItemState.getSurgeonLanguages(getRoot().getContext());

                    // read ItemState.LanguagesLabel
                    itemstateLanguagesLabel = ItemState.getLanguagesLabel();

                    // read ItemState.AdaDoctorImage
                    itemstateAdaDoctorImage = ItemState.getAdaDoctorImage();


                }


                // The language line is the label, then ": ", then the languages string; for the
                // label "Languages" and languages "English, Spanish" it reads "Languages: English,
                // Spanish".
                java.lang.StringBuilder languagesItemstateLanguagesLabelStringBuilder = new java.lang.StringBuilder();
                languagesItemstateLanguagesLabelStringBuilder.append(itemstateLanguagesLabel);
                languagesItemstateLanguagesLabelStringBuilder.append(": ");
                java.lang.String languagesItemstateLanguagesLabel = languagesItemstateLanguagesLabelStringBuilder.toString();

                java.lang.StringBuilder valueTextViewAndroidTextLanguagesItemstateLanguagesLabel = new java.lang.StringBuilder();
                valueTextViewAndroidTextLanguagesItemstateLanguagesLabel.append(languagesItemstateLanguagesLabel);
                valueTextViewAndroidTextLanguagesItemstateLanguagesLabel.append(languagesItemstateSurgeonString);
                languagesItemstateLanguagesLabelTextViewAndroidTextLanguagesItemstateLanguagesLabel = valueTextViewAndroidTextLanguagesItemstateLanguagesLabel.toString();

            }
        // The listener object never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 4) != 0) {

            this.titleTextView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, itemstateSurgeonLinkLabel);
            // The title view carries the link label and is hidden when viewMyHomePageVisibility is
            // false.
            ViewBindingsKt.setVisibleOrGone(this.titleTextView,itemstateViewMyHomePageVisibility);

            TextViewBindingAdapter.setText(this.detailTextView, stringValuePendingValue0);

            TextViewBindingAdapter.setText(this.subtitleTextView, itemstateSurgeonName);
            TextViewBindingAdapter.setText(this.valueTextView, languagesItemstateLanguagesLabelTextViewAndroidTextLanguagesItemstateLanguagesLabel);
            // Whatever text the language line holds, it is shown only when
            // getSurgeonLanguagesVisibility is true.
            ViewBindingsKt.setVisibleOrGone(this.valueTextView,itemstateSurgeonLanguagesVisibility);

            // The icon's accessibility description comes from getAdaDoctorImage.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImageView.setContentDescription(itemstateAdaDoctorImage);
            }

        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback in this class.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // itemState != null
        boolean jItemStateJavaLangObjectNull = false;
        // viewModel
        org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSurgeonDetailsItemState ItemState = this.itemState;



        // Both values are read at click time; the profile link is passed only when the view model
        // and the item state are non-null, otherwise the click does nothing.
        jItemStateJavaLangObjectNull = (ItemState) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if (jItemStateJavaLangObjectNull) {
                viewModel.onViewMyHomePageClicked(ItemState.getProfileLink());
            }
        }
    }
}
