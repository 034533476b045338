package org.kp.m.login.pemdashboard.usecase.models

/**
 * Marks a section (the whole dashboard or its welcome tasks) that could not be loaded; its
 * presence alone selects the error card.
 */
class ErrorModel
