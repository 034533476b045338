/*
 * Supplies the BottomSheetAemContent use case that the pharmacy instructions bottom sheet
 * ViewModel takes as input. It needs no inputs, so create() returns the single Holder instance and
 * get() just calls the static provide method. That method takes the object from
 * PharmacyModule.Companion and throws if it is null.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.usecase.bottomsheet.BottomSheetAemContent;

public final class PharmacyInstructionBottomSheetUseCaseFactory implements Factory<BottomSheetAemContent> {
    public PharmacyInstructionBottomSheetUseCaseFactory() {
    }

    @Override
    public BottomSheetAemContent get() {
        return providePharmacyInstructionBottomSheetUseCase();
    }

    public static PharmacyInstructionBottomSheetUseCaseFactory create() {
        return Holder.getInstance();
    }

    public static BottomSheetAemContent providePharmacyInstructionBottomSheetUseCase() {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyInstructionBottomSheetUseCase());
    }

    public static abstract class Holder {
        public static final PharmacyInstructionBottomSheetUseCaseFactory INSTANCE = new PharmacyInstructionBottomSheetUseCaseFactory();

        public static PharmacyInstructionBottomSheetUseCaseFactory getInstance() {
            return INSTANCE;
        }
    }
}
