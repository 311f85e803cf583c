// Other names the Kotlin files use for classes of this package (R8 gave one AdColony class
// several names): JsonData is JsonMessage (AdColony f1), MetadataTask is TimedFetchTask.
package app.ads.view

typealias JsonData = JsonMessage
typealias MetadataTask = TimedFetchTask
