package org.kp.m.mmr.provider

import androidx.core.content.FileProvider

/**
 * The module's own FileProvider subclass, so its manifest entry uses a distinct provider class.
 */
class MedicalRecordFileProvider : FileProvider()
