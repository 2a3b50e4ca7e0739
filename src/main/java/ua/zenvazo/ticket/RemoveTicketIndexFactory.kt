/*
 * Each call creates a new mutable Compose state that starts as an empty string.
 */
package ua.zenvazo.ticket

internal object RemoveTicketIndexFactory : () -> androidx.compose.runtime.MutableState<String> {
    override fun invoke(): androidx.compose.runtime.MutableState<String> = androidx.compose.runtime.mutableStateOf("")
}
