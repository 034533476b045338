/*
 * Immutable value holder with one boolean that tells whether premium-bill payment information
 * should be shown. Two instances are equal exactly when their flags match, and the hash is 1 for
 * true and 0 for false, so equal objects always share a hash.
 */
package org.kp.m.billpay.paymenthistory.viewmodel;

public final class PremiumBillPaymentsInfoState {
	public final boolean shouldDisplayPremiumBillPaymentsInfo;

	public PremiumBillPaymentsInfoState(boolean shouldDisplayPremiumBillPaymentsInfo) {
		this.shouldDisplayPremiumBillPaymentsInfo = shouldDisplayPremiumBillPaymentsInfo;
	}

	public final boolean getShouldDisplayPremiumBillPaymentsInfo() {
		return this.shouldDisplayPremiumBillPaymentsInfo;
	}

	/**
	 * The printed label uses a different class name from this one, so log searches should match
	 * that text.
	 */
	public String toString() {
		return "GetMoreInfoBottomSheetViewState(shouldDisplayPremiumBillPaymentsInfo=" + this.shouldDisplayPremiumBillPaymentsInfo + ")";
	}

	/**
	 * The branch leaves the flag unchanged, so the result reduces to true giving 1 and false
	 * giving 0.
	 */
	public int hashCode() {
		boolean result = this.shouldDisplayPremiumBillPaymentsInfo;
		if (result) {
			result = true;
		}

		return result ? 1 : 0;
	}

	/**
	 * The same reference returns true at once. A null or foreign type fails the instanceof test
	 * and returns false. Otherwise the result depends only on the flag comparison.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof PremiumBillPaymentsInfoState) {
				PremiumBillPaymentsInfoState state = (PremiumBillPaymentsInfoState)other;
				if (this.shouldDisplayPremiumBillPaymentsInfo == state.shouldDisplayPremiumBillPaymentsInfo) {
					return true;
				}

				return false;
			}

			return false;
		} else {
			return true;
		}
	}
}
