package image.target

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import bitmaps.ReferenceCounter
import bitmaps.WeakReferenceCounter
import kotlinx.coroutines.runBlocking
import listeners.RequestListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import requests.DrawableResult
import requests.ImageRequest
import requests.ImageResult
import requests.SuccessResult
import scaling.Scale
import targets.CacheableTarget
import targets.Target
import targets.ViewTarget
import viewcache.ImageCacheHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageTargetTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Shows both success and error drawables, and records the last error for the checks.
     */
    private class ImageTarget(override val view: ImageView) : CacheableTarget {
        var error: Drawable? = null

        override fun onSuccess(result: Drawable?) = view.setImageDrawable(result)

        override fun onError(error: Drawable?) {
            this.error = error
            view.setImageDrawable(error)
        }
    }

    /**
     * A 2×2 bitmap; only identity and recycling matter here.
     */
    private fun bitmap() = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)

    @Test
    fun poolableDelegateCountsShownBitmaps() = runBlocking {
        val target = ImageTarget(ImageView(context))
        val counter = ReferenceCounter()
        // A ReferenceCounter turns pooling on; no request listener is given.
        val delegate = CachingTarget(target, counter, null)
        val cached = bitmap()
        delegate.setDrawable(BitmapDrawable(context.resources, cached), cached)
        // The shown bitmap is kept per delegate in the view's cache holder.
        assertSame(cached, ImageCacheHolder.get(target.view).cachedBitmaps[delegate])
        // Showing the same bitmap again keeps it alive.
        delegate.setDrawable(BitmapDrawable(context.resources, cached), cached)
        assertFalse(cached.isRecycled)

        val loaded = bitmap()
        val drawable = BitmapDrawable(context.resources, loaded)
        // A new success replaces the cached bitmap, and the old one is recycled.
        delegate.handleSuccess(SuccessResult(drawable, ImageRequest()))
        assertSame(drawable, target.view.drawable)
        assertTrue(cached.isRecycled)
        assertSame(loaded, ImageCacheHolder.get(target.view).cachedBitmaps[delegate])

        val failed = ColorDrawable(1)
        // An error result releases the loaded bitmap and removes the delegate's cache entry.
        delegate.handleResult(DrawableResult(failed, ImageRequest(), IllegalStateException()))
        assertSame(failed, target.error)
        assertTrue(loaded.isRecycled)
        assertNull(ImageCacheHolder.get(target.view).cachedBitmaps[delegate])

        // With pooling off nothing is counted or cached.
        val plain = CachingTarget(target, WeakReferenceCounter(), null)
        val kept = bitmap()
        plain.setDrawable(BitmapDrawable(context.resources, kept), kept)
        // Under a WeakReferenceCounter, clearing leaves the bitmap alive.
        plain.clearDrawable()
        assertFalse(kept.isRecycled)
        assertNull(target.view.drawable)
    }

    @Test
    fun transitionsAndInvalidatableDelegate() = runBlocking {
        val steps = ArrayList<String>()
        // A Scale used as the transition; it must still hand the drawable to the target.
        val crossfade = object : Scale {
            override suspend fun transform(target: ViewTarget<*>, result: ImageResult) {
                steps += "transition"
                target.onSuccess(result.drawable)
            }
        }
        val listener = object : RequestListener {
            override fun onSuccess(request: ImageRequest) {
                steps += "listener"
            }
        }
        val target = ImageTarget(ImageView(context))
        val counter = ReferenceCounter()
        val shown = bitmap()
        CachingTarget(target, counter, listener).handleSuccess(SuccessResult(BitmapDrawable(context.resources, shown), ImageRequest(crossfade)))
        // The transition runs before the listener hears of the success.
        assertEquals(listOf("transition", "listener"), steps)
        // The success counted the shown bitmap, which this decrement confirms.
        assertTrue(counter.decrement(shown))

        // A success bitmap given to a plain target may never go back to the pool.
        var delivered: Drawable? = null
        val plainTarget = object : Target {
            override fun onSuccess(result: Drawable?) {
                delivered = result
            }
        }
        val invalid = bitmap()
        val drawable = BitmapDrawable(context.resources, invalid)
        val delegate = RequestTarget(plainTarget, counter, null)
        delegate.handleSuccess(SuccessResult(drawable, ImageRequest()))
        assertSame(drawable, delivered)
        // Once delivered to a plain target the bitmap is marked invalid: a later count never
        // brings it back to release.
        counter.increment(invalid)
        assertFalse(counter.decrement(invalid))
        assertFalse(invalid.isRecycled)
        // getRequest answers the wrapped target.
        assertSame(plainTarget, delegate.getRequest())

        // A transition without a request listener is an error.
        assertThrows(NullPointerException::class.java) {
            runBlocking { RequestTarget(ImageTarget(ImageView(context)), counter, null).handleSuccess(SuccessResult(drawable, ImageRequest(crossfade))) }
        }
        // Makes the runBlocking lambda yield Unit, so the test method returns void as JUnit
        // requires.
        Unit
    }
}
