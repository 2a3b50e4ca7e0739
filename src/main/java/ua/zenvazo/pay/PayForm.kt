/*
 * Pairs a form action string with its fields, mapped by Gson as a string-to-string HashMap.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PayForm(
    @SerializedName("action")
    val action: String,
    @SerializedName("fields")
    val fields: HashMap<String, String>
)
