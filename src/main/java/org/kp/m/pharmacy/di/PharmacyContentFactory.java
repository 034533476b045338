/*
 * Supplies the PharmacyContentCache from PharmacyModule.Companion.providePharmacyContent, which
 * takes no inputs. The factory therefore stores nothing, and create() returns the single instance
 * held in a nested holder class.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.pharmacy.data.model.PharmacyContentCache;

public final class PharmacyContentFactory implements Factory {

    public static abstract class PharmacyContentHolder {
        public static final PharmacyContentFactory INSTANCE = new PharmacyContentFactory();

        public static PharmacyContentFactory instance() {
            return INSTANCE;
        }
    }

    public static PharmacyContentFactory create() {
        return PharmacyContentHolder.instance();
    }

    public static PharmacyContentCache providePharmacyContent() {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyContent());
    }

    /**
     * Each call reaches the module again, because this class holds no cache object.
     */
    @Override
    public PharmacyContentCache get() {
        return providePharmacyContent();
    }
}
