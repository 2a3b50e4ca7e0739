/*
 * Keeps two SharedPreferences stores in file-private fields: a plain one named by a string
 * resource and an encrypted one. Each typed wrapper here is built anew per call, but all of them
 * sit on the same plain store, so they read and write one underlying file. None of the wrappers in
 * this file use the encrypted store.
 */
package com.norrovo.app.shared.modules

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.AppPreferences
import com.norrovo.app.shared.core.DevicePreferences
import com.norrovo.app.shared.core.DownloadPreferences
import com.norrovo.app.shared.locale.LocalePreferences
import com.norrovo.app.shared.notification.NotificationPreferences
import com.norrovo.app.shared.settings.SettingsPreferences

import java.io.IOException
import java.security.GeneralSecurityException

private lateinit var encryptedPreferences: SharedPreferences

fun provideSharedPreferences(context: Context): SharedPreferences {
  if (!::sharedPreferences.isInitialized) {
    // MODE_PRIVATE limits the file to this app's user ID.
    sharedPreferences = context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE)
  }
  return sharedPreferences
}

private lateinit var sharedPreferences: SharedPreferences

@Throws(IOException::class, GeneralSecurityException::class)
fun provideEncryptedPreferences(context: Context): SharedPreferences {
  if (!::encryptedPreferences.isInitialized) {
    // The master key lives in the Android Keystore. AES256_SIV below encrypts key names
    // deterministically so lookups by name still work, while AES256_GCM encrypts the values.
    val key = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    encryptedPreferences = EncryptedSharedPreferences.create(
      context,
      context.getString(R.string.encrypted_preferences),
      key,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  }
  return encryptedPreferences
}

fun provideDevicePreferences(context: Context): DevicePreferences {
  return DevicePreferences(provideSharedPreferences(context))
}

fun provideSettingsPreferences(context: Context): SettingsPreferences {
  return SettingsPreferences(provideSharedPreferences(context))
}

fun provideAppPreferences(context: Context): AppPreferences {
  return AppPreferences(provideSharedPreferences(context))
}

fun provideLocalePreferences(context: Context): LocalePreferences {
  return LocalePreferences(provideSharedPreferences(context))
}

fun provideDownloadPreferences(context: Context): DownloadPreferences {
  return DownloadPreferences(provideSharedPreferences(context))
}

fun provideNotificationPreferences(context: Context): NotificationPreferences {
  return NotificationPreferences(provideSharedPreferences(context))
}
