/*
 * Gson type token whose generic type argument is String.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.reflect.TypeToken

class CustomActionDetailsType : TypeToken<String>()
