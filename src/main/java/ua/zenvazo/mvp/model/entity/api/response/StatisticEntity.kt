/*
 * Gson-mapped pair of counts read from the JSON keys in and out.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class StatisticEntity(@SerializedName("in") val inCount: Int = 0,
                           @SerializedName("out") val outCount: Int = 0)
