/*
 * Immutable view state holding one flag that says whether to load a geo alert. Two states are
 * equal when their flags match.
 */
package org.kp.m.dashboard.viewmodel.viewstates;

public final class GeoAlertViewState {

	public final boolean loadGeoAlert;

	public GeoAlertViewState(boolean loadGeoAlert) {
		this.loadGeoAlert = loadGeoAlert;
	}

	public final boolean getLoadGeoAlert() {
		return this.loadGeoAlert;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The instanceof test also rejects null, so equals(null) returns false.
		if (!(o instanceof GeoAlertViewState)) return false;
		GeoAlertViewState geoAlertViewState = (GeoAlertViewState) o;

		return this.loadGeoAlert == geoAlertViewState.loadGeoAlert;
	}

	@Override
	public int hashCode() {
		// Maps true to 1 and false to 0, so equal states always give equal hash codes.
		return this.loadGeoAlert ? 1 : 0;
	}

	@Override
	public String toString() {
		return "GeoAlertViewState(loadGeoAlert=" + this.loadGeoAlert + ")";
	}
}
