package org.kp.m.coverageandcosts.repository.remote.responsemodels;

/**
 * Utility to determine the guarantor status given a status code.
 */

public abstract class GuarantorStatusUtils {

    public static final boolean isGuarantor(int status) {

        // Only 200 and 2002 count as guarantor. Every other code, including 0 and negatives,
        // returns false.
        switch(status) {

            case 200:
            case 2002:
                return true;
            default:
                return false;
        }

    }
}
