package com.brabevel

/**
 * A private constructor and no members, so no instance can be created.
 */
class NonInstantiable2 private constructor()
