package com.brabevel.core.management

/**
 * Common type of every listener the SDK advertises to (manager listeners and map widget event
 * listeners).
 */
interface PTRListener
