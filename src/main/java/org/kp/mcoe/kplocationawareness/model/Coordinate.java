/*
 * A mutable pair of int map coordinates, read and set through getters and setters; both values are
 * zero until set.
 */
package org.kp.mcoe.kplocationawareness.model;

/**
 * A point on a facility floor map.
 */
public class Coordinate {
    private int xCoordinate;
    private int yCoordinate;

    public int getXCoordinate() {
        return xCoordinate;
    }

    public void setXCoordinate(int xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public int getYCoordinate() {
        return yCoordinate;
    }

    public void setYCoordinate(int yCoordinate) {
        this.yCoordinate = yCoordinate;
    }
}
