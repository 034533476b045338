/*
 * Holds one boolean flag, and equals, hashCode and toString all depend on isChecked alone.
 */
package org.kp.m.rxtransfer.data.model;

public final class RxNoAllergiesModel extends RxModel {
    public final boolean isChecked;

    public final boolean isChecked() {
        return this.isChecked;
    }

    public RxNoAllergiesModel(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        return "RxNoAllergiesModel(isChecked=" + this.isChecked + ")";
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0; the check below cannot change either value.
        int hash = this.isChecked ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // instanceof also rejects null, so equals(null) returns false.
            if (!(other instanceof RxNoAllergiesModel)) {
                return false;
            }

            RxNoAllergiesModel model = (RxNoAllergiesModel) other;
            if (this.isChecked != model.isChecked) {
                return false;
            }
        }

        return true;
    }
}
