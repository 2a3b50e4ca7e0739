/*
 * Shows a loss message. The title comes from the LocalePackage key status_900, and the OK button
 * only dismisses the dialog, with no navigation afterwards.
 */
package ua.zenvazo.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ua.zenvazo.databinding.ElDialogTicketLoseBinding
import ua.zenvazo.utils.LocalePackage

/**
 * TicketLoseDialog
 * - диалог проигрыша
 */
class TicketLoseDialog : BaseDialog<ElDialogTicketLoseBinding>() {

    companion object {

        fun show(fragmentManager: FragmentManager) {
            TicketLoseDialog().show(fragmentManager, "TicketLoseDialog")
        }

    }

    //---Life Cycle-------------------------------------------------------------------------------------------------

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ElDialogTicketLoseBinding =
        ElDialogTicketLoseBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.btnDialogTicketLoseOk.setOnClickListener { dialog?.dismiss() }
    }

    override fun initTexts() {
        super.initTexts()
        // Set after super.initTexts, so this localized title replaces any text set earlier for it.
        binding.tvTicketLoseTitle.text = LocalePackage.getLocaleText("status_900")
    }

    /**
     * Left empty, so an ended session triggers nothing from this dialog.
     */
    override fun openSessionHasEndedDialog() {
        //NOP
    }

}
