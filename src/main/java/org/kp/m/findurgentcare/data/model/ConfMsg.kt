package org.kp.m.findurgentcare.data.model

/**
 * The "confMsg" part of the message configuration. No caller reads its fields, so it holds none.
 */
class ConfMsg
