/*
 * Field-less serializable singleton; as a data object it gets generated toString and equals.
 */
package com.norrovo.app.shared.results

import kotlinx.serialization.Serializable

@Serializable
data object ResultGraph
