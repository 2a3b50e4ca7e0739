/*
 * Holds one set of payment fields for Gson, binding each Kotlin property to its snake_case JSON
 * key through @SerializedName.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

/**
 * Every property except ikPmNo is a String, and ikPmNo is an Int. Properties can be renamed
 * freely, but changing a SerializedName key changes which JSON key maps to that property.
 */
data class PayFields(
    @SerializedName("ik_am")
    val ikAm: String,
    @SerializedName("ik_cli")
    val ikCli: String,
    @SerializedName("ik_co_id")
    val ikCoId: String,
    @SerializedName("ik_cur")
    val ikCur: String,
    @SerializedName("ik_desc")
    val ikDesc: String,
    @SerializedName("ik_fal_m")
    val ikFalM: String,
    @SerializedName("ik_fal_u")
    val ikFalU: String,
    @SerializedName("ik_loc")
    val ikLoc: String,
    @SerializedName("ik_pm_no")
    val ikPmNo: Int,
    @SerializedName("ik_pnd_m")
    val ikPndM: String,
    @SerializedName("ik_pnd_u")
    val ikPndU: String,
    @SerializedName("ik_sign")
    val ikSign: String,
    @SerializedName("ik_suc_m")
    val ikSucM: String,
    @SerializedName("ik_suc_u")
    val ikSucU: String
)
