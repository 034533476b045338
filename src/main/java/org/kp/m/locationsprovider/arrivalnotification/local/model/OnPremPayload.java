/*
 * Room entity for OnPremPayloadTable that holds one immutable record per facility, with the
 * facility id as primary key and a long whenItCached value.
 */
package org.kp.m.locationsprovider.arrivalnotification.local.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "OnPremPayloadTable")

public final class OnPremPayload {
    /**
     * As the primary key, facilityID decides which row an INSERT OR REPLACE overwrites.
     */
    @PrimaryKey
    private final int facilityID;
    private final long whenItCached;

    public OnPremPayload(int facilityID, long whenItCached) {
            this.facilityID = facilityID;
            this.whenItCached = whenItCached;
        }
    public final int getFacilityID() {
            return this.facilityID;
        }

        public final long getWhenItCached() {
            return this.whenItCached;
        }

        /**
         * Two payloads are equal only when both facilityID and whenItCached match.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else if(!(other instanceof OnPremPayload)) {
                return false;
            } else {
                OnPremPayload payload = (OnPremPayload)other;
                if(this.facilityID != payload.facilityID) {
                    return false;
                } else {
                    return this.whenItCached == payload.whenItCached;
                }
            }
        }

        @Override
        public int hashCode() {
            // For facilityID 3 and whenItCached 10 this gives 3 * 31 + 10 = 103. Both fields feed
            // in, matching equals.
            int facilityHash = Integer.hashCode(this.facilityID);
            return facilityHash * 31 + Long.hashCode(this.whenItCached);
        }

        @Override
        public String toString() {
            return "OnPremPayLoad(facilityID=" + this.facilityID + ", whenItCached=" + this.whenItCached + ")";
        }
}
