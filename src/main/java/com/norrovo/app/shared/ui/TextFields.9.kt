/*
 * Renders a preview that lays out the shared text field composables one after another, separated
 * by fixed 8 dp spacers. Each field reads its value from a local remembered state and writes edits
 * back through its onTextChange lambda, so typing in the preview updates what the field shows.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.PreviewLayout

// Preview showing every text field kind, each bound to its own remembered state.
@PreviewLayout
@Composable
fun Preview_TextField() {
    // Each value is held in a remembered mutableStateOf, so it survives recomposition, and every
    // assignment in a callback triggers a redraw of the field that reads it.
    var name by remember { mutableStateOf("") }
    var surname by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    // The date field works with a Long rather than a String, so its state starts at 0L instead of
    // an empty string.
    var birthDate by remember { mutableStateOf(0L) }
    var code by remember { mutableStateOf("") }
    var search by remember { mutableStateOf("") }

    PreviewLayout(lightTheme()) {
        NameTextField(
            text = name,
            onTextChange = { name = it },
            label = "Ім'я",
            supportingText = "Невірне ім'я",
        )
        Spacer(Modifier.height(8.dp))
        // The same NameTextField composable serves for the surname, and only its label and
        // supporting text change.
        NameTextField(
            text = surname,
            onTextChange = { surname = it },
            label = "Прізвище",
            supportingText = "Невірне прізвище",
        )
        Spacer(Modifier.height(8.dp))
        EmailTextField(
            text = email,
            onTextChange = { email = it },
        )
        Spacer(Modifier.height(8.dp))
        PasswordTextField(
            text = password,
            onTextChange = { password = it },
        )
        Spacer(Modifier.height(8.dp))
        // The value parameter here is named texts rather than text, and date18yearsBefore is
        // passed as the initial date.
        DateTextField(
            texts = birthDate,
            onTextChange = { birthDate = it },
            hint = "Дата народження",
            initialDate = date18yearsBefore
        )
        Spacer(Modifier.height(8.dp))
        PhoneTextField(
            text = phone,
            onTextChange = { phone = it },
        )
        Spacer(Modifier.height(8.dp))
        CodeTextField(
            text = code,
            onTextChange = { code = it }
        )
        Spacer(Modifier.height(8.dp))
        // The search field is the only field here, besides the date field, that gets an explicit
        // hint.
        SearchTextField(
            text = search,
            onTextChange = { search = it },
            hint = "Почни вводити назву гри",
        )
    }
}
