package ua.zenvazo.balance

/**
 * No-op action callback used by the balance screen.
 */
val BalanceScreenEmptyAction: () -> Unit = {}
