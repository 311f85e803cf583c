package installstate

/** Stand-in for Firebase's PersistedInstallation.RegistrationStatus. */
enum class EntryStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }
