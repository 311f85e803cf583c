package app.convert

import androidx.activity.result.contract.ActivityResultContracts

/** Picks one or more files of the given type, such as images. */
class SourcePickContract : ActivityResultContracts.GetMultipleContents()
