package ua.zenvazo.utils

import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Lottery

class GroupTicketsUtil {
    companion object {
        /**
         * Mutates ticketList in place. A null or unlisted lottery falls through to the keno
         * grouping. Every ticket needs a non-empty combination with non-null boosters, or the
         * filters throw.
         */
        fun groupTickets(lottery: Lottery?, ticketList: ArrayList<AddTicketsForm.Ticket>) {
            when (lottery) {
                Lottery.SUPERLOTO -> groupSuperLotoTickets(ticketList)
                Lottery.MAXIMA -> groupMaximaTickets(ticketList)
                Lottery.LOTO3 -> groupLoto3Tickets(ticketList)
                Lottery.LOTO6x36 -> groupLoto6x36Tickets(ticketList)
                else -> {
                    groupKenoTickets(ticketList)
                }
            }
        }

        /**
         * Group tickets: first by system and
         * second by inRow
         * every six tickets join to the one
         */
        private fun groupSuperLotoTickets(ticketList: ArrayList<AddTicketsForm.Ticket>) {
            val result: ArrayList<AddTicketsForm.Ticket> = arrayListOf()
            //Separate tickets into two parts. One with system above 6
            result.addAll(ticketList.filter { it.combination.first().boosters!!.system > 6 })
            // Removed here so high-system tickets are not grouped again below; they stay unmerged
            // at the front of the result.
            ticketList.removeAll(result)
            //Sort second part by inRow
            for (i in 1..6) {
                val group: List<AddTicketsForm.Ticket> =
                    ticketList.filter { it.combination.first().boosters!!.inRow == i }
                result.addAll(group.chunked(6) { tickets ->
                    val firstTicket = tickets.first()
                    tickets.forEachIndexed { index, it ->
                        if (index > 0) {
                            val comb = it.combination.first()
                            // Inserting at index keeps chunk order. For example, 8 tickets with
                            // inRow 2 give chunks of 6 and 2, so two tickets remain, the first
                            // holding six combinations and the summed amount of six tickets.
                            firstTicket.combination.add(index, comb)
                            firstTicket.amount += it.amount
                        }
                    }
                    return@chunked firstTicket
                })
            }

            //Write result back
            ticketList.clear()
            ticketList.addAll(result)
        }

        /**
         * Group tickets: first by system and
         * second by inRow
         * every six tickets join to the one
         */
        private fun groupMaximaTickets(ticketList: ArrayList<AddTicketsForm.Ticket>) {
            val result: ArrayList<AddTicketsForm.Ticket> = arrayListOf()
            //Separate tickets into two parts. One with system above 5
            result.addAll(ticketList.filter { it.combination.first().boosters!!.system > 5 })
            ticketList.removeAll(result)
            //Sort second part by inRow
            for (i in 1..6) {
                val group: List<AddTicketsForm.Ticket> =
                    ticketList.filter { it.combination.first().boosters!!.inRow == i }
                result.addAll(group.chunked(6) { tickets ->
                    val firstTicket = tickets.first()
                    tickets.forEachIndexed { index, it ->
                        if (index > 0) {
                            val comb = it.combination.first()
                            firstTicket.combination.add(index, comb)
                            firstTicket.amount += it.amount
                        }
                    }
                    return@chunked firstTicket
                })
            }

            //Write result back
            ticketList.clear()
            ticketList.addAll(result)
        }

        /**
         * Group of tickets: first by inRow
         * second by increase
         * every six tickets join to the one
         */
        private fun groupLoto3Tickets(ticketList: ArrayList<AddTicketsForm.Ticket>) {
            val result: ArrayList<AddTicketsForm.Ticket> = arrayListOf()
            //Sort by inRow
            for (i in 1..6) {
                val group: List<AddTicketsForm.Ticket> =
                    ticketList.filter { it.combination.first().boosters!!.inRow == i }
                //Sort each group by increase
                for (index in 1..2) {
                    // Only increase 1 and 2 are kept, so the output is ordered by inRow, then by
                    // increase.
                    val group1: List<AddTicketsForm.Ticket> =
                        group.filter { it.combination.first().boosters!!.increase == index }
                    // Each chunk of up to six tickets merges into its first ticket, which carries
                    // the summed amount.
                    result.addAll(group1.chunked(6) { tickets ->
                        val firstTicket = tickets.first()
                        tickets.forEachIndexed { index, it ->
                            if (index > 0) {
                                val comb = it.combination.first()
                                firstTicket.combination.add(index, comb)
                                firstTicket.amount += it.amount
                            }
                        }
                        return@chunked firstTicket
                    })
                }
            }
            //Write result back
            ticketList.clear()
            ticketList.addAll(result)
        }

        /**
         * Group of tickets: first by inRow
         * second by number of balls
         * third by increase
         * every two tickets join to the one
         */
        private fun groupKenoTickets(ticketList: ArrayList<AddTicketsForm.Ticket>) {
            val result: ArrayList<AddTicketsForm.Ticket> = arrayListOf()
            //Sort by inRow
            for (i in 1..14) {
                val group: List<AddTicketsForm.Ticket> =
                    ticketList.filter { it.combination.first().boosters!!.inRow == i }
                //Sort second group by number of balls
                for (ballCount in 2..10) {
                    val group1: List<AddTicketsForm.Ticket> =
                        group.filter { it.combination.first().boosters!!.ballCount == ballCount }
                    //Sort third group by increase
                    for (increase in 1..10) {
                        val group2: List<AddTicketsForm.Ticket> =
                            group1.filter { it.combination.first().boosters!!.increase == increase }
                        // Tickets merge in pairs, so 5 matching tickets become 3, with amounts
                        // summed per pair and the last left single.
                        result.addAll(group2.chunked(2) { tickets ->
                            val firstTicket = tickets.first()
                            tickets.forEachIndexed { index, it ->
                                if (index > 0) {
                                    val comb = it.combination.first()
                                    firstTicket.combination.add(index, comb)
                                    firstTicket.amount += it.amount
                                }
                            }
                            return@chunked firstTicket
                        })
                    }
                }
            }
            //Write result back
            ticketList.clear()
            ticketList.addAll(result)
        }

        /**
         * Group of tickets: first by inRow
         */
        private fun groupLoto6x36Tickets(ticketList: ArrayList<AddTicketsForm.Ticket>) {
            val result: ArrayList<AddTicketsForm.Ticket> = arrayListOf()
            //Sort by inRow
            for (i in 1..10) {
                val group: List<AddTicketsForm.Ticket> =
                    ticketList.filter { it.combination.first().boosters!!.inRow == i }
                // No merging here; tickets are only reordered by inRow 1..10.
                result.addAll(group)
            }
            //Write result back
            ticketList.clear()
            ticketList.addAll(result)
        }
    }
}
