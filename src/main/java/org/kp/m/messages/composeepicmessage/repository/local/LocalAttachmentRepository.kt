/*
 * Keeps attachment lists per message id in an in-memory map that lasts only as long as this
 * instance. Callers set a whole list, add one attachment, delete one by id, or read a list. Add
 * and delete return the list they just stored, so the caller's view matches the map.
 */
package org.kp.m.messages.composeepicmessage.repository.local

class LocalAttachmentRepository : ComposeEpicAttachmentLocalSource {
    private val attachmentsByMessageId = mutableMapOf<String?, List<LocalAttachment>>()

    /**
     * Overwrites any list already stored for the message id rather than merging with it.
     */
    override fun saveAttachment(messageId: String, attachmentList: List<LocalAttachment>) {
        attachmentsByMessageId[messageId] = attachmentList
    }

    override fun addSingleAttachment(messageId: String, attachment: LocalAttachment): List<LocalAttachment> {
        // With no stored list, the result is just the new attachment. For example, stored [A(id
        // 1), B(id 2)] plus A2(id 1) gives [B, A2].
        val updatedList = attachmentsByMessageId[messageId]?.appendAttachment(attachment) ?: listOf(attachment)
        attachmentsByMessageId[messageId] = updatedList
        return updatedList
    }

    // Replaces any attachment with the same id by the given one, which goes last.
    private fun List<LocalAttachment>.appendAttachment(attachment: LocalAttachment): MutableList<LocalAttachment> =
        (removeAttachmentById(this, attachment.attachmentId ?: "") as MutableList<LocalAttachment>)
            .apply {
                add(attachment)
            }

    private fun removeAttachmentById(list: List<LocalAttachment>, attachmentId: String): List<LocalAttachment> =
        list.filterNot { localAttachment -> localAttachment.attachmentId == attachmentId }

    /**
     * An unknown message id returns an empty list and stores nothing.
     */
    override fun deleteAttachment(messageId: String, attachmentId: String): List<LocalAttachment> {
        val updatedList = attachmentsByMessageId[messageId]
            ?.let { removeAttachmentById(it, attachmentId).also { list -> attachmentsByMessageId[messageId] = list } }
            ?: emptyList()

        return updatedList
    }

    /**
     * Reading an unknown message id gives an empty list and leaves the map unchanged.
     */
    override fun getAttachments(messageId: String): List<LocalAttachment> =
        attachmentsByMessageId[messageId] ?: emptyList()
}
