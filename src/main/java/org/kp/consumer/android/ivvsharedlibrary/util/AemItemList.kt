/*
 * Flattens an AEM response into one list: campaign items come first, then other content, and each
 * item is followed directly by its subtitles, each turned into an item of its own.
 */
package org.kp.consumer.android.ivvsharedlibrary.util

import org.kp.consumer.android.ivvsharedlibrary.api.response.AEMResponse
import org.kp.consumer.android.ivvsharedlibrary.model.AEMItem
import org.kp.consumer.android.ivvsharedlibrary.model.AEMSub

class AemItemList(val response: AEMResponse) {
    val aemList = mutableListOf<AEMItem>()

    init {
        addResponseItems(response)
    }

    /**
     * This appends rather than replaces, so calling it again after construction adds the
     * response's items a second time.
     */
    fun addResponseItems(response: AEMResponse) {
        response.campaignItems?.let {
            addCampaignToList(it)
        }
        response.otherContent?.let {
            addCampaignToList(it)
        }

    }

    /**
     * Null or empty subtitle lists add nothing. Subtitle entries get an empty subtitle list, so
     * they are never expanded again. For example, an item with two subtitles adds three entries,
     * in order.
     */
    fun addCampaignToList(list: List<AEMItem>) {
        if (list.isNotEmpty()) {
            list.forEach { item ->
                aemList.add(item)
                item.subtitles?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { sub: AEMSub ->
                            aemList.add(
                                AEMItem(sub.seq,
                                    sub.name,
                                    sub.body,
                                    sub.timeInterval,
                                    sub.mediaType,
                                    sub.mediaPath,
                                    emptyList()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
