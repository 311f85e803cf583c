package installations

import installstate.EntryStatus

/** Stand-in for Firebase's PersistedInstallationEntry: the installation id, its status and auth token. */
class InstallationEntry(@JvmField val fid: String?, @JvmField val status: EntryStatus, @JvmField val authToken: String?)
