package ua.zenvazo.app

object AnalyticConfig{
    object Event {
        const val DEPOSIT = "deposit"
    }

    object Value {
        const val AUTH_PHONE = "Phone"
        const val AUTH_GOOGLE = "Google"
        const val AUTH_MANUAL = "email and password"
    }
}
