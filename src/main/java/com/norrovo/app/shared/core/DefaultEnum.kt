/*
 * An enum with one value, for places that need an enum type but have only one case.
 */
package com.norrovo.app.shared.core

enum class DefaultEnum {
    DEFAULT
}
