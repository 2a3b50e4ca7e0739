/*
 * Converts a flat string map into an ordered list of RemoteActionDetail items, one for each index
 * from 1 up to a bound taken from the keys.
 */
package com.norrovo.app.shared.promo.action

import com.norrovo.app.shared.utils.containsAnyDigit

class RemoteActionDetails : HashMap<String, String>() {
    /**
     * Builds one [RemoteActionDetail] per numbered index, reading the
     * "img{i}", "subtitle_{i}" and "text_{i}" entries; missing entries become "".
     */
    fun parse(): List<RemoteActionDetail> {
        val actionDetails: ArrayList<RemoteActionDetail> =
            ArrayList<RemoteActionDetail>()
        val keysWithDigit = keys.filter { key -> key.containsAnyDigit() }
        val imgMax = keysWithDigit.filter { key ->
            key.contains(other = "img")
        }.size
        val subtitleMax = keysWithDigit.filter { key ->
            key.contains(other = "subtitle")
        }.size
        val textMax = keysWithDigit.filter { key ->
            key.contains(other = "text")
        }.size
        // The bound is the largest count of digit-bearing keys per prefix, not the highest index
        // number. For example, img1, img2 and text_1 give counts 2, 0 and 1, so indices 1 and 2
        // are read.
        val maxIndex =
            maxOf(imgMax, subtitleMax, textMax)

        // An empty map gives a bound of 0, so the range 1..0 is empty and an empty list is
        // returned.
        for (i in 1..maxIndex) {
            val img = getOrDefault(key = "img$i", defaultValue = "")
            val subtitle = getOrDefault(key = "subtitle_$i", defaultValue = "")
            val text = getOrDefault(key = "text_$i", defaultValue = "")

            actionDetails.add(
                RemoteActionDetail(
                    imageUrl = img,
                    subtitle = subtitle,
                    text = text,
                )
            )
        }
        return actionDetails
    }
}
