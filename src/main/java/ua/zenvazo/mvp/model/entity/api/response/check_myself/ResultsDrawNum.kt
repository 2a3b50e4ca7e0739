/*
 * One draw entry in CheckMyselfResponse.resultsDrawNum, with draw and date as strings, an integer
 * sum and a numbers map.
 */
package ua.zenvazo.mvp.model.entity.api.response.check_myself

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name.
 */
data class ResultsDrawNum (@SerializedName("draw")
                            val draw: String?,
                           @SerializedName("date")
                            val date: String?,
                           @SerializedName("sum")
                            val sum: Int?,
                           @SerializedName("numbers")
                            val numbers: Map<String,Int>?)
