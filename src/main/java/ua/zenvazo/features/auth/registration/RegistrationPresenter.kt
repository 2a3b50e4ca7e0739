package ua.zenvazo.features.auth.registration

// Request code of the dialog asking the user to confirm the email
const val REQUEST_CONFIRM_EMAIL = 12
