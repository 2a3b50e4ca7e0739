/*
 * List adapter section item. The title constructor makes a header with an empty list, and the data
 * constructor makes a non-header row that carries the response list and its type.
 */
package ua.zenvazo.mvp.model.entity

import com.chad.library.adapter.base.entity.SectionEntity
import ua.zenvazo.mvp.model.entity.api.response.home.BaseHomeResponse

class HomeSection : SectionEntity<List<BaseHomeResponse>> {
    var data: List<BaseHomeResponse>
    var type: String? = null

    constructor(title: String, type: String?) : super(true, title) {
        data = ArrayList()
        this.type = type
    }

    constructor(data: List<BaseHomeResponse>, type: String?) : super(false, "") {
        val list = ArrayList<BaseHomeResponse>()
        this.type = type
        this.data = data
    }
}
