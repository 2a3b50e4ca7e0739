/*
 * Stores an image URI string for each user in SharedPreferences through BasePreferences. The key
 * is built from the user id plus a fixed suffix.
 */
package ua.zenvazo.user

import android.content.SharedPreferences
import com.norrovo.app.shared.core.BasePreferences

class UserPreferences(preferences: SharedPreferences) :
    BasePreferences(preferences) {

    private object Keys {
        const val IMAGE_URI = "IMAGE_URI"
    }

    fun setImageUri(
        id: Long,
        image: String
    ) {
        val key = getImageUriKey(id)
        setValue(key, image)
    }

    fun getImageUri(
        id: Long
    ): String {
        val imageUriKey = getImageUriKey(id)
        return getValue(imageUriKey, "")
    }

    /**
     * Id 42 gives the key "42_IMAGE_URI". getImageUri passes "" as the default for a key that was
     * never set.
     */
    private fun getImageUriKey(id: Long) = id.toString() + "_" + Keys.IMAGE_URI
}
