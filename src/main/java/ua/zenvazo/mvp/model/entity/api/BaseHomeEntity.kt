/*
 * Declares an empty, open base class with no state, which other classes can extend.
 */
package ua.zenvazo.mvp.model.entity.api

open class BaseHomeEntity()
