package org.kp.m.commons;

/**
 * Turns an input of type I into a result of type O.
 */
public interface Transformer2<I, O> {
    O transform(I idOrUrl);
}
