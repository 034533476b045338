/*
 * One-off navigation and error signals the documents view model sends to the screen.
 */
package org.kp.m.settings.documents.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class DocumentsEvent : ViewModelMarker {
    object OpenMyDocuments : DocumentsEvent()
    object OpenAdditionalDocuments : DocumentsEvent()
    object ShowNoInternetError : DocumentsEvent()
    object ShowError : DocumentsEvent()
}
