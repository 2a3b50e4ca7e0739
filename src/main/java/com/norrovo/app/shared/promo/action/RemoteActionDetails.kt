package com.norrovo.app.shared.promo.action

import com.norrovo.app.shared.utils.containsAnyDigit

class RemoteActionDetails : HashMap<String, String>() {
    /**
     * Builds one [RemoteActionDetail] per numbered index, reading the
     * "img{i}", "subtitle_{i}" and "text_{i}" entries; missing entries become "".
     */
    fun parse(): List<RemoteActionDetail> {
        val actionDetail: ArrayList<RemoteActionDetail> =
            ArrayList<RemoteActionDetail>()
        val _keysWithDigit = keys.filter { key -> key.containsAnyDigit() }
        val _imgMax = _keysWithDigit.filter { key ->
            key.contains(other = "img")
        }.size
        val _subtitleMax = _keysWithDigit.filter { key ->
            key.contains(other = "subtitle")
        }.size
        val _textMax = _keysWithDigit.filter { key ->
            key.contains(other = "text")
        }.size
        // Upper index is the largest count of digit-bearing keys of one kind, not the highest
        // index seen. With img1, img2 and text_1 it is 2, so indices must run from 1 without gaps.
        val _max =
            maxOf(_imgMax, _subtitleMax, _textMax)

        // With no digit-bearing keys, the range is empty and an empty list is returned.
        for (i in 1.._max) {
            val img = getOrDefault(key = "img$i", defaultValue = "")
            val subtitle = getOrDefault(key = "subtitle_$i", defaultValue = "")
            val text = getOrDefault(key = "text_$i", defaultValue = "")

            actionDetail.add(
                RemoteActionDetail(
                    imageUrl = img,
                    subtitle = subtitle,
                    text = text,
                )
            )
        }
        return actionDetail
    }
}
