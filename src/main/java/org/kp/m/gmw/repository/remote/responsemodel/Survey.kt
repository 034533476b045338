package org.kp.m.gmw.repository.remote.responsemodel

/**
 * One survey_* entry of a task's content. The task keeps it only as it is decoded; nothing in the
 * app reads its fields.
 */
class Survey
