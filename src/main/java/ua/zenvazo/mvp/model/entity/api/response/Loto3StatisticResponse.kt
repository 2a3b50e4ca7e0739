/*
 * Holds three JSON maps under keys n1, n2 and n3, each from a string key to an integer.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class Loto3StatisticResponse (
        @SerializedName("n1")
        val n1: Map<String, Int>,
        @SerializedName("n2")
        val n2: Map<String, Int>,
        @SerializedName ("n3")
        val n3: Map<String, Int>
)
