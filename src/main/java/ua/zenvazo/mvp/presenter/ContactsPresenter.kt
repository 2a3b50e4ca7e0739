package ua.zenvazo.mvp.presenter

import ua.zenvazo.mvp.view.ContactsView

private const val HOT_LINE_PHONE = "0800000000"
private const val SUPPORT_EMAIL = "support@lottery.example"
private const val TELEGRAM_URL = "https://t.me/example_support_bot"
private const val INSTAGRAM_URL = "https://www.instagram.com/lottery.example"
private const val FACEBOOK_URL = "https://www.facebook.com/lottery.example"

class ContactsPresenter : BasePresenter<ContactsView>() {

    fun onHotLinePhoneClick() = viewState.openCallClient(HOT_LINE_PHONE)

    fun onEmailClick() = viewState.openEmailClient(SUPPORT_EMAIL)

    fun onTelegramClick() = viewState.openLink(TELEGRAM_URL)

    fun onInstagramClick() = viewState.openLink(INSTAGRAM_URL)

    fun onFacebookClick() = viewState.openLink(FACEBOOK_URL)
}
