/*
 * Holds an error's status, numeric code and message; every field may be null.
 */
package ua.zenvazo.mvp.model.entity.api

data class HttpError(
        val status: Int?,
        val code: Int?,
        val message: String?)
