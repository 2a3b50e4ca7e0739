/*
 * Shows the prize sum passed in the arguments, and its OK button closes the enclosing
 * TicketWinDialog. The sum is read in onCreate, which runs before the view exists, so it is ready
 * when initView puts it into the text view.
 */
package ua.zenvazo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ua.zenvazo.databinding.ElDialogTakeMoneyBinding

/**
 * TakeMoneyDialog
 * - диалог получения приза
 */
class TakeMoneyDialog : BaseDialog<ElDialogTakeMoneyBinding>() {

    /**
     * Stays null when no prize argument was given, which leaves the text view empty.
     */
    private var sumPrize: String? = null

    //---Life Cycle-------------------------------------------------------------------------------------------------

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ElDialogTakeMoneyBinding =
        ElDialogTakeMoneyBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sumPrize = arguments?.getString(KEY_PRIZE_SUM)
    }

    override fun initView() {
        binding.tvDialogTakeMoneyPrizeSum.text = sumPrize
        binding.btnDialogTakeMoneyOk.setOnClickListener {
            (parentFragment as TicketWinDialog).dialog?.dismiss()
        }
    }

    override fun openSessionHasEndedDialog() {
        //NOP
    }


    companion object {

        private const val KEY_PRIZE_SUM = "prizeSum"

        fun show(fragmentManager: FragmentManager, prizeSum: String) {
            val bundle = bundleOf(KEY_PRIZE_SUM to prizeSum)
            TakeMoneyDialog().apply {
                arguments = bundle
            }.show(fragmentManager, "TakeMoneyDialog")
        }

    }

}
