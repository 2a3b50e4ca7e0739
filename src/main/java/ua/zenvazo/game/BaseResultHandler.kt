/*
 * Handler that accepts any BaseResult and ignores it.
 */
package ua.zenvazo.game

import com.norrovo.app.shared.core.BaseResult

val BaseResultHandler = { it: BaseResult -> }
