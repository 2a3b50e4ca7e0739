/*
 * Drives the custom promo action screen. Loading details by psevd stores the action id, options
 * and paper game list in shared state, and loadWinners and registerTicket then read that state.
 * registerTicket checks the form, submits it with that action id and refreshes winners on success.
 * Each repository result is also emitted to resultFlow.
 */
package com.norrovo.app.shared.promo.action

class CustomActionViewModelImpl(private val actionRepo: ActionRepo) : CustomActionViewModel() {

    override fun loadCustomActionDetails(psevdParam: String) {
        psevd.value = psevdParam
        loading {
            val result = actionRepo.getCustomActionDetails(psevdParam)
            resultFlow.emit(result)
            // Only a details result updates state, but every result type has already been emitted
            // to resultFlow above.
            if (result is ActionResult.GetCustomActionDetails) {
                actionId.value = result.actionId
                options.value = result.options
                val papers = result.paperGames
                // An empty server list falls back to defaultPaperGames, so the emitted list is
                // never empty.
                paperGames.emit(papers.ifEmpty { defaultPaperGames })
            }
        }
    }

    override fun loadWinners() {
        launch {
            try {
                val aid = actionId.value
                // Skips the request until loadCustomActionDetails has stored a positive action id.
                if (aid <= 0) return@launch
                val result = actionRepo.getPromoWinners(aid.toString())
                if (result is ActionResult.GetPromoWinners) {
                    winners.emit(result.winners)
                }
            } catch (e: Exception) {
                // Errors while loading winners are ignored
            }
        }
    }

    override fun registerTicket() {
        // Checks short-circuit, so validation stops at the first failing check and later checks do
        // not run on that call.
        if (!validateTicket() || !validatePhone() || !validateEmail()) {
            return
        }

        loading {
            // A blank email or fio is sent as null.
            val result = actionRepo.registerTicket(
                actionId.value,
                getFullTicketNumber(),
                getFormattedPhone(),
                email.value.ifEmpty { null },
                fio.value.ifEmpty { null }
            )
            resultFlow.emit(result)
            if (result is ActionResult.RegisterTicket) {
                registrationSuccess.value = result.success
                if (result.success) {
                    loadWinners()
                }
            }
        }
    }

    /**
     * Clears only the form fields and their errors. The action id, options, paper games and
     * winners stay loaded.
     */
    override fun reset() {
        selectedGame.value = null
        ticketNumber.value = ""
        phoneNumber.value = ""
        email.value = ""
        fio.value = ""
        ticketValidationError.value = null
        phoneValidationError.value = null
        emailValidationError.value = null
        registrationSuccess.value = false
    }

    companion object {
        val defaultPaperGames = listOf(
            PaperGame("4820206140104", listOf(162, 163), "milioner", 80),
            PaperGame("4820206140128", listOf(171, 173), "yourgame", 80),
            PaperGame("4820206140111", listOf(182, 183), "simki", 80),
            PaperGame("4820206140135", listOf(192, 193), "win", 80)
        )
    }
}
