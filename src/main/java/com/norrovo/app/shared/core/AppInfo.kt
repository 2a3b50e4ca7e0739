/*
 * Value holder pairing a launcher activity class with topic and base URL strings.
 */
package com.norrovo.app.shared.core

data class AppInfo(
    val launcherActivityClazz: Class<*>,
    val fcmTopic: String,
    val baseUrl : String
)
