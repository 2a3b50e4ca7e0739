/*
 * Gson-mapped record of a link, version and domain, keyed by matching JSON names.
 */
package com.norrovo.app.shared.core

import com.google.gson.annotations.SerializedName

data class RemoteApp(
    @SerializedName("link")
    val link: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("domain")
    val domain: String
)
