/*
 * Immutable value pairing how many times the banner was dismissed with the timestamp of the last
 * dismissal; equals, hashCode and toString all use both fields.
 */
package org.kp.m.sharedfeatures.permissionbanner.repository.model;

public final class BannerDismissInfo {

	public final int totalDismissCount;
	public final long lastDismissTimestamp;

	public BannerDismissInfo(int totalDismissCount,
	                         long lastDismissTimestamp) {

		this.totalDismissCount = totalDismissCount;
		this.lastDismissTimestamp = lastDismissTimestamp;
	}

	public final long getLastDismissTimestamp() {
		return lastDismissTimestamp;
	}

	public final int getTotalDismissCount() {
		return totalDismissCount;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BannerDismissInfo)) return false;

		BannerDismissInfo that = (BannerDismissInfo) o;

		if (totalDismissCount != that.totalDismissCount) return false;

		return lastDismissTimestamp == that.lastDismissTimestamp;
	}

	@Override
	public int hashCode() {
		// Both fields are combined with the usual 31 multiplier, so instances that are equal
		// always hash alike; for example, a count of 2 and a timestamp of 0 give 31*2+0=62.
		int result = Integer.hashCode(totalDismissCount);
		result = 31 * result + Long.hashCode(lastDismissTimestamp);
		return result;
	}

	@Override
	public String toString() {
		return "BannerDismissInfo(totalDismissCount=" + totalDismissCount + ", lastDismissTimestamp=" + lastDismissTimestamp + ")";
	}
}
