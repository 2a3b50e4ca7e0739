/*
 * Names four ticket actions: copy number, send to email, reorder and delete.
 */
package ua.zenvazo.ticket

enum class TicketContextItem {
    COPY_NUMBER,
    SEND_TO_EMAIL,
    REORDER,
    DELETE,
}
