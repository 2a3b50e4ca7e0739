package com.norrovo.app.shared.news

enum class NewsCategory {
    UNKNOWN,
    UNL,
    UNLATT,
    KENO,
    LOTO3,
    LOTOMAXIMA,
    SUPERLOTO,
    OTHER,
    RG;

    /**
     * These strings are the category values sent to the server. UNKNOWN has no server value.
     */
    override fun toString() = when (this) {
        UNKNOWN -> ""
        UNL -> "UNL"
        UNLATT -> "UNLATT"
        KENO -> "KENO"
        LOTO3 -> "LOTO3"
        LOTOMAXIMA -> "LOTOMAXIMA"
        SUPERLOTO -> "SUPERLOTO"
        OTHER -> "OTHER"
        RG -> "RG"
    }
}
