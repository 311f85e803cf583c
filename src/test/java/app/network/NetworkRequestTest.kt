package app.network

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.core.util.Pools
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.v0
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.y0_2
import org.robolectric.RuntimeEnvironment
import androidx.work.SystemClock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTag
import appcontext.AppContextHolder
import bitmaps.ReferenceCounter
import cache.StrongCache
import cache.WeakCache
import coil.memory.MemoryCache
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import delivery.DeliveryService
import extras.MutableExtras
import layout.Widget
import layout.WidgetContainer
import measure.MeasureResult
import measure.WidgetMeasurer
import objectpool.ObjectPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowNetworkInfo
import pools.InstanceFactory
import pools.Recyclable
import resetting.ResetAction
import shared.Message
import transport.DeliveryPriority
import transport.PayloadEncoding
import transport.PayloadTransformer
import viewmodelstate.SavedHandleBinder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkRequestTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun workTagsAndLastLocation() {
        // Tasks run inline, so each insert is done before the next line runs.
        val db = WorkDatabase.create(context, { it.run() }, SystemClock(), true)
        db.workSpecDao().insertWorkSpec(WorkSpec("spec-1", "W"))
        db.workSpecDao().insertWorkSpec(WorkSpec("spec-2", "W"))
        db.workTagDao().insert(WorkTag("upload", "spec-1"))
        db.workTagDao().insert(WorkTag("daily", "spec-1"))
        db.workTagDao().insert(WorkTag("other", "spec-2"))
        val dao = NetworkRequest(db)
        // Only spec-1's tags come back. Their order is not fixed, so they are compared as a set.
        assertEquals(setOf("upload", "daily"), dao.getTagsForWorkSpec("spec-1").toSet())
        // A null spec id gives an empty list, not an exception.
        assertTrue(dao.getTagsForWorkSpec(null).isEmpty())
        db.close()

        // The fine-location permission is granted first so the provider lookup below is allowed.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5 })
        val twilight = NetworkRequest(context, manager)
        assertEquals(51.5, twilight.getLastKnownLocation2(LocationManager.GPS_PROVIDER)!!.latitude, 0.0)
    }

    @Test
    fun constraintMeasuring() {
        val container = WidgetContainer()
        val ratioWidget = Widget().apply {
            horizontalDimensionBehaviour = DimensionBehaviour.MATCH_CONSTRAINT
            setDimensionRatio(2f, 0)
            mResolvedMatchConstraintDefault[0] = 4
        }
        val fixed = Widget().apply { width = 40; height = 10 }
        container.add(ratioWidget)
        container.add(fixed)
        val measure = NetworkRequest(container)
        val seen = ArrayList<Int>()
        val measurer = object : WidgetMeasurer {
            override fun measure(widget: Widget, measure: MeasureResult) {
                seen += measure.horizontalBehavior
                seen += measure.measureStrategy
                measure.measuredWidth = 60
                measure.measuredHeight = 30
                measure.measuredBaseline = 12
                measure.measuredNeedsSolverPass = true
            }
        }
        // The measurer reports 60 by 30 with baseline 12. computeLayout copies these onto the
        // widget and returns true here.
        assertTrue(measure.computeLayout(2, ratioWidget, measurer))
        // The ratio widget is seen with horizontal behaviour 1 and strategy 2.
        assertEquals(listOf(1, 2), seen)
        assertEquals(60, ratioWidget.width)
        assertEquals(30, ratioWidget.height)
        assertTrue(ratioWidget.hasBaseline)
        // The shared result is left with strategy 0 after the call.
        assertEquals(0, (measure.secondary as MeasureResult).measureStrategy)

        measure.collectWrapMatches(container)
        // Only the match-constraint widget is collected; the fixed 40 by 10 widget is not.
        assertEquals(listOf(ratioWidget), measure.primary)
        assertTrue(container.dependencyGraph.needsRebuild)

        container.minWidth = 50
        // The width becomes 300, the minimum width 50 is kept, and the pass number 3 is recorded.
        measure.solveLinearSystem(container, 3, 300, 200)
        assertEquals(300, container.width)
        assertEquals(50, container.minWidth)
        assertEquals(3, container.pass)
    }

    class Counter(val key: String?) : y0_2() {
        var cleared = false

        override fun onCleared() {
            cleared = true
        }
    }

    class Other : y0_2()

    @Test
    fun menuServiceLifecycleAndViewModels() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val asked = ArrayList<String>()
        /**
         * Only item selection is asked. The menu-creation call always declines.
         */
        fun provider(name: String, handles: Int) = androidx.fragment.app.v0(object : androidx.fragment.app.v0.Calls {
            override fun u(menu: Menu) = false
            override fun q(item: MenuItem): Boolean {
                asked += name
                return item.itemId == handles
            }
        })
        val menuHost = NetworkRequest(Runnable {})
        @Suppress("UNCHECKED_CAST")
        (menuHost.secondary as CopyOnWriteArrayList<Any>).addAll(listOf(provider("first", 7), provider("second", 8), provider("third", 8)))
        // The first provider that handles the item ends the search.
        assertTrue(menuHost.onMenuItemSelected(RoboMenuItem(8)))
        assertEquals(listOf("first", "second"), asked)
        /**
         * No provider handles item 9, so the result is false.
         */
        assertFalse(menuHost.onMenuItemSelected(RoboMenuItem(9)))

        val owner = object : LifecycleOwner {
            // Reading the owner's lifecycle throws, so the dispatcher must drive only its own
            // registry.
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        val dispatcher = NetworkRequest(owner)
        val registry = dispatcher.primary as LifecycleRegistry
        /**
         * The event is posted, not applied: the state changes only when the main looper runs.
         */
        dispatcher.postOnce(Lifecycle.Event.ON_CREATE)
        assertEquals(Lifecycle.State.INITIALIZED, registry.currentState)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.CREATED, registry.currentState)
        dispatcher.postOnce(Lifecycle.Event.ON_START)
        // The next event first runs the one still waiting.
        dispatcher.postOnce(Lifecycle.Event.ON_RESUME)
        /**
         * ON_START was applied when ON_RESUME arrived. ON_RESUME waits for the looper.
         */
        assertEquals(Lifecycle.State.STARTED, registry.currentState)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.RESUMED, registry.currentState)

        val store = b1_2()
        val factory = object : a1_2 {
            override fun m(modelClass: Class<*>, extras: MutableExtras): y0_2 =
                if (modelClass == Counter::class.java) Counter(extras[ViewModelProvider.VIEW_MODEL_KEY]) else Other()
        }
        val provider = NetworkRequest(store, factory, CreationExtras.Empty)
        /**
         * The key "k" reaches the factory through the creation extras.
         */
        val counter = provider.getViewModel("k", Counter::class) as Counter
        assertEquals("k", counter.key)
        /**
         * The same key and class give back the cached instance.
         */
        assertSame(counter, provider.getViewModel("k", Counter::class))
        /**
         * Another class under the same key replaces the stored model and clears the old one.
         */
        assertNotSame(counter, provider.getViewModel("k", Other::class))
        assertTrue(counter.cleared)

        val saved = Counter("s")
        val controller = SavedHandleBinder.Controller("handle") { Bundle() }
        saved.addCloseable(SavedHandleBinder.TAG, controller)
        val savedStore = b1_2().apply { a["s"] = saved }
        val savedFactory = v0(activity.lifecycle, activity.savedStateRegistry)
        /**
         * A model already in the store comes back unchanged, and its saved-handle controller ends
         * up attached.
         */
        assertSame(saved, NetworkRequest(savedStore, savedFactory, CreationExtras.Empty).getViewModel("s", Counter::class))
        assertTrue(controller.isAttached)
    }

    @Test
    fun coilMemoryCacheAndConnectivity() {
        val counter = ReferenceCounter()
        // The strong cache holds 1 shl 20 = 1,048,576 bytes, far more than the 4 by 4 ARGB
        // bitmap's 64 bytes.
        val strong = StrongCache(1 shl 20)
        val weak = WeakCache()
        val strongBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val weakBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        strong.set(MemoryCache.Key("a"), strongBitmap, false)
        // Stored as sampled; the hit below reports isSampled.
        weak.set(MemoryCache.Key("b"), weakBitmap, true)
        val cache = NetworkRequest(counter, strong, weak)
        assertSame(strongBitmap, cache.getFromCache(MemoryCache.Key("a"))!!.bitmap)
        assertTrue(cache.getFromCache(MemoryCache.Key("b"))!!.isSampled)
        assertNull(cache.getFromCache(MemoryCache.Key("c")))
        // A null key gives null rather than throwing.
        assertNull(cache.getFromCache(null))
        // Each hit was retained once, so one release frees it.
        assertTrue(counter.decrement(strongBitmap))
        assertTrue(strongBitmap.isRecycled)

        // The shared context is reset in the finally block so later tests see none.
        AppContextHolder.context = context
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        fun network(type: Int) = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE))
        val sent = ArrayList<String>()
        val handler: (Message) -> Unit = { sent += it.payload.json.getString("network_type") }
        Message.addHandler("Network.on_status_change", handler)
        try {
            val network = NetworkRequest(1)
            network.updateNetworkType()
            // Repeating the same network type sends nothing, so only changes appear in the list.
            network.updateNetworkType()
            shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI))
            network.updateNetworkType()
            assertEquals(listOf("cell", "wifi"), sent)
            shadowOf(connectivity).setActiveNetworkInfo(null)
            // No active network reads as "none".
            assertEquals("none", network.getConnectivityStatus())
        } finally {
            // Handlers are registered globally, so this one is removed even when an assertion
            // fails.
            Message.removeHandler("Network.on_status_change", handler)
            AppContextHolder.context = null
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun glideImageReaders() {
        val bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).apply { setPixel(1, 1, Color.RED) }
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val parsers = listOf(DefaultImageHeaderParser())
        val pool = LruArrayPool()
        val file = File.createTempFile("image", ".png").apply { writeBytes(bytes); deleteOnExit() }
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // The same PNG bytes are read from a buffer, from a stream and from a file descriptor.
        val readers = listOf(
            NetworkRequest(ByteBuffer.wrap(bytes), parsers, pool, 16, 0),
            NetworkRequest(pool, ByteArrayInputStream(bytes), parsers),
            NetworkRequest(descriptor, parsers, pool),
        )
        for (reader in readers) {
            assertEquals(ImageType.PNG_A, reader.getImageType())
            // Reading the type again and decoding both start from the first byte.
            assertEquals(ImageType.PNG_A, reader.getImageType())
            val decoded = reader.decodeBitmap(null)!!
            assertEquals(3, decoded.width)
            assertEquals(Color.RED, decoded.getPixel(1, 1))
        }
        // With no header parsers the type cannot be found, which gives UNKNOWN.
        assertEquals(ImageType.UNKNOWN, NetworkRequest(descriptor, emptyList<Any>(), pool).getImageType())
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    fun crashlyticsHttpGet() {
        val password = "changeit".toCharArray()
        // The same store supplies the key managers and the trust managers, so the client trusts
        // the server's own certificate.
        val keys = KeyStore.getInstance("PKCS12").apply { load(ByteArrayInputStream(Base64.decode(KEYSTORE, Base64.DEFAULT)), password) }
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
            null,
        )
        // The host can be changed with a system property.
        val host = System.getProperty("test.http.host", "localhost")
        // Port 0 lets the system pick a free port; the URL reads it back from the server address.
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getByName(host), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/settings") { exchange ->
            val body = "query=${exchange.requestURI.rawQuery};header=${exchange.requestHeaders.getFirst("X-Crashlytics-Api-Client-Version")}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The default socket factory is shared by the whole process, so the old one is saved and
        // put back in finally.
        val previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
        server.start()
        try {
            val base = "https://$host:${server.address.port}"
            // A null parameter is sent as an empty value: "instance=".
            val request = NetworkRequest("$base/settings", linkedMapOf("build_version" to "7", "instance" to null))
            @Suppress("UNCHECKED_CAST")
            (request.tertiary as HashMap<String, String>)["X-Crashlytics-Api-Client-Version"] = "18.6.0"
            val response = request.performGetRequest()
            assertEquals(200, response.a)
            assertEquals("query=build_version=7&instance=;header=18.6.0", response.b)
            // An error status has no body stream: the failure reaches the caller.
            assertThrows(IOException::class.java) { NetworkRequest("$base/missing", linkedMapOf("a" to "1")).performGetRequest() }
        } finally {
            server.stop(0)
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
        }
    }

    @Test
    fun buildersPoolAndLogReader() {
        // All three signal fields set; with none set, the build lists them all.
        val signal = NetworkRequest(14).apply { primary = "SIGSEGV"; secondary = "SEGV_MAPERR"; tertiary = 4096L }.buildSignal()
        assertEquals(4096L, signal.address)
        val thread = NetworkRequest(21).apply { primary = "main"; secondary = 4; tertiary = listOf("frame") }.buildThread()
        assertEquals(listOf("frame"), thread.frames)
        val eventContext = NetworkRequest(23).apply { setBackendName("cct"); setPriority(DeliveryPriority.HIGHEST) }.buildEventContext()
        assertEquals("cct", eventContext.backendName)
        // No extras were set, so they stay null.
        assertNull(eventContext.extras)
        assertEquals(60000L, NetworkRequest(27).apply { primary = 1000L; secondary = 60000L; tertiary = emptySet<Any>() }.buildConfig().maxAllowedDelay)
        val json = PayloadEncoding.of("json")
        val service = object : DeliveryService {}
        val transformer = PayloadTransformer { it.toString().toByteArray() }
        // json is in the supported set, so a sender is built that holds the given context and
        // transformer.
        val sender = NetworkRequest(setOf(json), eventContext, service, 30, 0).createTransformer("FIREBASE_CRASHLYTICS_REPORT", json, transformer)
        assertSame(eventContext, sender.context)
        assertSame(transformer, sender.transformer)

        class Item : ArrayList<String>(), Recyclable {
            val state = Recyclable.Verifier()
            override fun verifier() = state
        }
        val backing = object : ObjectPool {
            // The backing pool holds at most two instances.
            val pool = Pools.SimplePool<Any>(2)
            override fun acquire(): Any? = pool.acquire()
            override fun release(data: Any?): Boolean = pool.release(data!!)
        }
        var created = 0
        // The reset action empties an item when it is released.
        val pool = NetworkRequest(backing, InstanceFactory { created++; Item() }, ResetAction(0), 20)
        val item = pool.acquire() as Item
        item.add("x")
        assertTrue(pool.release(item))
        assertTrue(item.isEmpty())
        assertTrue(item.state.released)
        // The released instance is handed out again, so the factory runs only once.
        assertSame(item, pool.acquire())
        assertFalse(item.state.released)
        assertEquals(1, created)

        // A 6-byte buffer with a one-element offset array that starts at 0.
        val log = NetworkRequest(ByteArray(6), IntArray(1), null, 31, 0)
        log.consume(2, ByteArrayInputStream(byteArrayOf(1, 2)))
        log.consume(3, ByteArrayInputStream(byteArrayOf(3, 4, 5)))
        // 2 bytes and then 3 are appended at the offset, which ends at 5. The last byte stays 0.
        assertEquals(listOf<Byte>(1, 2, 3, 4, 5, 0), (log.primary as ByteArray).toList())
        assertEquals(5, (log.secondary as IntArray)[0])
    }

    @Test
    fun errorPaths() {
        // An empty map leaves the path unchanged.
        assertEquals("/p", NetworkRequest.appendQuery("/p", emptyMap()))
        // A query that already exists is extended with &, and a null value becomes "b=".
        assertEquals("/p?x=1&a=1&b=", NetworkRequest.appendQuery("/p?x=1", linkedMapOf("a" to "1", "b" to null)))
        // A trailing & is reused rather than doubled.
        assertEquals("/p?x=1&a=1", NetworkRequest.appendQuery("/p?x=1&", mapOf("a" to "1")))
        val missing = assertThrows(IllegalStateException::class.java) { NetworkRequest(28).buildSignal() }
        assertEquals("Missing required properties: name code address", missing.message)
        assertThrows(NullPointerException::class.java) { NetworkRequest(23).setBackendName(null) }
        val proto = PayloadEncoding.of("proto")
        val unsupported = assertThrows(IllegalArgumentException::class.java) {
            // proto is not in the supported set, so the call is refused with
            // IllegalArgumentException.
            NetworkRequest(setOf(PayloadEncoding.of("json")), null, null, 30, 0).createTransformer("x", proto, null)
        }
        assertTrue(unsupported.message!!.startsWith("Encoding{name=\"proto\"} is not supported"))

        // A failed read still closes the source and leaves the offset where it was.
        var closed = false
        // Both read overloads fail, whichever one consume uses.
        val failing = object : InputStream() {
            override fun read(): Int = throw IOException("disk")
            override fun read(b: ByteArray, off: Int, len: Int): Int = throw IOException("disk")
            override fun close() { closed = true }
        }
        val log = NetworkRequest(ByteArray(4), IntArray(1), null, 31, 0)
        assertThrows(IOException::class.java) { log.consume(2, failing) }
        assertTrue(closed)
        assertEquals(0, (log.secondary as IntArray)[0])

        // A disabled provider gives no location, and no context means no network.
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertNull(NetworkRequest(context, manager).getLastKnownLocation2(LocationManager.NETWORK_PROVIDER))
        AppContextHolder.context = null
        assertEquals("none", NetworkRequest(1).getConnectivityStatus())
    }

    private companion object {
        /**
         * A base64 PKCS12 store opened with the password above.
         */
        const val KEYSTORE = "MIIEFgIBAzCCA8AGCSqGSIb3DQEHAaCCA7EEggOtMIIDqTCCATAGCSqGSIb3DQEHAaCCASEEggEdMIIBGTCCARUGCyqGSIb3DQEMCgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBTL9wv9Tmv3MaLqT50hT6Izx5femQICJxACASAwDAYIKoZIhvcNAgkFADAdBglghkgBZQMEASoEEIw+IPasiT5KkTKPeLKhNFQEUBdR+kvsqXklNXkF9pSpCS/cpsczPEfNgOzblDTszt+HTlwdHvEu6K8qGcgV9OLGcXDj6xdUW3Mgx7IrRJEo+Ax4k1aidGmAJiyf81/Kctd9MUYwIQYJKoZIhvcNAQkUMRQeEgBsAG8AYwBhAGwAaABvAHMAdDAhBgkqhkiG9w0BCRUxFAQSVGltZSAxNzk3MTE3Njk1MTg5MIICcQYJKoZIhvcNAQcGoIICYjCCAl4CAQAwggJXBgkqhkiG9w0BBwEwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFIaG/bEuOZTZ2nzeSoM4yUAzuFhWAgInEAIBIDAMBggqhkiG9w0CCQUAMB0GCWCGSAFlAwQBKgQQ8yEdJzxVTUsPPtAJq4Y01YCCAeAy88R/AJ2phxj9egFYAZDF/rU36l4qn5uJuI/MYdPALfx2Pyu6wOdkCb7ADem569/cXLup3NtInZXVyCANokQlUT5FdUCuf7esdFelFkSqj6YFDkO57dR0P/6CmOJInedmWvEAUm/GTR4y/jESL2NCtSaFaX+z3Suca1aJ7tuvKvlN0gVP4nzGLi6tww64yBtPg/7ZUzy6oghkjVpmexFdnH56qukQoleznfURv6MiLOBQSOx4dezm/kCt1e7gxcQk775UaxNIiJCAlhP2lLzfEa08iOnhaiPjXZfzfOledAN3XH2e1mqhvCORi6oO5r8NCdUX/EWtl9qsVhHsiVDhXK/ElQDLgHcl1y3+L4zEWHF6G9c6Tvv3KdwSKJaDAjTLE3otHaDBtMVVVF5yA06OtWD9pJrX2lEVQqBVHj4VFWRX2fYALsmS6+7hqwAD6QnaLgsSxqdcPEBC9QwkzEjc+0LmlzYH04MaP8uvoAylEEg/iiJ58dleAIgkUsID5zRrVVT+MYnqlum9HpaQNVyyBNDPCNfvEUWDGYVdAOcxYWKO28ddkfNlH6ziiQEea4uSp8L7o2Iiy3zdHMhwP3vUmsbo6TBdeNRMTvZ+uMjCRvjD1oc56nnkyf/amxptM5YwTTAxMA0GCWCGSAFlAwQCAQUABCB8Xq3SnHvYMUBEkcY0esvp0BUp1wP4TXzwQf3FtZibAwQUuNBzU6cNKBWgjC1lWJ1TRMiLAGMCAicQ"
    }
}
