/*
 * Forwards image results to request, or to the scale's transform and the listener. When the
 * counter is not a WeakReferenceCounter, it also balances bitmap references against a per-view
 * cache. Success and setDrawable increment the new bitmap, and updateMemoryCache stores it keyed
 * by this target. The bitmap it replaces is then decremented. Clearing and error paths pass null,
 * which removes the entry and releases the old bitmap. updateMemoryCache casts request to
 * ViewTarget, so non-weak counters need a view-backed request.
 */
package image.target

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import bitmaps.ReferenceCounter
import bitmaps.WeakReferenceCounter
import listeners.Listener
import listeners.RequestListener
import requests.DrawableResult
import requests.SuccessResult
import scaling.Scale
import targets.CacheableTarget
import targets.ViewTarget
import viewcache.ImageCacheHolder

/**
 * Target wrapper that counts bitmap references and, unless the counter is a [WeakReferenceCounter],
 * keeps the current bitmap of its [request] in the view's cache.
 */
internal class CachingTarget(
    private val request: CacheableTarget,
    private val referenceCounter: ReferenceCounter,
    private val listener: Listener?,
) : ImageTarget() {

    override fun clearDrawable() {
        // A weak counter bypasses the cache; only the request is cleared.
        if (referenceCounter is WeakReferenceCounter) {
            request.onSuccess(null)
        } else {
            request.onSuccess(null)
            updateMemoryCache(this, null)
        }
    }

    override fun getRequest() = request

    override fun setDrawable(drawable: Drawable?, bitmap: Bitmap?) {
        @Suppress("NAME_SHADOWING")
        val referenceCounter = referenceCounter

        when (referenceCounter) {
            is WeakReferenceCounter -> {
                request.onSuccess(drawable)
            }
            else -> {
                // The increment comes before caching so a later replacement's decrement balances
                // it. Example: setDrawable(A) gives A +1 and caches A. setDrawable(B) then gives B
                // +1, and put returns A, which is decremented.
                bitmap?.let(referenceCounter::increment)
                request.onSuccess(drawable)
                updateMemoryCache(this, bitmap)
            }
        }
    }

    override suspend fun handleSuccess(result: SuccessResult) {
        // A drawable that is not a BitmapDrawable yields null. Nothing is counted, and the cache
        // entry for this target is removed.
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
        @Suppress("NAME_SHADOWING")
        val referenceCounter = referenceCounter

        when (referenceCounter) {
            is WeakReferenceCounter -> {
                // With a non-default scale and a view target, transform and the listener take over
                // and request.onSuccess is not called.
                if (result.request.scale != Scale.Default) {
                    val request = this.request
                    if (request is ViewTarget<*>) {
                        // Smart-casts listener; a null or non-RequestListener listener throws
                        // ClassCastException here.
                        listener as RequestListener
                        result.request.scale.transform(request, result)
                        listener.onSuccess(result.request)
                        return
                    }
                }
                request.onSuccess(result.drawable)
            }

            else -> {
                // The increment comes before the branch, so both the scaled and the direct paths
                // cache a counted bitmap.
                bitmap?.let(referenceCounter::increment)
                if (result.request.scale != Scale.Default) {
                    val request = this.request
                    if (request is ViewTarget<*>) {
                        listener as RequestListener
                        result.request.scale.transform(request, result)
                        listener.onSuccess(result.request)
                        updateMemoryCache(this, bitmap)
                        return
                    }
                }
                request.onSuccess(result.drawable)

                updateMemoryCache(this, bitmap)
            }
        }
    }

    override suspend fun handleResult(result: DrawableResult) {
        @Suppress("NAME_SHADOWING")
        val referenceCounter = referenceCounter

        when (referenceCounter) {
            is WeakReferenceCounter -> {
                if (result.request.scale != Scale.Default) {
                    val request = this.request
                    if (request is ViewTarget<*>) {
                        listener as RequestListener
                        result.request.scale.transform(request, result)
                        listener.onSuccess(result.request)
                        return
                    }
                }
                // An error result reaches the request through onError, with no bitmap counted.
                request.onError(result.drawable)
            }

            else -> {
                if (result.request.scale != Scale.Default) {
                    val request = this.request
                    if (request is ViewTarget<*>) {
                        listener as RequestListener
                        result.request.scale.transform(request, result)
                        listener.onSuccess(result.request)
                        // An error result leaves no cached bitmap for this target, so the one
                        // held from an earlier drawable is released.
                        updateMemoryCache(this, null)
                        return
                    }
                }
                request.onError(result.drawable)

                updateMemoryCache(this, null)
            }
        }
    }

    internal companion object {

        // Stores or drops the target's bitmap and releases the one it replaces
        fun updateMemoryCache(target: CachingTarget, bitmap: Bitmap?) {
            // Each view has one cache, and the key is the target instance, so a target holds at
            // most one cached bitmap per view.
            val memoryCache = ImageCacheHolder.get((target.request as ViewTarget<*>).view).cachedBitmaps
            // put returns the value it replaced and remove returns the value it removed. Either
            // one is the bitmap whose reference is released.
            val previous = if (bitmap != null) memoryCache.put(target, bitmap) else memoryCache.remove(target)
            previous?.let(target.referenceCounter::decrement)
        }
    }
}
