/*
 * Sorts guide items by their numeric order field. On a tie, a type check puts texts and linked
 * texts ahead of videos.
 */
package ua.zenvazo.guide

interface Ordered: Comparable<Ordered> {
    val order: Int

    override fun compareTo(other: Ordered): Int {
        // Order always decides first: order 1 against order 2 gives a negative result whatever the
        // item types are.
        val orderComparison = order.compareTo(other.order)
        if (orderComparison != 0) return orderComparison
        // On equal order, texts and linked texts come before videos
        return when {
            this is RemoteGuideText && other is RemoteGuideVideo -> -1
            this is RemoteGuideVideo && other is RemoteGuideText -> 1
            this is RemoteGuideLinkText && other is RemoteGuideVideo -> -1
            // Any other tie, such as two images, counts as equal.
            this is RemoteGuideVideo && other is RemoteGuideLinkText -> 1
            else -> 0

        }
    }
}
