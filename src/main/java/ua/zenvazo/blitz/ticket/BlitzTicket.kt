/*
 * Models a purchased blitz ticket as read from JSON by Gson. Server fields map through their
 * SerializedName keys, and the status is converted by BlitzTicketStatusAdapter.
 */
package ua.zenvazo.blitz.ticket

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.core.ScreenOrientation

/**
 * The vars marked Transient become transient JVM fields, which Gson skips when reading and
 * writing, so the caller sets name, image, orientation and the date and time strings for display
 * after parsing.
 */
public data class BlitzTicket(
  @SerializedName(value = "ticket_num")
  public val id: String,
  @SerializedName(value = "game")
  public val gameId: Long,
  @SerializedName(value = "buy_date")
  public val buyDate: Long,
  @SerializedName(value = "amount")
  public val amount: Double,
  @SerializedName(value = "return_bet")
  public val returnBet: Double,
  @SerializedName(value = "tax")
  public val tax: Double,
  @SerializedName(value = "wartax")
  public val warTax: Double,
  @SerializedName(value = "tax_total")
  public val taxTotal: Double,
  @SerializedName(value = "win")
  public val win: Double,
  @SerializedName(value = "draw")
  public val draw: Long,
  @SerializedName(value = "draw_date")
  public val drawDate: Long,
  @SerializedName(value = "ticket_status")
  @JsonAdapter(value = BlitzTicketStatusAdapter::class)
  public val ticketStatus: BlitzTicketStatus,
  @Transient
  public var name: String,
  @Transient
  public var imageUrl: String?,
  @Transient
  public var orientation: ScreenOrientation,
  @Transient
  public var date: String = "",
  @Transient
  public var time: String = "",
)
