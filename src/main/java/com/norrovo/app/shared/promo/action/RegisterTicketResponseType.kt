package com.norrovo.app.shared.promo.action

import com.google.gson.reflect.TypeToken

/**
 * Used to generate types for the ticket registration request.
 */
internal class RegisterTicketResponseType : TypeToken<String>()
