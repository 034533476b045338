/*
 * Distinguishes a go-paperless link reached by an icon click from one opened any other way.
 */
package org.kp.m.settings.mydocuments.viewmodel

sealed class MyDocumentsEvent {
    object GoPaperlessClicked : MyDocumentsEvent()
    object  GoPaperlessOpened : MyDocumentsEvent()
}
