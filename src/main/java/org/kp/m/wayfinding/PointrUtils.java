/*
 * Helpers that map a path direction to an image resource and format distance progress.
 */
package org.kp.m.wayfinding;

import com.brabevel.core.pathfinding.model.PathDirection;

public interface PointrUtils {

    int calculateImageResForPathDirection(PathDirection pathDirection);


    String getProgress(float totalDistance, float remainingDistance);
}
