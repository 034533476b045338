/*
 * A private constructor and an empty body leave no way to create an instance.
 */
package com.brabevel

class NonInstantiable private constructor()
