/*
 * Bundles many unrelated helpers into one class: the kind field, set by the chosen constructor,
 * decides what the three untyped slots primary, secondary and tertiary hold, and each method casts
 * those slots to the types it expects. The roles include building and running an HTTPS GET,
 * tracking connectivity, validating builder fields, sniffing and decoding image data, looking up
 * cached bitmaps, wrapping an object pool, measuring layout widgets, fetching view models,
 * querying work tags and posting lifecycle events. A method only works on an instance built by the
 * constructor that fills its slots in the matching layout. On any other instance, its casts fail
 * with ClassCastException or NullPointerException.
 */
package app.network

import android.content.ClipDescription
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.app.u0_2
import androidx.core.widget.k_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.v0
import androidx.lifecycle.DispatchRunnable
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.y0_2

import coil.memory.MemoryCache.Key

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.n_2

import appcontext.AppContextHolder
import bitmap.BitmapResourceFactory
import bitmap.RecyclableStream
import buffers.BufferUtils
import cache.CacheValue
import cache.StrongCache
import cache.WeakCache
import common.JsonHelper
import content.ContentInfoSource
import conversion.ResourceConverter
import delivery.DeliveryContext
import delivery.DeliveryService
import extras.MutableExtras
import goals.GoalVariable
import layout.Widget
import layout.WidgetContainer
import measure.MeasureResult
import measure.WidgetMeasurer
import objectpool.ObjectPool
import pools.InstanceFactory
import pools.Recyclable
import reading.ByteSourceConsumer
import report.SignalInfo
import report.ThreadInfo
import res.ResourceLookup
import resetting.ResetAction
import scheduling.ScheduleSettings
import sending.EventSender
import shared.ByteBufferInputStream
import shared.JsonPayload
import shared.Message
import sqlite.BoundQuery
import storage.QueryHelper
import transport.DeliveryPriority
import transport.PayloadEncoding
import transport.PayloadTransformer
import util.Helpers
import viewmodelstate.SavedHandleBinder

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import javax.net.ssl.HttpsURLConnection
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlin.reflect.KClass
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ImageHeaderParser
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.constraintlayout.core.PriorityGoalRow
import coil.ImageLoader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import bitmaps.ReferenceCounter
import com.bumptech.glide.load.engine.Resource
import androidx.room.RoomDatabase
import androidx.savedstate.SavedStateRegistry
import com.bumptech.glide.util.Preconditions
import androidx.lifecycle.ViewModelProvider

class NetworkRequest : k_2, ContentInfoSource, ResourceConverter, ObjectPool, ByteSourceConsumer {
    // Selects which of the bundled behaviours this instance provides.
    @JvmField
    var kind: Int = 0

    /**
     * The meaning of primary, secondary and tertiary depends wholly on kind, and the same role can
     * use different slots under different kinds; for example, the pool sits in primary for kind 18
     * but in secondary for kind 17.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    /**
     * The bare-kind constructor leaves all slots null for kinds 14, 21, 23, 27 and 28. Every other
     * kind gets immutable empty lists in primary and secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {}
            21 -> {}
            23 -> {}
            27 -> {}
            28 -> {}
            else -> {
                this.primary = Collections.emptyList<Any>()
                this.secondary = Collections.emptyList<Any>()
            }
        }
    }

    /**
     * Kind 2 stores the context and location manager; getLastKnownLocation2 reads the manager back
     * from secondary.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        this.kind = 2
        this.primary = context
        this.secondary = locationManager
        this.tertiary = u0_2()
    }

    // 7
    constructor(provider: LifecycleOwner) {
        // Kind 7 pairs a LifecycleRegistry for the owner with a Handler; the no-argument Handler
        // binds to the Looper of the constructing thread, and postOnce posts onto it.
        this.kind = 7
        this.primary = LifecycleRegistry(provider)
        this.secondary = Handler()
    }

    /**
     * Kind 8 keeps the store, factory and creation extras that getViewModel reads from primary,
     * secondary and tertiary.
     */
    constructor(store: b1_2, factory: a1_2, extras: CreationExtras) {
        this.kind = 8
        this.primary = store
        this.secondary = factory
        this.tertiary = extras
    }

