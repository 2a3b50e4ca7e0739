/*
 * Wraps a loading animation in a dialog and keeps the chosen animation resource and minimum
 * progress in fields. onCreatedView reapplies them whenever the view is built, and show or
 * setAnimation can swap them on a dialog already on screen.
 */
package ua.zenvazo.ui.dialog

import android.view.LayoutInflater
import android.view.View

import ua.zenvazo.databinding.ElLoadingBinding

class LoadingDialog(
    private val layoutInflater: LayoutInflater,
    private var animRes: Int,
    private var minProgress: Float = 0f
): BaseLoadingDialog<ElLoadingBinding>() {

    override fun createViewBinding() = ElLoadingBinding.inflate(layoutInflater)

    override fun onCreatedView(view: View) {
        super.onCreatedView(view)
        // Uses the stored fields, which show or setAnimation may have replaced since construction.
        binding.progressBarTicketList.setAnimation(animRes)
        binding.progressBarTicketList.setMinProgress(minProgress)
    }

    fun show(animRes: Int, minProgress: Float = 0f) {
        super.show(false)
        this.animRes = animRes
        this.minProgress = minProgress
        binding.progressBarTicketList.setAnimation(animRes)
        binding.progressBarTicketList.setMinProgress(minProgress)
    }

    fun setAnimation(animRes: Int, minProgress: Float = 0f) {
        this.animRes = animRes
        this.minProgress = minProgress
        binding.progressBarTicketList.setAnimation(animRes)
        binding.progressBarTicketList.setMinProgress(minProgress)
    }
}
