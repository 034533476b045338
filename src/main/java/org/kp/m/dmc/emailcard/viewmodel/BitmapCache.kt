/*
 * Keeps card images and member photos in one process-wide LRU memory cache, so all entries share a
 * budget of about an eighth of the heap and the least recently used are evicted first. Card keys
 * add a side suffix to the relationship ID, while photo keys use their own prefix. getBitmap joins
 * the front and back lookups with the imported plus operator.
 */
package org.kp.m.dmc.emailcard.viewmodel

import android.graphics.Bitmap
import android.util.LruCache
import androidx.annotation.VisibleForTesting
import org.kp.mobile.core.exhaustive
import org.kp.m.dmc.emailcard.view.plus

object BitmapCache {
    private val bitmapCache: LruCache<String, Bitmap>

    /**
     * @return: Key for caching bitmaps in the Memory cache.
     * Unique key is generated utilizing relationship IDs and DMC card type
     */
    private fun cacheKey(cardType: DmcCardType, relationshipId: String): String {
        return when (cardType) {
            DmcCardType.DMC_FRONT_CARD -> "${relationshipId}_front"
            DmcCardType.DMC_BACK_CARD -> "${relationshipId}_back"
        }.exhaustive
    }

    @VisibleForTesting
    fun getFrontCard(relationshipId: String): Bitmap? {
        return bitmapCache[cacheKey(DmcCardType.DMC_FRONT_CARD, relationshipId)]
    }

    @VisibleForTesting
    fun getBackCard(relationshipId: String): Bitmap? {
        return bitmapCache[cacheKey(DmcCardType.DMC_BACK_CARD, relationshipId)]
    }

    fun getBitmap(relationshipId: String): Bitmap? {
        return getFrontCard(relationshipId) + getBackCard(relationshipId)
    }

    fun cacheBitmap(bitmap: Bitmap, cardType: DmcCardType, relationshipId: String) {
        bitmapCache.put(cacheKey(cardType, relationshipId), bitmap)
    }

    fun cacheMemberPhoto(relId: String, memberPhotoBitmap: Bitmap) {
        // An empty relId maps to the self key; getCachedMemberPhoto builds the key the same way so
        // lookups match.
        val key = if (relId.isEmpty()) "key_MemberPhoto_self" else "key_MemberPhoto_" + relId
        bitmapCache.put(key, memberPhotoBitmap)
    }

    fun getCachedMemberPhoto(relId: String): Bitmap? {
        val key = if (relId.isEmpty()) "key_MemberPhoto_self" else "key_MemberPhoto_" + relId
        return bitmapCache[key]
    }

    fun clearAll() {
        bitmapCache.evictAll()
    }

    init {
        // Sizes are in kilobytes: a 256 MB heap limit gives 262144 KB and so a 32768 KB cache.
        val maxMemory =
            (Runtime.getRuntime().maxMemory() / 1024).toInt() // In KiloBytes
        // Use 1/8th of the available memory for this cache.
        val cacheSize = maxMemory / 8
        bitmapCache = object : LruCache<String, Bitmap>(cacheSize) {
            // Counts each bitmap in KB to match the cache size unit; a 1000x600 ARGB_8888 bitmap
            // is 2400000 bytes, which counts as 2343.
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }
    }
}
