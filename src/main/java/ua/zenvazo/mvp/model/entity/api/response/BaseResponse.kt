/*
 * Open base for API responses, with status, error text, numeric code and a nullable message that
 * subclasses inherit.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

open class BaseResponse(
        @SerializedName("status")
        val status:Boolean = false,
        @SerializedName("error")
        val error:String = "",
        @SerializedName("code")
        val code:Int = 0,
        @SerializedName("message")
        val message:String? = null
)
