/*
 * Acts as a WebView client whose behaviour depends on kind. Kind 0 answers any request whose URL
 * ends with mraid.js with the owner's script, encoded in TextEncoding.charset. Kind 1 treats the
 * owner as an AdContainer: it clears pageLoaded when a page starts, and it routes finished pages
 * and URL loads through a new PageRouter. Any other kind defers to BaseAdClient.
 */
package app.ads.view

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.io.ByteArrayInputStream

open class ScriptInjectingClient(
    private val owner: AdWebView,
    private val kind: Int,
) : BaseAdClient(owner, 0) {

    final override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? = when (kind) {
        0 -> {
            // The match is endsWith on the full URL string, so ".../mraid.js" is served locally
            // but ".../mraid.js?v=1" is not. A null request or URL falls through to null.
            if (request?.url?.toString()?.let { it.endsWith("mraid.js") } == true) {
                val stream = ByteArrayInputStream(owner.script.toByteArray(TextEncoding.charset))
                WebResourceResponse(
                    "text/javascript",
                    TextEncoding.charset.name(),
                    stream,
                )
            } else {
                null
            }
        }
        else -> super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        when (kind) {
            0 -> super.onPageStarted(view, url, favicon)
            // Kinds 1 cast owner to AdContainer, so an owner of any other type throws
            // ClassCastException.
            1 -> (owner as AdContainer).pageLoaded = false
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        when (kind) {
            0 -> super.onPageFinished(view, url)
            1 -> {
                super.onPageFinished(view, url)
                PageRouter(owner as AdContainer).handlePageFinished()
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean = when (kind) {
        1 -> PageRouter(owner as AdContainer).handleUrl(url)
        else -> super.shouldOverrideUrlLoading(view, url)
    }

    final override fun shouldInterceptRequest(
        view: WebView?,
        url: String?,
    ): WebResourceResponse? = when (kind) {
        // For kind 0 the String-URL overload never intercepts; only the WebResourceRequest
        // overload serves the script.
        0 -> null
        else -> super.shouldInterceptRequest(view, url)
    }
}
