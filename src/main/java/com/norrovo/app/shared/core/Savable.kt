/*
 * Lets an object write its state to a Bundle and restore it.
 */
package com.norrovo.app.shared.core

import android.os.Bundle

interface Savable {
    fun restoreState(bundle: Bundle)
    fun saveState(bundle: Bundle)
}
