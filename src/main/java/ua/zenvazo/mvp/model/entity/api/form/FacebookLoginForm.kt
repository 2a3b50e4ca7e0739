package ua.zenvazo.mvp.model.entity.api.form

/**
 * The social-network user sent to api/social/set: the same fields as UserInfoForm.
 */
typealias FacebookLoginForm = UserInfoForm
