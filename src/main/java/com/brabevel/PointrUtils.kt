package com.brabevel

/**
 * Holds no members, and its private constructor blocks creating instances from other classes.
 */
class PointrUtils private constructor() {}
