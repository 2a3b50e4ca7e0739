/*
 * Concrete SmsViewModel with no additions, so it registers no SMS receiver.
 */
package ua.zenvazo.sms

class SmsViewModelPreview : SmsViewModel() {

}
