/*
 * Holds the editable user profile fields as Compose state for a form, along with a count of fields
 * that fail validation. setUser loads a UiUser into the fields and then recounts the invalid ones.
 * toUiUser rebuilds a UiUser from the edited fields and takes everything the form doesn't hold
 * from a source user. isSame compares the form with a user to detect edits. The phone state holds
 * the number without +380, which toUiUser adds back and isSame strips before comparing.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.norrovo.app.shared.utils.inAgeRange
import com.norrovo.app.shared.utils.isEmailValid
import com.norrovo.app.shared.utils.isNameValid
import com.norrovo.app.shared.utils.isPhoneNumberValid

data class UserState(
    val name: MutableState<String> = mutableStateOf(""),
    val surname: MutableState<String> = mutableStateOf(""),
    val patronymic: MutableState<String> = mutableStateOf(""),
    val phone: MutableState<String> = mutableStateOf(""),
    val citizenship: MutableState<String> = mutableStateOf(""),
    val birthdate: MutableState<String> = mutableStateOf(""),
    val gender: MutableState<Gender> = mutableStateOf(Gender.UNKNOWN),
    val cardStatus: MutableState<UserCardStatus> = mutableStateOf(UserCardStatus.UNKNOWN),
    val invalidFields: MutableIntState = mutableIntStateOf(0),
    val imageUri: MutableState<String> = mutableStateOf("")
) {
    fun setUser(user: UiUser) {
        name.value = user.name
        surname.value = user.surname
        patronymic.value = user.patronymic
        // Phone is kept without the country code prefix
        this.phone.value = user.phone.removePrefix("+380")
        citizenship.value = user.citizenship
        birthdate.value = user.birthdate
        gender.value = user.gender
        cardStatus.value = user.cardStatus
        imageUri.value = user.imageUri
        // Runs last so the checks see the values assigned above. Email isn't stored in this state,
        // so it is passed in.
        invalidateFields(user.email)
    }

    /**
     * Adds one for each field that is empty or fails its check, across seven checks, giving 0 to
     * 7. For example, an empty patronymic plus a malformed email gives 2.
     */
    private fun invalidateFields(email: String) {
        var invalidFields = 0

        if (name.value.isEmpty() || !name.value.isNameValid()) {
            invalidFields++
        }
        if (surname.value.isEmpty() || !surname.value.isNameValid()) {
            invalidFields++
        }
        if (patronymic.value.isEmpty() || !patronymic.value.isNameValid()) {
            invalidFields++
        }
        if (citizenship.value.isEmpty() || citizenship.value.isEmpty()) {
            invalidFields++
        }
        if (birthdate.value.isEmpty() || !birthdate.value.inAgeRange(18, Int.MAX_VALUE)) {
            invalidFields++
        }
        if (phone.value.isEmpty() || !phone.value.isPhoneNumberValid()) {
            invalidFields++
        }
        if (email.isEmpty() || !email.isEmailValid()) {
            invalidFields++
        }

        this.invalidFields.intValue = invalidFields
    }

    /**
     * id, login, email, card mask, verification and withdraw limits come from fromUser. The phone
     * state 501234567 becomes +380501234567.
     */
    fun toUiUser(fromUser: UiUser): UiUser {
        return UiUser(
            id = fromUser.id,
            login = fromUser.login,
            name = name.value,
            surname = surname.value,
            patronymic = patronymic.value,
            birthdate = birthdate.value,
            email = fromUser.email,
            phone = "+380${phone.value}",
            gender = gender.value,
            citizenship = citizenship.value,
            cardMask = fromUser.cardMask,
            cardStatus = cardStatus.value,
            verifyStatus = fromUser.verifyStatus,
            phoneVerified = fromUser.phoneVerified,
            withdrawMin = fromUser.withdrawMin,
            withdrawMax = fromUser.withdrawMax,
            blitzToken = fromUser.blitzToken
        )
    }

    /**
     * Checks only the form-edited fields plus gender and card status, leaving out email and image.
     * The phone state 501234567 equals the user phone +380501234567.
     */
    fun isSame(user: UiUser): Boolean {
        return name.value == user.name
                && surname.value == user.surname
                && patronymic.value == user.patronymic
                && citizenship.value == user.citizenship
                && phone.value == user.phone.removePrefix("+380")
                && birthdate.value == user.birthdate
                && gender.value == user.gender
                && cardStatus.value == user.cardStatus
    }
}
