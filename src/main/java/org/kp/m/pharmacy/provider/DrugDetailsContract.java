package org.kp.m.pharmacy.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * This is the contract for the DrugDetails Content Provider.
 */
public abstract class DrugDetailsContract implements BaseColumns {

    public static final String authority = ProviderAuthorities.drugDetailsProviderAuthority;
    /**
     * This path must match the one registered in DrugDetailsProvider's matcher; change both
     * together.
     */
    public static final Uri contentUri = Uri.parse("content://" + authority + "/pharmacyDrugDetails");

}
