/*
 * Holds a list of redirect URL strings and is Serializable, so standard Java serialization can
 * write and read it.
 */
package ua.zenvazo.mvp.model.entity.remote_config

import java.io.Serializable

data class RedirectUrls(
    val urls: List<String>
) : Serializable
