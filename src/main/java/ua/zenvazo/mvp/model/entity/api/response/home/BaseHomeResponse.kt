/*
 * Declares no members; BaseResultResponse extends it as a common supertype.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

open class BaseHomeResponse
