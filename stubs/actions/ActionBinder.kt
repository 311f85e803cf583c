package actions

import java.util.function.Supplier

/**
 * Stand-in for DivKit's DivActionBeaconSender as the action binder holds it: [sender] gives the
 * beacon manager through a provider, asked for each action that has a url.
 */
class ActionBinder(@JvmField val sender: BeaconSender)

class BeaconSender(@JvmField val provider: Supplier<*>)
