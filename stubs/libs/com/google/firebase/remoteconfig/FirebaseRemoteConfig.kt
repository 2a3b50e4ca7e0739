// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served by any registry): there is no
// config server here, so it serves the defaults it is given (the <defaultsMap> XML resource); fetchAndActivate
// completes at once with them. Tasks are the served play-services-tasks ones.
package com.google.firebase.remoteconfig

import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult<Void>(null)
    }

    /** Reads <entry><key>…</key><value>…</value></entry> pairs from the XML resource. */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value = ""
            while (parser.next() != XmlPullParser.END_DOCUMENT) when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values[key] = value
                    if (parser.name == "entry") { key = null; value = "" }
                    tag = null
                }
            }
        } finally {
            parser.close()
        }
        return Tasks.forResult<Void>(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getValue(key: String) = FirebaseRemoteConfigValue(values[key])

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 3600L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** A value as text; a missing key reads "", 0 and false. */
class FirebaseRemoteConfigValue(private val value: String?) {
    fun asString() = value ?: ""
    fun asDouble() = value?.trim()?.toDoubleOrNull() ?: 0.0
    fun asLong() = value?.trim()?.toLongOrNull() ?: 0L
    fun asBoolean() = value?.trim().toBoolean()
}
