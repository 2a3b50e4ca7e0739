/*
 * Factory functions that build manager objects. None of them stores its result, so each call hands
 * back whatever its constructor or factory produces at that moment.
 */
package ua.zenvazo.modules

import android.content.Context

import androidx.credentials.CredentialManager

import ua.zenvazo.auth.google.GoogleAuthManager
import ua.zenvazo.blitz.BlitzWebManager
import ua.zenvazo.scanner.ScannerManager

fun provideCredentialManager(context: Context): CredentialManager {
    return CredentialManager.create(context)
}

/**
 * provideCredentialPreferences comes from PreferencesModule in this same package, so it needs no
 * import.
 */
fun provideGoogleAuthManager(context: Context): GoogleAuthManager {
    return GoogleAuthManager(
        context = context,
        credentialManager = provideCredentialManager(context),
        credentialPreferences = provideCredentialPreferences(context)
    )
}

fun provideBlitzWebManager(): BlitzWebManager {
    return BlitzWebManager()
}

/**
 * Marked internal, like provideScannerRepo, so the scanner factories are only reachable from
 * within this module.
 */
internal fun provideScannerManager(): ScannerManager {
    return ScannerManager()
}
