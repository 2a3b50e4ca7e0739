/*
 * Serializable stateless singleton; as a data object it gets readable toString and equality.
 */
package ua.zenvazo.user

import kotlinx.serialization.Serializable

@Serializable
data object UserGraph