    /**
     * The first argument goes to tertiary and the next two shift into primary and secondary,
     * unlike the five-argument form below.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.tertiary = first
        this.primary = second
        this.secondary = third
    }

    /**
     * Assigns the three arguments in order; flags is not read.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, flags: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    // 18
    constructor(descriptor: ParcelFileDescriptor?, parsers: List<*>?, pool: ArrayPool?) {
        this.kind = 18
        // Glide's checkNotNull throws NullPointerException on null, so a missing pool or parser
        // list fails here rather than later in getImageType.
        Preconditions.checkNotNull(pool)
        this.primary = pool
        Preconditions.checkNotNull(parsers)
        this.secondary = parsers
        // Only tertiary wraps the descriptor, which decodeBitmap and the default branch of
        // getImageType expect for this kind.
        this.tertiary = n_2(descriptor)
    }

    // 17
    constructor(pool: ArrayPool?, stream: InputStream?, parsers: List<*>?) {
        // Kind 17 places the pool in secondary, the parsers in tertiary and the stream wrapper in
        // primary, which is the layout the kind 17 branches of getImageType and decodeBitmap cast
        // to.
        this.kind = 17
        Preconditions.checkNotNull(pool)
        this.secondary = pool
        Preconditions.checkNotNull(parsers)
        this.tertiary = parsers
        this.primary = n_2(stream, pool)
    }

    /**
     * Detects the development platform in two steps. A Unity version string resource sets primary
     * to "Unity" and secondary to that version. Otherwise a non-empty flutter_assets folder sets
     * primary to "Flutter", and anything else leaves both null.
     */
    constructor(provider: PlatformProvider) {
        kind = 25
        tertiary = provider
        val tempForResId = ResourceLookup.getIdentifier(
            provider.context as Context?,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        // getIdentifier returns 0 when no such resource exists, which moves detection on to the
        // Flutter check.
        if (tempForResId != 0) {
            primary = "Unity"
            val tempString =
                (provider.context as Context).resources.getString(tempForResId)
            secondary = tempString
            // Level 2 is Log.VERBOSE, so the version is logged only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Unity Editor version is: $tempString", null)
            }
        } else {
            // An IOException while listing assets counts the same as an absent or empty folder, so
            // detection never throws from here.
            val tempForIOE: Boolean = try {
                if ((provider.context as Context).assets != null) {
                    val tempForAssetsFolder = (provider.context as Context).assets.list("flutter_assets")
                    tempForAssetsFolder != null && tempForAssetsFolder.isNotEmpty()
                } else false
            } catch (e: IOException) {
                false
            }
            if (!tempForIOE) {
                primary = null
                secondary = null
            } else {
                primary = "Flutter"
                secondary = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Development platform is: Flutter",
                        null
                    )
                }
            }
        }
    }

    /**
     * Delegates to the single-argument platform constructor; flag is ignored.
     */
    constructor(provider: PlatformProvider, flag: Int) : this(provider)

    // 29
    constructor(token: String?, extras: HashMap<*, *>?) {
        this.kind = 29
        this.primary = token
        this.secondary = extras
        this.tertiary = HashMap<Any, Any>()
    }

    // 3
    constructor(parentRow: PriorityGoalRow?, row: PriorityGoalRow?) {
        this.kind = 3
        tertiary = parentRow
        secondary = row
    }

    // 4
    constructor(container: WidgetContainer?) {
        this.kind = 4
        primary = ArrayList<Any?>()
        secondary = MeasureResult()
        tertiary = container
    }

    // 5
    constructor(runnable: Runnable?) {
        this.kind = 5
        this.secondary = CopyOnWriteArrayList<Any>()
        this.tertiary = HashMap<Any, Any>()
        this.primary = runnable
    }

    // 0
    constructor(db: RoomDatabase?) {
        this.kind = 0
        this.primary = db
        this.secondary = EntityAdapter(this, db, 6)
        this.tertiary = StatementHolder(this, db, 2)
    }

    constructor(imageLoader: ImageLoader, referenceCounter: ReferenceCounter) {
        this.kind = 11
        this.primary = imageLoader
        this.secondary = referenceCounter
        this.tertiary = null
    }

    /**
     * Kind 12 fills the three slots that getFromCache reads: the counter in primary, the strong
     * cache in secondary and the weak cache in tertiary.
     */
    constructor(referenceCounter: ReferenceCounter, strongMemoryCache: StrongCache, weakMemoryCache: WeakCache) {
        this.kind = 12
        this.primary = referenceCounter
        this.secondary = strongMemoryCache
        this.tertiary = weakMemoryCache
    }

    /**
     * This setter, setPriority and buildEventContext form a builder. The setters reject null
     * immediately, and the build step reports any field that was never set.
     */
    fun setBackendName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null backendName")
        }
        primary = name
    }

    fun setPriority(priority: DeliveryPriority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        tertiary = priority
    }

    // Lays out the container at the given size while its minimum size is temporarily cleared.
    fun solveLinearSystem(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth: Int = container.minWidth
        val minHeight: Int = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val root = tertiary as WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Rebuilds primary from scratch, keeping only children whose horizontal or vertical behaviour
     * code is 3. It then flags the container's dependency graph so it is rebuilt.
     */
    fun collectWrapMatches(container: WidgetContainer) {
        (primary as ArrayList<Any?>).clear()
        var i: Int = 0
        val size: Int = container.children.size
        while (i < size) {
            val widget = container.children.get(i) as Widget
            val behaviors: IntArray = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (primary as ArrayList<Any?>).add(widget)
            }
            i++
        }
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Reverses acquire: the item is marked released and, unless the reset action's kind is 11,
     * cleared as a list. It is then returned to the wrapped pool in tertiary, whose result is
     * passed back.
     */
    override fun release(data: Any?): Boolean {
        if (data is Recyclable) {
            data.verifier().released = true
        }
        when ((secondary as ResetAction).kind) {
            11 -> {}
            else -> (data as MutableList<*>).clear()
        }
        return (tertiary as ObjectPool).release(data)
    }

    /**
     * Returns primary as the content Uri; e returns tertiary in the same way.
     */
    override fun b(): Uri? {
        return primary as Uri?
    }

    /**
     * Bitmap drawables are wrapped as a bitmap resource backed by the pool in primary and handed
     * to the secondary converter. GIF drawables go unchanged to the tertiary converter, and any
     * other or null drawable yields null.
     */
    override fun convert(resource: Resource<*>, options: Options): Resource<*>? {
        val drawable: Drawable? = resource.get() as Drawable?
        when (drawable) {
            is BitmapDrawable -> {
                return (secondary as ResourceConverter).convert(
                    BitmapResourceFactory.obtain(
                        drawable.bitmap,
                        primary as BitmapPool?),
                    options)
                }
            is GifDrawable -> {
                return (tertiary as ResourceConverter).convert(resource, options)
            }
            else -> return null
        }
    }

    override fun d() {
    }

    override fun e(): Uri? {
        return tertiary as Uri?
    }

    /**
     * Takes an item from the wrapped pool and falls back to the factory in primary when the pool
     * is empty; in both cases the released flag is cleared, so release and acquire keep the flag
     * in step.
     */
    override fun acquire(): Any? {
        val client: ObjectPool = tertiary as ObjectPool
        var data: Any? = client.acquire()
        if (data == null) {
            data = (primary as InstanceFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + data!!.javaClass.toString())
            }
        }
        if (data is Recyclable) {
            data.verifier().released = false
        }
        return data
    }

    @Throws(IOException::class)
    override fun consume(length: Int, source: InputStream) {
        try {
            source.read(primary as ByteArray, (secondary as IntArray)[0], length)
            (secondary as IntArray)[0] += length
        } finally {
            source.close()
        }
    }

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * Always returns null; d is likewise a no-op.
     */
    override fun h(): Any? {
        return null
    }

    /**
     * Kind 13 returns the stored status from tertiary without querying the system. Otherwise,
     * network type 1 (TYPE_WIFI) maps to "wifi" and 0 (TYPE_MOBILE) or any type of 2 or more maps
     * to "cell". No active network, a negative type, a missing context or any caught exception
     * yields "none".
     */
    fun getConnectivityStatus(): String? {
        when (kind) {
            13 -> return tertiary as String?
            else -> {
                val context = AppContextHolder.context
                if (context != null) {
                    try {
                        val systemService =
                            context.applicationContext.getSystemService("connectivity") as ConnectivityManager?
                        val activeNetworkInfo: NetworkInfo? = systemService?.activeNetworkInfo
                        if (activeNetworkInfo != null) {
                            val type: Int = activeNetworkInfo.type
                            if (type == 1) {
                                return "wifi"
                            }
                            if (type == 0 || type >= 2) {
                                return "cell"
                            }
                            return "none"
                        }
                        return "none"
                    } catch (e: SecurityException) {
                        Helpers.log(
                            0,
                            0,
                            "SecurityException - please ensure you added the ACCESS_NETWORK_STATE permission: " + e.toString(),
                            false
                        )
                    } catch (e2: Exception) {
                        Helpers.log(
                            0,
                            0,
                            "Exception occurred when retrieving activeNetworkInfo in ADCNetwork.getConnectivityStatus(): " + e2.toString(),
                            true
                        )
                    }
                }
            }
        }
        return "none"
    }

    /**
     * Each absent field adds its name with a leading space, so a null name and address give
     * "Missing required properties: name address". The same pattern is used by the three builders
     * below.
     */
    fun buildSignal(): SignalInfo {
        var s = if ((primary as String?) == null) " name" else ""
        if ((secondary as String?) == null) {
            s += " code"
        }
        if ((tertiary as Long?) == null) {
            s += " address"
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return SignalInfo(primary as String?, secondary as String?, tertiary as Long?)
    }

    fun buildThread(): ThreadInfo {
        var s = if ((primary as String?) == null) " name" else ""
        if ((secondary as Int?) == null) {
            s += " importance"
        }
        if ((tertiary as List<*>?) == null) {
            s += " frames"
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return ThreadInfo(primary as String?, secondary as Int?, tertiary as List<*>?)
    }

    /**
     * Only the backend name and priority are required; the byte array in secondary may stay null.
     */
    fun buildEventContext(): DeliveryContext {
        var s = if ((primary as String?) == null) " backendName" else ""
        if ((tertiary as DeliveryPriority?) == null) {
            s += " priority"
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return DeliveryContext(primary as String?, secondary as ByteArray?, tertiary as DeliveryPriority?)
    }

    /**
     * Requires the two Long values and the flag set; any null among them throws before
     * ScheduleSettings is built.
     */
    fun buildConfig(): ScheduleSettings {
        var s = if ((primary as Long?) == null) " delta" else ""
        if ((secondary as Long?) == null) {
            s += " maxAllowedDelay"
        }
        if ((tertiary as Set<*>?) == null) {
            s += " flags"
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return ScheduleSettings(primary as Long?, secondary as Long?, tertiary as Set<*>?)
    }

    /**
     * tertiary holds the last reported status, so a message is sent only when the status changes.
     * While tertiary is still null, any status counts as a change.
     */
    fun updateNetworkType() {
        val newStatus: String? = getConnectivityStatus()
        if (newStatus!! != (tertiary as String?)) {
            tertiary = newStatus
            val payload = JsonPayload()
            JsonHelper.putString(payload, "network_type", newStatus)
            Message(1, payload, "Network.on_status_change").send()
        }
    }

    /**
     * Kind 16 rewinds the byte buffer and kind 17 resets the stream, so decoding starts from the
     * first byte even after getImageType has read the header. Other kinds decode from the file
     * descriptor behind tertiary.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (kind) {
            16 -> BitmapFactory.decodeStream(ByteBufferInputStream(BufferUtils.rewind(this.primary as ByteBuffer?)), null, options)
            17 -> {
                val stream: RecyclableStream = (primary as n_2).c as RecyclableStream
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor((tertiary as n_2).c().fileDescriptor, null, options)
        }
    }

    @Throws(IOException::class)
    fun performGetRequest(): com.android.billingclient.api.h_2 {
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null
        var responseString: String? = null
        var responseCode: Int = 0
        try {

            val url =
                appendQuery(
                    primary as String,
                    secondary as Map<String, String?>
                )
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "GET Request URL: $url", null)
            }

            val newConnection: HttpsURLConnection = URL(url).openConnection() as HttpsURLConnection
            connection = newConnection
            // Both timeouts are 10000 ms, so a stalled connect or read ends in an IOException
            // rather than blocking indefinitely.
            newConnection.readTimeout = 10000
            newConnection.connectTimeout = 10000
            newConnection.requestMethod = "GET"
            for ((key, value) in tertiary as Map<*, *>) {
                newConnection.addRequestProperty(key as String?, value as String?)
            }

            newConnection.connect()
            responseCode = newConnection.responseCode
            // HttpURLConnection throws from getInputStream for error statuses, so such responses
            // leave this method as an IOException after the finally block runs.
            inputStream = newConnection.inputStream
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream, "UTF-8")
                val bufferedReader = BufferedReader(inputStreamReader)
                val charBuffer = CharArray(8192)
                val stringBuilder = StringBuilder()
                while (true) {
                    val read = bufferedReader.read(charBuffer)
                    if (read == -1) {
                        break
                    }
                    stringBuilder.append(charBuffer, 0, read)
                }
                responseString = stringBuilder.toString()
            }
        } finally {
            inputStream?.close()
            connection?.disconnect()
        }

        return com.android.billingclient.api.h_2(responseCode, responseString)
    }

    /**
     * A null key returns null. Otherwise the strong cache is checked first and the weak cache only
     * on a miss. Each hit increments the reference count of its bitmap, so every value returned
     * has been counted once.
     */
    fun getFromCache(key: Key?): CacheValue? {
        key ?: return null

        val strong = (secondary!! as StrongCache).get(key)
        val value = strong ?: (tertiary as WeakCache).get(key)
        if (value != null) {
            (primary as ReferenceCounter).increment(value.bitmap)
        }
        return value
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType? {
        // Kinds 17 and 16 reset or rewind their source before handing it to the parsers. The
        // default branch instead gives each parser a fresh stream over the file descriptor.
        when (kind) {
            17 -> {
                val parsers = tertiary as List<*>?
                val rewinder: n_2 = primary as n_2
                val stream: RecyclableStream = rewinder.c as RecyclableStream
                stream.reset()
                return HeaderTypeReader.typeFromStream(secondary as ArrayPool?, stream, parsers)
            }
            16 -> return HeaderTypeReader.typeFromBuffer(secondary as List<*>?,
                BufferUtils.rewind(primary as ByteBuffer?)
            )
            else -> {
                val parsers = secondary as List<*>
                val rewinder: n_2 = tertiary as n_2
                val pool = primary as ArrayPool?
                val size = parsers.size
                // Parsers are tried in list order, and the first type other than UNKNOWN wins; an
                // empty list or all-UNKNOWN answers return UNKNOWN.
                for (i in 0 until size) {
                    var stream: RecyclableStream? = null
                    val type = try {
                        stream = RecyclableStream(FileInputStream(rewinder.c().fileDescriptor), pool)
                        (parsers[i] as ImageHeaderParser).getType(stream)
                    } finally {
                        stream?.release()
                        rewinder.c()
                    }
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageType.UNKNOWN
            }
        }
    }

    /**
     * Queries only an enabled provider. Any exception, such as the SecurityException raised
     * without location permission, is logged and gives null.
     */
    fun getLastKnownLocation2(provider: String): Location? {
        var ret: Location? = null
        try {
            if ((secondary as LocationManager).isProviderEnabled(provider)) {
                ret = (secondary as LocationManager).getLastKnownLocation(provider);
            }
        }
        catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return ret;
    }

    override fun toString(): String {
        when (kind) {
            // Prints the nine strengths at indices 0 to 8 of the primary variable inside brackets,
            // then the variable itself. A null variable gives "[ ] null".
            3 -> {
                val variable = primary as GoalVariable?
                var s = "[ ";
                if (variable != null) {
                    for (i in 0..8) {
                        s = s.plus((primary as GoalVariable).strengths[i])
                        s = s.plus(" ")
                    }
                }
                s = s.plus("] ")
                return s.plus(primary as GoalVariable?)
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * A null id is bound as SQL NULL rather than as a string. Null tag values in column 0 are kept
     * as null entries in the result.
     */
    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val query = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        (primary as RoomDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = QueryHelper.query(primary as RoomDatabase, query)
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                val tag = if (cursor.isNull(0)) null else cursor.getString(0)
                list.add(tag)
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * primary holds the set of supported encodings; an unsupported one throws
     * IllegalArgumentException listing that set. Otherwise the sender is built from the context in
     * secondary and the service in tertiary.
     */
    fun createTransformer(transportContextId: String?, encoding: PayloadEncoding?, encoder: PayloadTransformer?): EventSender {

        return if (!(primary as Set<Any?>).contains(encoding)) {
            throw IllegalArgumentException(
                String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding,
                    primary as Set<*>
                )
            )
        } else EventSender(
            secondary as DeliveryContext?,
            transportContextId,
            encoding,
            encoder,
            tertiary as DeliveryService?)
    }

    fun getViewModel(key: String, modelClass: KClass<*>): y0_2 {
        // A missing entry gives null, which fails isInstance and so leads to creating a new model.
        val cached = (primary as b1_2).a.get(key) as y0_2?
        if (modelClass.isInstance(cached)) {
            val currentFactory = secondary as a1_2
            // A reused model is attached to the saved state registry only when the factory is a v0
            // with a non-null lifecycle.
            if (currentFactory is v0) {
                val model: y0_2 = cached!!
                val lifecycle: Lifecycle? = currentFactory.e
                if (lifecycle != null) {
                    val registry: SavedStateRegistry? = currentFactory.f
                    SavedHandleBinder.attachIfNeeded(model, registry!!, lifecycle)
                }
            }
            return cached as y0_2
        }
        val extras = tertiary as CreationExtras?
        val mutableExtras = MutableExtras(extras)
        // Works on a copy of the extras, so the key added here does not change the extras stored
        // in tertiary.
        mutableExtras.values.put(ViewModelProvider.VIEW_MODEL_KEY, key)
        val factory = (secondary as a1_2)
        var viewModel: y0_2
        // Tries r first, then m, then d, moving on only when a call throws AbstractMethodError.
        try {
            viewModel = factory.r(modelClass, mutableExtras)
        } catch (e: AbstractMethodError) {
            try {
                viewModel = factory.m(modelClass.java, mutableExtras)
            } catch (e2: AbstractMethodError) {
                viewModel = factory.d(modelClass.java)
            }
        }
        val store = (primary as b1_2)
        // The new model replaces any entry under the same key, and the previous one has a() called
        // on it.
        val previous = store.a.put(key, viewModel) as y0_2?
        previous?.a()
        return viewModel
    }

    /**
     * Copies the widget's behaviours and size into the shared MeasureResult, measures, and writes
     * the measured size and baseline back to the widget. It returns whether another solver pass is
     * needed.
     */
    fun computeLayout(resType: Int, widget: Widget, measurer: WidgetMeasurer): Boolean {
        val measure: MeasureResult = secondary as MeasureResult
        measure.horizontalBehavior = widget.dimensionBehaviors[0]
        measure.verticalBehavior = widget.dimensionBehaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = resType
        val horizontalBehavior: Boolean = measure.horizontalBehavior == 3
        val verticalBehavior: Boolean = measure.verticalBehavior == 3
        val horizontalDimensionFixed: Boolean = horizontalBehavior && widget.dimensionRatio > 0.0f
        val verticalDimensionFixed: Boolean = verticalBehavior && widget.dimensionRatio > 0.0f
        val matchDefaults: IntArray = widget.matchConstraintDefaults
        // A side with behaviour 3, a positive ratio and match default 4 is measured as behaviour
        // 1; for example, ratio 1.5 with horizontal defaults of 4 switches the horizontal
        // behaviour.
        if (horizontalDimensionFixed && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalDimensionFixed && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)

        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        // Overrides the flag set just above, so the final baseline flag depends only on the
        // distance being positive.
        widget.hasBaseline = widget.baselineDistance > 0
        // The strategy is reset so the shared MeasureResult does not carry this call's strategy
        // into the next use.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Returns true at the first provider whose a.q accepts the item; later providers are not
     * asked.
     */
    fun onMenuItemSelected(item: MenuItem): Boolean {
        for (provider: androidx.fragment.app.v0 in secondary as CopyOnWriteArrayList<androidx.fragment.app.v0>) {
            if (provider.a.q(item)) {
                return true
            }
        }
        return false
    }

    /**
     * The previously stored runnable is run directly first, so the earlier event is invoked before
     * the new one is queued. The new runnable then goes to the front of the handler queue.
     */
    fun postOnce(event: Lifecycle.Event) {
        (tertiary as DispatchRunnable?)?.run()
        val runnable = DispatchRunnable(primary as LifecycleRegistry, event)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }

    companion object {
        @JvmStatic
        fun appendQuery(baseUrl: String,
                        get: Map<String, String?>): String {
            val query = buildString {
                val iterator = get.entries.iterator()
                // An empty map adds no pairs, so the base is returned as it is.
                if (!iterator.hasNext()) return@buildString
                var entry = iterator.next()
                append("${entry.key}=${entry.value ?: ""}")
                while (iterator.hasNext()) {
                    entry = iterator.next()
                    append("&${entry.key}=${entry.value ?: ""}")
                }
            }
            if (query.isEmpty()) return baseUrl
            // A base that already has a query gets an extra "&" unless it already ends with one,
            // so "api?x=1&" plus "a=1" becomes "api?x=1&a=1".
            return if (baseUrl.contains("?")) {
                if (baseUrl.endsWith("&")) baseUrl + query else baseUrl + "&" + query
            } else {
                baseUrl + "?" + query
            }
        }

        @JvmField
        var instance: NetworkRequest? = null
    }
}
