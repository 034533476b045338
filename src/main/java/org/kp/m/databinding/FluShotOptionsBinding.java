/*
 * Shows a flu-shot options card: a header in title and four included option cards. Each card's
 * header, accessibility label, item type and view model come from an InfluenzaUiModel and an
 * InfluenzaDetailViewModel. firstCard takes the already-received option, secondCard the don't-want
 * option, thirdCard the find option and fourthCard the schedule option. Only firstCard and
 * fourthCard have their visibility set from the model. Each card root gets a click listener whose
 * callback id picks the matching InfluenzaDetailViewModel call. Bits 1, 2, 4 and 8 of dirtyFlags
 * follow the four child bindings, 0x10 the ui model, 0x20 the view model and 0x40 a full rebind,
 * and every pass also runs the cards' own pending bindings.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.AlreadyReceivedFluShot;
import org.kp.mobile.core.aem.DontWantFluShot;
import org.kp.mobile.core.aem.FindFluShot;
import org.kp.mobile.core.aem.ScheduleFluShot;
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaItemType;
import org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel;
import org.kp.m.generated.callback.ClickCallback;

public class FluShotOptionsBinding extends CareGapsInfluenzaBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CardView cardView;
    public final View.OnClickListener dontWantFluShotListener;
    public final View.OnClickListener findFluShotListener;
    public final View.OnClickListener alreadyReceivedFluShotListener;
    public final View.OnClickListener scheduleFluShotListener;

    @NonNull
    public final ConstraintLayout constraintLayout;
    public long dirtyFlags;

    static {
        // There are seven slots in all; the four copies of include_flushot_options sit under the
        // view in slot 1 and land in slots 3 to 6 as InfluenzaItemBinding objects.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"include_flushot_options", "include_flushot_options", "include_flushot_options", "include_flushot_options"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.include_flushot_options, R.layout.include_flushot_options, R.layout.include_flushot_options, R.layout.include_flushot_options});
        sViewsWithIds = null;
    }

    public FluShotOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root CardView, slot 1 the ConstraintLayout and slot 2 the title TextView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    public FluShotOptionsBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // The 4 is the local field count: the four child bindings are observed, and their changes
        // arrive in onFieldChange as local ids 0 to 3.
        super(dataBindingComponent,
                root,
                4,
                (TextView) objArr[2],
                (InfluenzaItemBinding) objArr[5], (InfluenzaItemBinding) objArr[6],
                (InfluenzaItemBinding) objArr[4],
                (InfluenzaItemBinding) objArr[3]);

        // Every bit is set here, but invalidateAll at the end of the constructor narrows the flags
        // to 0x40.
        dirtyFlags = -1;

        title.setTag(null);

        // Each card is registered as a contained binding, so a rebind requested by a card is
        // forwarded to this parent.
        setContainedBinding(firstCard);

        setContainedBinding(secondCard);

        setContainedBinding(thirdCard);

        setContainedBinding(fourthCard);

        cardView = ((CardView) objArr[0]);
        cardView.setTag(null);
        constraintLayout = ((ConstraintLayout) objArr[1]);
        constraintLayout.setTag(null);
        setRootTag(root);

        // Callback ids are 1 for schedule, 2 for find, 3 for already received and 4 for don't
        // want; _internalCallbackOnClick branches on these ids.
        dontWantFluShotListener = new ClickCallback(this, 4);
        findFluShotListener = new ClickCallback(this, 2);
        alreadyReceivedFluShotListener = new ClickCallback(this, 3);
        scheduleFluShotListener = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {

        // Ids other than 1 to 4 fall through every branch and do nothing.
        if (i != 1) {
            if (i == 2) {
                InfluenzaUiModel model = influenzaUiModel;
                InfluenzaDetailViewModel detailViewModel = viewmodel;

                // Find needs both fields plus a non-null FindFluShot, and passes only its URL.
                if ((detailViewModel != null) && (model != null)) {
                    FindFluShot uiModel = model.getFindFluShot();
                    if ((uiModel != null)) {
                        detailViewModel.onFindFluShotClick(uiModel.getUrl());
                    }
                }
            } else if (i == 3) {
                InfluenzaDetailViewModel detailViewModel = viewmodel;

                // Already received needs only the view model and passes no data.
                if (detailViewModel != null) {
                    detailViewModel.onAlreadyReceivedFluShotClick();
                }
            } else {
                if (i == 4) {
                    InfluenzaUiModel model = influenzaUiModel;
                    InfluenzaDetailViewModel detailViewModel = viewmodel;
                    // The DontWantFluShot is passed as returned, null included.
                    if ((detailViewModel != null) && (model != null)) {
                        detailViewModel.onDismissFluShotClick(model.getDontWantFluShot());

                    }
                }
            }
        } else {
            InfluenzaUiModel model = influenzaUiModel;
            InfluenzaDetailViewModel detailViewModel = viewmodel;
            // Schedule passes getScheduleFluShot as returned; if either field is null the click
            // does nothing.
            if ((detailViewModel != null) && (model != null)) {
                detailViewModel.onScheduleFluShotClick(model.getScheduleFluShot());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InfluenzaUiModel influenzaUiModel = this.influenzaUiModel;
        // Both fields are copied to locals once, so this pass uses one consistent pair even if a
        // setter runs meanwhile.
        InfluenzaDetailViewModel viewmodel = this.viewmodel;
        String influenzaUiModelHeader = null;
        boolean influenzaUiModelScheduleFluShotVisible = false;
        boolean influenzaUiModelAlreadyReceivedFluShotVisible = false;
        InfluenzaItemType influenzaUiModelFindFluShotType = null;
        InfluenzaItemType influenzaUiModelDontWantFluShotType = null;
        InfluenzaItemType influenzaUiModelScheduleFluShotType = null;
        InfluenzaItemType influenzaUiModelReceivedFluShotType = null;
        String alreadyReceivedFluShotAccessLabel = null;
        String alreadyReceivedFluShotHeader = null;
        String scheduleFluShotAccessLabel = null;
        String scheduleFluShotHeader = null;
        String findFluShotAccessLabel = null;
        String findFluShotHeader = null;
        String dontWantFluShotAccessLabel = null;
        String dontWantFluShotHeader = null;
        // Mask 0x50 is the ui-model bit plus the invalidate-all bit. After setInfluenzaUiModel
        // alone, flags are 0x10: 0x10 & 0x50 is non-zero, so texts update, while 0x10 & 0x40 and
        // 0x10 & 0x60 are zero, so listeners and card view models stay as they are.
        if ((dirtyFlags & 0x50L) != 0) {
            AlreadyReceivedFluShot alreadyReceivedFluShot = null;
            ScheduleFluShot scheduleFluShot = null;
            FindFluShot findFluShot = null;
            DontWantFluShot dontWantFluShot = null;

            // With a null ui model every header, label and type stays null and both visibility
            // flags stay false.
            if (influenzaUiModel != null) {
                influenzaUiModelHeader = influenzaUiModel.getHeader();
                influenzaUiModelFindFluShotType = influenzaUiModel.getFindFluShotType();
                influenzaUiModelDontWantFluShotType = influenzaUiModel.getDontWantFluShotType();
                influenzaUiModelScheduleFluShotVisible = influenzaUiModel.isScheduleFluShotVisible();
                alreadyReceivedFluShot = influenzaUiModel.getAlreadyReceivedFluShot();
                influenzaUiModelScheduleFluShotType = influenzaUiModel.getScheduleFluShotType();
                influenzaUiModelAlreadyReceivedFluShotVisible = influenzaUiModel.isAlreadyReceivedFluShotVisible();
                scheduleFluShot = influenzaUiModel.getScheduleFluShot();
                findFluShot = influenzaUiModel.getFindFluShot();
                influenzaUiModelReceivedFluShotType = influenzaUiModel.getReceivedFluShotType();
                dontWantFluShot = influenzaUiModel.getDontWantFluShot();
            }

            // Each option object may be null on its own; its header and label then stay null.
            if (alreadyReceivedFluShot != null) {
                alreadyReceivedFluShotAccessLabel = alreadyReceivedFluShot.getAccessLabel();
                alreadyReceivedFluShotHeader = alreadyReceivedFluShot.getHeader();
            }

            if (scheduleFluShot != null) {
                scheduleFluShotAccessLabel = scheduleFluShot.getAccessLabel();
                scheduleFluShotHeader = scheduleFluShot.getHeader();
            }

            if (findFluShot != null) {
                findFluShotHeader = findFluShot.getHeader();
                findFluShotAccessLabel = findFluShot.getAccessLabel();
            }

            if (dontWantFluShot != null) {
                dontWantFluShotAccessLabel = dontWantFluShot.getAccessLabel();
                dontWantFluShotHeader = dontWantFluShot.getHeader();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(title, influenzaUiModelHeader);
            firstCard.setAccessLabel(alreadyReceivedFluShotAccessLabel);
            firstCard.setHeader(alreadyReceivedFluShotHeader);
            firstCard.setItemType(influenzaUiModelReceivedFluShotType);
            ViewBindingsKt.setVisibleOrGone(firstCard.getRoot(), influenzaUiModelAlreadyReceivedFluShotVisible);
            secondCard.setAccessLabel(dontWantFluShotAccessLabel);
            secondCard.setHeader(dontWantFluShotHeader);
            // Only first and fourth cards get visibility from the model; second and third keep
            // whatever visibility they already have.
            secondCard.setItemType(influenzaUiModelDontWantFluShotType);
            thirdCard.setAccessLabel(findFluShotAccessLabel);
            thirdCard.setHeader(findFluShotHeader);
            thirdCard.setItemType(influenzaUiModelFindFluShotType);
            fourthCard.setAccessLabel(scheduleFluShotAccessLabel);
            fourthCard.setHeader(scheduleFluShotHeader);
            fourthCard.setItemType(influenzaUiModelScheduleFluShotType);
            ViewBindingsKt.setVisibleOrGone(fourthCard.getRoot(), influenzaUiModelScheduleFluShotVisible);
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            firstCard.getRoot()
                    .setOnClickListener(alreadyReceivedFluShotListener);
            secondCard.getRoot()
                    .setOnClickListener(dontWantFluShotListener);
            thirdCard.getRoot()
                    .setOnClickListener(findFluShotListener);
            fourthCard.getRoot()
                    .setOnClickListener(scheduleFluShotListener);
        }
        // Mask 0x60 is the view-model bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x60L) != 0) {
            firstCard.setViewModel(viewmodel);
            secondCard.setViewModel(viewmodel);
            thirdCard.setViewModel(viewmodel);
            fourthCard.setViewModel(viewmodel);

        }
        // The cards run after their variables are set above, so their own views update in the same
        // pass.
        executeBindingsOn(fourthCard);
        executeBindingsOn(thirdCard);
        executeBindingsOn(firstCard);
        executeBindingsOn(secondCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any card counts as pending work for this binding.
        if (fourthCard.hasPendingBindings()) {
            return true;
        }
        if (thirdCard.hasPendingBindings()) {
            return true;
        }
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the invalidate-all bit 0x40; the cards are invalidated too, so each does a
            // full rebind of its own.
            dirtyFlags = 64;
        }
        fourthCard.invalidateAll();
        thirdCard.invalidateAll();
        firstCard.invalidateAll();
        secondCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to the already-received handler, 1 to don't want, 2 to find and 3 to
        // schedule; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeScheduleFluShot((InfluenzaItemBinding) object, fieldId);
                }
                return onChangeFindFluShot((InfluenzaItemBinding) object, fieldId);
            }
            return onChangeDontWantFluShot((InfluenzaItemBinding) object, fieldId);
        }
        return onChangeAlreadyReceivedFluShot((InfluenzaItemBinding) object, fieldId);
    }

    public final boolean onChangeDontWantFluShot(InfluenzaItemBinding influenzaItemBinding, int fieldId) {
        // Only field id 0 marks the binding dirty; bits 1 to 8 are never tested in
        // executeBindings, so they only keep hasPendingBindings true until the next pass clears
        // them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAlreadyReceivedFluShot(InfluenzaItemBinding influenzaItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFindFluShot(InfluenzaItemBinding influenzaItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeScheduleFluShot(InfluenzaItemBinding influenzaItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInfluenzaUiModel(@Nullable InfluenzaUiModel influenzaUiModel) {
        this.influenzaUiModel = influenzaUiModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every card gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.fourthCard.setLifecycleOwner(lifecycleOwner);
        this.thirdCard.setLifecycleOwner(lifecycleOwner);
        this.firstCard.setLifecycleOwner(lifecycleOwner);
        this.secondCard.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 122 sets the ui model and id 287 the view model; any other id returns false.
        if (122 == variableId) {
            setInfluenzaUiModel((InfluenzaUiModel) object);
        } else if (287 == variableId) {
            setViewmodel((InfluenzaDetailViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable InfluenzaDetailViewModel viewmodel) {
        this.viewmodel = viewmodel;
        synchronized (this) {
            // Bit 0x20 is read only through mask 0x60, which pushes the view model into all four
            // cards.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

}
