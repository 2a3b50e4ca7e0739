package ua.zenvazo.balance

import com.norrovo.app.shared.core.BaseResult

/**
 * No-op result callback used by the balance screen.
 */
val BalanceScreenOnResult: (BaseResult) -> Unit = { _ -> }
