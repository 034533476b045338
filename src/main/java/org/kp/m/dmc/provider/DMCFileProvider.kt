package org.kp.m.dmc.provider

import androidx.core.content.FileProvider

/**
 * Empty class as placeholder for a class to represent the Card Provider.
 */
class DMCFileProvider : FileProvider()
