package com.deque.axe.android

/**
 * A rule written outside the library; AxeConf names such rules by class.
 */
abstract class CustomRule
