/*
 * Shows a dialog that sends a ticket to an email address, with the work handed to a Moxy
 * presenter. show packs the email and ticket id into the fragment arguments. initView wires the
 * close and send buttons to the presenter, then passes both argument values to presenter.onCreate.
 * The presenter fills the email field back through setEmail.
 */
package ua.zenvazo.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.ElDialogSendTicketBinding
import ua.zenvazo.mvp.presenter.SendTicketPresenter
import ua.zenvazo.mvp.view.SendTicketView

/**
 * SendTicketDialog
 * - диалог отправки талона на email
 */
class SendTicketDialog : BaseDialog<ElDialogSendTicketBinding>(), SendTicketView {

    /**
     * Created through Moxy's moxyPresenter delegate, so the presenter belongs to Moxy's lifecycle
     * handling, not to this view instance.
     */
    private val presenter by moxyPresenter { SendTicketPresenter() }

    companion object {

        private const val KEY_EMAIL = "email"
        private const val KEY_TICKET_ID = "ticketId"

        //---Static Methods---------------------------------------------------------------------------------------------

        fun show(fragmentManager: FragmentManager, email: String, ticketId: String) {
            // These keys are read back in initView, so both sides must use the same constants.
            val bundle = bundleOf(
                KEY_EMAIL to email,
                KEY_TICKET_ID to ticketId
            )
            SendTicketDialog().apply {
                arguments = bundle
            }.show(fragmentManager, "SendTicketDialog")
        }

    }

    //---Life Cycle-------------------------------------------------------------------------------------------------

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ElDialogSendTicketBinding =
        ElDialogSendTicketBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.ivSendTicketClose.setOnClickListener { presenter.onCloseClick() }
        binding.btnDialogSendTicket.setOnClickListener { presenter.onSendClick() }

        // With no arguments, presenter.onCreate is never called; a single missing key is passed as
        // an empty string instead.
        arguments?.let {
            presenter.onCreate(
                it.getString(KEY_EMAIL) ?: "",
                it.getString(KEY_TICKET_ID) ?: ""
            )
        }
    }

    /**
     * Left empty, so this dialog shows nothing when the presenter reports an ended session.
     */
    override fun openSessionHasEndedDialog() {
        //NOP
    }


    //---Send Ticket view methods----------------------------------------------------------------------------------------------------------

    override fun setEmail(email: String) {
        binding.tvSendTicketEmail.setText(email)
    }

}
