/*
 * Holds one package row, with its sum and variant count both kept as strings.
 */
package ua.zenvazo.mvp.model.entity.screen

data class LotteryPackagesListItem(
        val sum: String,
        val variantCount: String
)
