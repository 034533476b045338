package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

/**
 * The reply to a draft delete. Its callers read nothing from it: the delete request parses into it and the
 * draft remote repository hands it on wrapped as a success.
 */
class DeleteDraftMessageResponse
