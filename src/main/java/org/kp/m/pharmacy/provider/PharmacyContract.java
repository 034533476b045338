package org.kp.m.pharmacy.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * This is the contract for the Pharmacy Content Provider.
 */
public abstract class PharmacyContract implements BaseColumns {
    public static final String authority = ProviderAuthorities.pharmacyProviderAuthority;
    /**
     * This path must match the one registered in PharmacyProvider's matcher; change both together.
     */
    public static final Uri contentUri = Uri.parse("content://" + ProviderAuthorities.pharmacyProviderAuthority + "/pharmacy");
}
