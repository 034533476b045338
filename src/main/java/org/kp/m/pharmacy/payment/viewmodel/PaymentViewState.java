/*
 * Immutable holder for one loading flag, with value equality.
 */
package org.kp.m.pharmacy.payment.viewmodel;

public final class PaymentViewState {
    public final boolean loading;

    public PaymentViewState(boolean loading) {
        this.loading = loading;
    }

    /**
     * Ignores the current instance's flag: copy(true) always gives a state whose loading is true.
     */
    public final PaymentViewState copy(boolean loading) {
        return new PaymentViewState(loading);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PaymentViewState) && this.loading == ((PaymentViewState) obj).loading;
        }
        return true;
    }

    /**
     * Maps true to 1 and false to 0, so states that are equal also share a hash.
     */
    public int hashCode() {
        boolean loading = this.loading;
        if (loading) {
            return 1;
        }
        return loading ? 1 : 0;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public String toString() {
        return "ViewState(isLoading=" + this.loading + ')';
    }
}
