/*
 * Result callback that discards every BaseResult passed to it.
 */
package ua.zenvazo.messages

import com.norrovo.app.shared.core.BaseResult

internal object EmptyBaseResultHandler : (BaseResult) -> Unit {
  override fun invoke(result: BaseResult) {
  }
}
