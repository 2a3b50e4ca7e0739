/*
 * Gson-mapped wrapper that reads the JSON tickets array into a list of TicketEntity items.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ua.zenvazo.mvp.model.entity.api.TicketEntity

/**
 * The list defaults to an empty ArrayList.
 */
data class TicketsOnRegistrationResponse(@SerializedName("tickets") val tickets
                                         :ArrayList<TicketEntity> = arrayListOf())
