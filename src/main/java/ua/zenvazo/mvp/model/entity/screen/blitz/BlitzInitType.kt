/*
 * Compile-time string constants naming the init types for three blitz providers.
 */
package ua.zenvazo.mvp.model.entity.screen.blitz

object BlitzInitType {
    const val GROMADA_INST = "gromadaInst"
    const val STERLING_INT = "sterlingInst"
    const val EVO_PLAY_INST = "evoPlayInst"
}
