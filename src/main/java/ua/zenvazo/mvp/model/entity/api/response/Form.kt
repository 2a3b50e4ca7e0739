/*
 * Serializable Gson-mapped form with an action and a map of field names to values.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Form(
        @SerializedName("action")
        val action:String,
        @SerializedName("fields")
        val fields:HashMap<String,String>
) : Serializable
