/*
 * Lists the four balance tabs: income, withdraw, promo and history.
 */
package ua.zenvazo.balance

enum class BalanceTab {
    INCOME,
    WITHDRAW,
    PROMO,
    HISTORY
}
