package org.kp.m.commons;

/**
 * Input and result are plain Object, so callers cast both.
 */
public interface Transformer2 {
    Object transform(Object idOrUrl);
}
