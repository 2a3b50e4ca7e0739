/*
 * Serializable stateless singleton: equal everywhere, with no fields to encode.
 */
package ua.zenvazo.shop

import kotlinx.serialization.Serializable

@Serializable data object ShopEmptyScreen
