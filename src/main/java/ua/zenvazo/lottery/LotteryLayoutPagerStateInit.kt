/*
 * Initializer that returns the fixed value 2 each time it is invoked.
 */
package ua.zenvazo.lottery

object LotteryLayoutPagerStateInit : () -> Int {
    override fun invoke(): Int {
        return 2
    }
}
