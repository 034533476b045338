/*
 * Abstract base type with no fields and an empty constructor.
 */
package org.kp.m.finddoctor.model;

public abstract class BaseEntity {

    /**
     * Class constructor.
     */
    public BaseEntity() {
    }
}
