package listeners

import requests.ImageRequest

/** Stand-in for the transition callback of Coil 1.x's EventListener (transitionEnd). */
interface RequestListener : Listener {
    fun onSuccess(request: ImageRequest)
}
