package ua.zenvazo.sms

/**
 * Adds nothing; all behaviour comes from SmsViewModel and BaseViewModel.
 */
class SmsViewModelImpl : SmsViewModel() {

}
