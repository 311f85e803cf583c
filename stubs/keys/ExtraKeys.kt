package keys

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's creation-extras keys under the names the code uses. */
object ExtraKeys {
    @JvmField
    val viewModelKey: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY
}
