package ua.zenvazo.core

import android.os.Bundle
import com.norrovo.app.shared.core.Savable

/**
 * Guest or full mode of the session. "Пропустити" on the auth screen sets guest mode; leaving
 * it (login, register, logout) removes it. Saved with the activity state so it survives recreation.
 */
object AppMode : Savable {

    private var guest = false

    fun isGuest() = guest

    fun isFull() = !guest

    fun setGuest() {
        guest = true
    }

    fun removeGuest() {
        guest = false
    }

    override fun saveState(bundle: Bundle) {
        bundle.putBoolean("APP_MODE_GUEST", guest)
    }

    override fun restoreState(bundle: Bundle) {
        guest = bundle.getBoolean("APP_MODE_GUEST", guest)
    }
}
