/*
 * Checks user input: email against the platform email pattern, a two-word name, a password of at
 * least six characters, and phone numbers parsed with libphonenumber using UA as the default
 * region.
 */
package ua.zenvazo.utils

import android.text.TextUtils
import android.util.Patterns
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ValidUtils {
    companion object {

        fun isValidEmail(email: CharSequence): Boolean =
            !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()


        fun isValidPib(pib: String): Boolean {
            if (pib.length < 3) {
                return false
            }

            // After trimming, splitting on single spaces must give exactly two parts: "A B"
            // passes, while "A  B" with two spaces gives three parts and fails.
            return pib.trim().split(" ").size == 2
        }

        fun isValidPassword(passw: String) = passw.length >= 6

        fun validatePhone(phone: String?): Boolean {
            // Fewer than ten characters fails before parsing, and a parse exception also returns
            // false.
            if (phone.isNullOrEmpty() || phone.length < 10) {
                return false
            }
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val number = try {
                phoneNumberUtil.parse(phone, "UA")
            } catch (e: java.lang.Exception) {
                return false
            }
            return phoneNumberUtil.isValidNumber(number)
        }

        fun isMatchPhone(text: String): Boolean {
            val matcher =
                PhoneNumberUtil.getInstance().findNumbers(text, "UA").iterator()
            return matcher.hasNext()
        }

    }
}
