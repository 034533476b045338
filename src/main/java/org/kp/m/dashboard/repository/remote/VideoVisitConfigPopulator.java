package org.kp.m.dashboard.repository.remote;

/**
 * Single-method contract for filling in video visit configuration.
 */
public interface VideoVisitConfigPopulator {
	/**
	 * Populates the video visit configuration.
	 */
	void populateVideoVisitConfig();
}
