/*
 * Holds one banner read from JSON, and validate normalizes it: imageUrl gains the domain prefix if
 * it lacks it, and a "sales" link that contains a known action name takes the first match in list
 * order as customActionPsevd and sets openInWeb to false. Read these fields only after validate
 * has run.
 */
package com.norrovo.app.shared.banner

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.core.ClientConfig

data class RemoteBanner(
    @SerializedName("mobile")
    var imageUrl: String,

    @SerializedName("link")
    val link: String,

    @SerializedName("use_link")
    val useLink: Boolean,

    var openInWeb: Boolean,

    @Transient
    var customActionPsevd: String? = null
) {
    fun validate(customActionPsevds: List<String>) {
        if (!imageUrl.contains(ClientConfig.UNL_DOMAIN)) {
            imageUrl = "${ClientConfig.UNL_DOMAIN}/$imageUrl"
        }

        if (link.contains("sales")) {
            val customActions =
                customActionPsevds.filter { customActionPsevd -> link.contains(customActionPsevd) }
            if (customActions.isNotEmpty()) {
                this.customActionPsevd = customActions.first()
                this.openInWeb = false
            }
        }
    }
}
