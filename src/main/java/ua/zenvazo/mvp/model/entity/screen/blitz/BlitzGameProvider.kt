/*
 * Compile-time string constants naming blitz game providers, usable in when branches.
 */
package ua.zenvazo.mvp.model.entity.screen.blitz

object BlitzGameProvider {
    const val BLITZ = "blitz"
    const val GROMADA = "gromada"
    const val STIRLING = "stirling"
    const val EVOPLAY = "evoplay"
    const val NEOGAMES = "neogames"
}
