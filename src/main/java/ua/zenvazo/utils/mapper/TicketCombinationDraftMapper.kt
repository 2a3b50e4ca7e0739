/*
 * Converts lottery combinations between the entry-screen model and database draft rows, in both
 * directions and keeping list order. screenToDb saves each lottery by its name and wraps every
 * number in a TicketCombinationNumber; dbToScreen turns that name back into a lottery with
 * getLotteryType and unwraps the numbers. The other fields are copied across unchanged, so a round
 * trip keeps everything except the entries that one direction drops.
 */
package ua.zenvazo.utils.mapper

import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationNumber
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.EnterCombinationsData
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryCombinationData
import ua.zenvazo.utils.getLotteryType

class TicketCombinationDraftMapper {

    companion object {

        /**
         * Maps data from [EnterCombinationsData] screen model to [List<TicketCombinationDraft>] for database.
         */
        fun screenToDb(combinationData: EnterCombinationsData) : List<TicketCombinationDraft> {
            val ticketCombinationDraftList = mutableListOf<TicketCombinationDraft>()

            for (data in combinationData.combinations) {
                // Null entries in the screen list are skipped, so the result can be shorter than
                // combinations.
                data?.apply {
                    ticketCombinationDraftList.add(
                        TicketCombinationDraft(
                            lottery = lottery.name,
                            combination = combination.map { TicketCombinationNumber(it) },
                            countOfDraws = countOfDraws,
                            rateIncreasing = rateIncreasing,
                            countOfNumbers = countOfNumbers,
                            systemGame = systemGame,
                            loto3Type = loto3Type
                        )
                    )
                }
            }

            return ticketCombinationDraftList
        }

        /**
         * Maps data from [List<TicketCombinationDraft>] database model to [EnterCombinationsData] for screen.
         */
        fun dbToScreen(ticketDraftList: List<TicketCombinationDraft>) : EnterCombinationsData {
            val combinations = mutableListOf<LotteryCombinationData>()

            for (ticketDraft in ticketDraftList) {
                val lottery = ticketDraft.lottery.getLotteryType()
                // A draft with no stored combination gives null here, not an empty list.
                val combination = ticketDraft.combination?.map { it.number }

                // Drafts whose name getLotteryType cannot resolve, or that have no combination,
                // are dropped without error; for example, three drafts with one unknown name give
                // two screen entries.
                if (lottery != null && combination != null) {
                    combinations.add(
                        LotteryCombinationData(
                            lottery = lottery,
                            combination = ArrayList(combination),
                            countOfDraws = ticketDraft.countOfDraws,
                            rateIncreasing = ticketDraft.rateIncreasing,
                            countOfNumbers = ticketDraft.countOfNumbers,
                            systemGame = ticketDraft.systemGame,
                            loto3Type = ticketDraft.loto3Type
                        )
                    )
                }
            }

            return EnterCombinationsData(combinations = combinations)
        }
    }
}
