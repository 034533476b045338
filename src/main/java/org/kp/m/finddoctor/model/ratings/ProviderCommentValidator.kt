package org.kp.m.finddoctor.model.ratings

// A comment is invalid when it has no date, or has neither text nor a score.
fun ProviderComments.isInvalidCommentSection() = date.isBlank() || (comment.isNullOrBlank() && rtScore.isNullOrBlank())
