/*
 * Wraps a nullable map of string keys to integer values.
 */
package ua.zenvazo.mvp.model.entity.api.response.check_myself

data class Numbers(val numbers: Map<String,Int>?)
