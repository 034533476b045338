package epic.mychart.android.library.images;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

/**
 * Provider specific caching. This uses orgId to namespace keys to avoid collisions
 * across orgs or dev codes
 */
public class ProviderPhotoCache {
    // Get max available VM memory
    private static final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);

    // Use 1/8th of the available memory for this memory cache.
    private static final int cacheSizeKb = maxMemoryKb / 8;

    // Private static instance of the cache
    private static LruCache<String, BitmapDrawable> bitmapCache = new LruCache<String, BitmapDrawable>(cacheSizeKb) {
        @Override
        protected int sizeOf(String key, BitmapDrawable value) {
            // Measure each entry in kilobytes so the limit matches cacheSizeKb.
            if (value.getBitmap() == null) {
                return 1;
            }
            return value.getBitmap().getByteCount() / 1024;
        }
    };

    /**
     * Builds the cache key by prefixing the provided dev code with the Org ID (or the
     * related org ID from the provided org info if needed).
     *
     * @param devCode The dev code to prefix (with the orgId) to build the key.
     * @param orgInfo (Optional) The org for the provider record this photo represents.
     *                If this value is provided, then the key will be prefixed with
     *                this org's Org ID... unless it is an internal org.
     * @return The built key for the provided photo based on the devCode and possibly the orgInfo.
     */
    @Nullable
    public static String buildKey(@Nullable String devCode, @Nullable OrganizationInfo orgInfo) {
        // No dev code means no key, so callers get null rather than a bare prefix.
        if (TextHelper.isEmpty(devCode)) {
            return null;
        }

        // Without a server there is no org to scope by, so no key is built.
        if (SessionUtil.getServer() == null) {
            return null;
        }

        String orgId = SessionUtil.getServer().getOrgId();
        // If provided org info is NOT null and is an external org (and the current orgId is set),
        // then use that Org ID. Otherwise, keep the current orgId.
        if (orgInfo != null && orgInfo.isExternal() && !TextHelper.isEmpty(orgId)) {
            // Example: current org A with external org B and dev code 123 gives
            // ORG|B|PROVIDER|123.
            orgId = orgInfo.getOrganizationID();
        }
        // Example: orgId 42 and dev code ABC give ORG|42|PROVIDER|ABC.
        return providerKeyPrefix(orgId) + devCode;
    }

    /**
     * Builds an org scoped cache key by prepending the org id to the given key value.
     *
     * @param key The basis for the key that does not have an org associated with it
     * @return the key
     */
    @Nullable
    public static String buildOrgScopedKey(@Nullable String key) {
        if (TextHelper.isEmpty(key)) {
            return null;
        }

        // Unlike buildKey, a missing server returns the key unprefixed instead of null.
        if (SessionUtil.getServer() == null) {
            return key;
        }

        return orgKeyPrefix(SessionUtil.getServer().getOrgId()) + key;
    }

    /**
     * Puts the given photo into the cache using the given key.
     *
     * @param cacheKey    The key for the photo.
     * @param photoBitmap The photo.
     */
    public static void put(@NonNull final String cacheKey, final BitmapDrawable photoBitmap) {
        // Blank keys are ignored without error, so nothing is ever stored under an empty or
        // whitespace key.
        if (!StringUtils2.isNullOrWhiteSpace(cacheKey)) {
            // The drawable must be non-null, because LruCache rejects null values.
            bitmapCache.put(cacheKey, photoBitmap);
        }
    }

    /**
     * Gets the photo from the cache using the given key.
     * Note: This does NOT fetch the provider photo if not in the cache.
     *
     * @param cacheKey The key for the photo.
     * @return (Only if present in the cache) The cached photo represented as a BitmapDrawable.
     */
    @Nullable
    public static BitmapDrawable get(@NonNull final String cacheKey) {
        return bitmapCache.get(cacheKey);
    }

    /**
     * Determines if this cache contains the given cache key.
     *
     * @param cacheKey The key to query the cache with.
     * @return true if the cache contains the cache key, false otherwise.
     */
    public static boolean containsKey(@NonNull final String cacheKey) {
        // Uses get, which also marks the entry as recently used. LruCache holds no null values, so
        // non-null means present.
        return bitmapCache.get(cacheKey) != null;
    }

    /**
     * Retrieves the prefix of all provider photo keys related to the provided orgId.
     * This builds on the general "ORG|" prefix.
     *
     * @param orgId The orgId to use to build the prefix.
     * @return The prefix for all provider photos for the provided org.
     */
    @NonNull
    private static String providerKeyPrefix(@NonNull String orgId) {
        // Provider keys extend the org prefix, so ORG|<id>| matches provider keys and other keys
        // of that org alike.
        return orgKeyPrefix(orgId) + "PROVIDER|";
    }

    /**
     * Retrieves the prefix of all cache keys related to the provided orgId.
     *
     * @param orgId The Organization Id to use to build the prefix.
     * @return The prefix for all cache keys for the provided org.
     */
    @NonNull
    private static String orgKeyPrefix(@NonNull String orgId) {
        // The trailing bar keeps the keys of org 1 from being a prefix of those of org 12.
        return "ORG|" + orgId + "|";
    }
}
