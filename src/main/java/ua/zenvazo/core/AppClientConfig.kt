package ua.zenvazo.core

/**
 * This app's documents and pages on its own domain (shared ClientConfig.UNL_DOMAIN): the PDFs the
 * registration screen opens and the pages the balance and ticket-check screens offer.
 */
object AppClientConfig {
    const val UNL_TERMS_OF_USAGE = "https://app.example/docs/terms_of_usage.pdf"
    const val UNL_CONFIDENTIAL_POLICY = "https://app.example/docs/confidential_policy.pdf"
    const val UNL_PRIVACY_POLICY = "https://app.example/docs/personal_data_consent.pdf"
    const val UNL_BALANCE_IN_RULES = "https://app.example/rules/balance-in"
    const val UNL_BALANCE_OUT_RULES = "https://app.example/rules/balance-out"
    const val UNL_CHECK_TICKET = "https://app.example/check-ticket"
}
