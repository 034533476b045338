/*
 * Declares one clean operation, with no arguments and no result, for implementing types to
 * provide.
 */
package org.kp.m.pharmacy.repository.local;

public interface Cleanable {
    void clean();
}
