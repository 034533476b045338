/*
 * Holds four fixed boolean selection flags and gives the class value semantics. equals and
 * hashCode both read all four flags, so two instances built with the same arguments are equal and
 * hash the same, and either can stand for the other as a map key or set element. The same four
 * values can be read through the public fields, through component1 to component4 in declaration
 * order, or through the is-prefixed getters.
 */
package org.kp.m.locator.usecase.model;

/**
 * A facility preferences entity for use case model
 */

public final class FacilityPreferences {
    public final boolean kpLocationSelected;
    public final boolean preferredLocationSelected;
    public final boolean affiliateLocationSelected;
    public final boolean hospitalSelected;

    public FacilityPreferences(boolean kpLocationSelected, boolean preferredLocationSelected,
                               boolean affiliateLocationSelected, boolean hospitalSelected) {
        this.kpLocationSelected = kpLocationSelected;
        this.preferredLocationSelected = preferredLocationSelected;
        this.affiliateLocationSelected = affiliateLocationSelected;
        this.hospitalSelected = hospitalSelected;
    }

    /**
     * A null argument fails the instanceof test and returns false, and the class is final, so no
     * subclass can break symmetry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FacilityPreferences)) return false;

        FacilityPreferences other = (FacilityPreferences) o;
        if (kpLocationSelected != other.kpLocationSelected) return false;
        if (preferredLocationSelected != other.preferredLocationSelected) return false;
        if (affiliateLocationSelected != other.affiliateLocationSelected) return false;

        return hospitalSelected == other.hospitalSelected;
    }

    @Override
    public int hashCode() {
        // Treats the flags as base-31 digits in declaration order. For example, true, false, true,
        // true gives ((1*31+0)*31+1)*31+1 = 29823. The largest result is 30784, so no overflow is
        // possible, and each of the 16 combinations gets a distinct hash.
        int result = kpLocationSelected ? 1 : 0;
        result = 31 * result + (preferredLocationSelected ? 1 : 0);
        result = 31 * result + (affiliateLocationSelected ? 1 : 0);
        result = 31 * result + (hospitalSelected ? 1 : 0);

        return result;
    }

    /**
     * component1 to component4 follow the constructor's argument order, so componentN returns the
     * Nth argument that was passed in.
     */
    public final boolean component1() { return kpLocationSelected; }

    public final boolean component2() { return preferredLocationSelected; }

    public final boolean component3() { return affiliateLocationSelected; }

    public final boolean component4() { return hospitalSelected; }

    public final boolean isAffiliateLocationSelected() {
        return affiliateLocationSelected;
    }

    public final boolean isHospitalSelected() {
        return hospitalSelected;
    }

    public final boolean isKpLocationSelected() {
        return kpLocationSelected;
    }

    public final boolean isPreferredLocationSelected() {
        return preferredLocationSelected;
    }

    /**
     * The labels use the is-prefixed getter names rather than the field names, so the output does
     * not match the fields word for word.
     */
    @Override
    public String toString() {
        return "FacilityPreferences(isKpLocationSelected=" + kpLocationSelected + ", isPreferredLocationSelected=" + preferredLocationSelected
                + ", isAffiliateLocationSelected=" + affiliateLocationSelected + ", isHospitalSelected=" + hospitalSelected + ")";
    }
}
