/*
 * Exposes the repository's balance pay systems fetch as a job-named suspending call.
 */
package ua.zenvazo.pay

import com.norrovo.app.shared.core.BaseResult

internal suspend fun PayRepo.getBalancePaySystemsJob(): BaseResult =
    getBalancePaySystems()
