/*
 * Deferred action on an AdWebView chosen by kind: run the custom_js script, set visibility, or set
 * bounds from the settings source; any other kind applies the transparent flag.
 */
package app.ads.view

class ViewAction(
    private val target: AdWebView,
    private val argument: SettingsSource,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> target.evaluateScript(argument.settings.getStringOrEmpty("custom_js"))
            1 -> target.setVisible(argument)
            2 -> target.setBounds(argument)
            else -> AdWebView.applyTransparency(target, argument.settings.getBoolean("transparent"))
        }
    }
}
