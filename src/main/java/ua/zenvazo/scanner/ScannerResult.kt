/*
 * Lists the outcomes the scanner flow can report as BaseResult values. These are scan start, scan
 * failure, wrong ticket type, a lottery check with status and money amounts, a blitz check with
 * prize details, and a blitz loss. Being sealed, the interface lets a when over these cases be
 * exhaustive.
 */
package ua.zenvazo.scanner

import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.pay.Prize
import ua.zenvazo.ticket.TicketStatus
import ua.zenvazo.ticket.win.CheckTicketMetadata

internal sealed interface ScannerResult : BaseResult {
    data object Scan : ScannerResult
    data object ScanFailed : ScannerResult
    data class IncorrectTicketType(val ticketType: TicketType) : ScannerResult
    data class CheckLotteryTicket(
        val ticketNumber: String,
        val ticketStatus: TicketStatus,
        val ticketMetadata: CheckTicketMetadata?,
        val ticketWin: Double,
        val ticketPaid: Double,
        val ticketTax: Double,
        val ticketWarTax: Double,
    ) : ScannerResult
    data class CheckBlitzTicket(
        val ticketNumber: String,
        val remoteTicketNumber: String,
        val status: ScannerTicketStatus,
        val imageUrl: String,
        val gameName: String,
        val prize: Prize,
    ) : ScannerResult
    data object BlitzTicketLose : ScannerResult
}
