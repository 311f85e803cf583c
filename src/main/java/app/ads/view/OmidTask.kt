/*
 * Runs one ad-session job on whatever thread calls run(), chosen by kind. Kind 0 activates Omid
 * and creates the partner, kind 1 builds and queues a launch-metadata request, and kind 2 starts a
 * new thread that runs kind 1. Any other kind hands off to the owner's dispatcher. The jobs share
 * state on the owner, the omidActivated flag and omidPartner, and a partner is created only after
 * activation has succeeded.
 */
package app.ads.view

import app.logging.Logger
import app.services.AdServices
import app.tagged.TaggedHolder
import app.ads.view.JsonUtils

class OmidTask(
    private val owner: AdSession,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activate()
            1 -> fetchLaunchAdMetadata()
            2 -> activateRunnable()
            else -> owner.dispatcher.dispatch()
        }
    }

    /**
     * The partner block reads the flag that the activation block just set, so a failed activation
     * skips partner creation. A failed partner creation resets omidActivated to false, so a later
     * run tries activation again. Once both are set, a run changes nothing.
     */
    private fun activate() {
        val activity = AdServices.context
        if (!owner.omidActivated && activity != null) {
            try {
                kotlin.jvm.internal.k_2.d.a(activity.applicationContext.applicationContext)
                owner.omidActivated = true
            } catch (ex: IllegalArgumentException) {
                Logger.log(
                    0,
                    0,
                    "IllegalArgumentException when activating Omid",
                    true,
                )
                owner.omidActivated = false
            }
        }
        if (owner.omidActivated && owner.omidPartner == null) {
            try {
                require("AdColony".isNotEmpty()) { "Name is null or empty" }
                require("4.8.0".isNotEmpty()) { "Version is null or empty" }
                owner.omidPartner = com.android.billingclient.api.r_2(
                    "AdColony",
                    "4.8.0",
                    2,
                )
            } catch (ex: IllegalArgumentException) {
                Logger.log(
                    0,
                    0,
                    "IllegalArgumentException when creating Omid Partner",
                    true,
                )
                owner.omidActivated = false
            }
        }
    }

    /**
     * When the provider's state is not ready, staticInfo is merged with the result of a
     * TimedFetchTask. If that throws, or the state is already ready, staticInfo is merged with
     * currentInfo instead. Both paths remove launch_metadata before the result is serialized into
     * content.
     */
    private fun fetchLaunchAdMetadata() {
        val payload = JsonMessage().apply {
            JsonUtils.putString(this, "url", AdSession.launchUrl)
            JsonUtils.putString(this, "content_type", "application/json")
        }
        val provider = owner.metadataProvider()
        var launchMetadata: JsonMessage? = null
        if (!provider.state.ready) {
            try {
                val merged = JsonUtils.merge(
                    provider.staticInfo(),
                    TimedFetchTask(provider, 2000L, 0).call() as JsonMessage,
                )
                merged.remove("launch_metadata")
                launchMetadata = merged
            } catch (ex: Exception) {
                // falls back to the synchronously collected values below
            }
        }
        if (launchMetadata == null) {
            launchMetadata = JsonUtils.merge(provider.staticInfo(), provider.currentInfo())
            launchMetadata.remove("launch_metadata")
        }
        JsonUtils.putString(payload, "content", launchMetadata.toString())
        JsonUtils.putString(payload, "url", AdSession.launchUrl)
        // The dictionaries_mapping object is added only when debugMappings is set on the owner.
        if (owner.debugMappings) {
            val mapping = JsonMessage()
            JsonUtils.putString(mapping, "request", "la-req-01")
            JsonUtils.putString(mapping, "response", "la-res-01")
            JsonUtils.putObject(payload, "dictionaries_mapping", mapping)
        }
        owner.requestQueue.submit(
            ServiceRequest(
                SettingsSource(0, payload, "WebServices.post"),
                TaggedHolder(AdManagerContainer(AdServices.getManager()), 24),
            ),
        )
    }

    /**
     * Starts only when the app options enable metadata; the fetch then runs on its own thread
     * rather than the caller's.
     */
    private fun activateRunnable() {
        if (AdServices.controller().appOptions().metadataEnabled) {
            Thread(OmidTask(owner, 1)).start()
        }
    }
}
