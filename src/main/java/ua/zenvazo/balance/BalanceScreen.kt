package ua.zenvazo.balance

import kotlinx.serialization.Serializable

/**
 * Holds no state, so every serialized BalanceScreen is identical and decodes back to this single
 * object.
 */
@Serializable
data object BalanceScreen
