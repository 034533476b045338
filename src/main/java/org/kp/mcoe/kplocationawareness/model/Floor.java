package org.kp.mcoe.kplocationawareness.model;

/**
 * A floor of a facility: its name, level and map floor id.
 */
public class Floor {
    private String floorName;
    private int level;
    private int pwFloorId;

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPWFloorId() {
        return pwFloorId;
    }

    public void setPWFloorId(int pwFloorId) {
        this.pwFloorId = pwFloorId;
    }
}
