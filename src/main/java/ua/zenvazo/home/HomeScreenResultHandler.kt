/*
 * Accepts any BaseResult and does nothing with it.
 */
package ua.zenvazo.home

import com.norrovo.app.shared.core.BaseResult

val HomeScreenResultHandler: (BaseResult) -> Unit = {
}
