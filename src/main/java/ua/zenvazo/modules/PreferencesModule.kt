/*
 * Builds typed preference wrappers, each over the object that the shared provideSharedPreferences
 * returns for the given context. Each call constructs a new wrapper, so any state the wrappers
 * have in common lives in that shared preferences object and not in the wrappers.
 */
package ua.zenvazo.modules

import android.content.Context

import com.norrovo.app.shared.modules.provideSharedPreferences

import ua.zenvazo.auth.AuthPreferences
import ua.zenvazo.auth.google.CredentialPreferences
import ua.zenvazo.combinations.CombinationsPreferences
import ua.zenvazo.pay.PayPreferences
import ua.zenvazo.user.UserPreferences

fun provideAuthPreferences(context: Context): AuthPreferences {
    return AuthPreferences(provideSharedPreferences(context))
}

fun provideCombinationPreferences(context: Context): CombinationsPreferences {
    return CombinationsPreferences(provideSharedPreferences(context))
}

fun provideUserPreferences(context: Context): UserPreferences {
    return UserPreferences(provideSharedPreferences(context))
}

/**
 * Called by provideGoogleAuthManager in ManagerModule when it assembles GoogleAuthManager.
 */
fun provideCredentialPreferences(context: Context): CredentialPreferences {
    return CredentialPreferences(provideSharedPreferences(context))
}

fun providePayPreferences(context: Context): PayPreferences {
    return PayPreferences(provideSharedPreferences(context))
}
