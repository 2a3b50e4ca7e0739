/*
 * Shows App.testLogs as one text block and lets the user copy it to the clipboard or send it
 * through a share chooser. initView builds the string once, and both button listeners reuse it;
 * the fragment itself is the LogsView its presenter drives.
 */
package ua.zenvazo.features.logs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import moxy.ktx.moxyPresenter
import ua.zenvazo.app.App
import ua.zenvazo.databinding.FragmentLogsBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.ui.fragment.BaseFragment

class LogsFragment : BaseFragment<FragmentLogsBinding>(), LogsView {

    /**
     * Created through Moxy's delegate, which keeps the presenter across configuration changes.
     */
    private val presenter by moxyPresenter { LogsPresenter() }

    override fun initView() {
        // Each entry gets two newlines after it, so entries a and b become a, blank line, b, blank
        // line; with no entries the text stays empty.
        var logs = ""
        App.testLogs.forEach {
            logs = "$logs$it\n\n"
        }
        binding.tvLogs.text = logs

        // Copies the snapshot built above, so entries logged after initView are missing until it
        // runs again.
        binding.btnCopy.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("logs", logs)
            clipboard.setPrimaryClip(clip)
        }

        binding.btnShare.setOnClickListener {
            shareText(logs)
        }
    }

    private fun shareText(text: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Logs")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser asks the user to pick the target app each time.
        startActivity(Intent.createChooser(sharingIntent, "Logs"))
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentLogsBinding.inflate(inflater, parent, false)

    override fun initToolbar(toolbar: ToolbarEntity) {
    }

    companion object {
        /**
         * navigate throws unless the controller's current destination has this action.
         */
        fun start(navController: NavController) {
            navController.navigate(LogsFragmentDirections.actionToLogs())
        }
    }
}
