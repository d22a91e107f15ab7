// Stand-in for OkGo (com.lzy.okgo): the cache modes the app names. The cache itself is kept in
// memory by OkGo, keyed by URL and parameters.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Neither reads nor writes the cache. */
    NO_CACHE,
    /** Delivers the cached body first (onCacheSuccess), then requests and stores the new body. */
    FIRST_CACHE_THEN_REQUEST
}
