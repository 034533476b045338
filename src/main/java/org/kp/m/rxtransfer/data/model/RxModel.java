package org.kp.m.rxtransfer.data.model;

/**
 * Empty, non-final base class that the four model classes here extend.
 */
public class RxModel {
}
