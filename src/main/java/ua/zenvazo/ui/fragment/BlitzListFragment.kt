/*
 * Shows a list of blitz games in one of two modes picked by the isDrawGame navigation argument:
 * draw games in a single-column list, or instant games in a two-column grid. A Moxy presenter
 * drives the screen. initView builds the header, starts the presenter and then wires the tabs and
 * the list. The presenter pushes back the title, category tabs, game list and login state through
 * the BlitzListView callbacks. Tab selections and item clicks go back to the presenter as plain
 * positions, so the presenter owns the meaning of each index.
 */
package ua.zenvazo.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import moxy.ktx.moxyPresenter
import ua.zenvazo.NavGraphDirections
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentBlitzListBinding
import ua.zenvazo.features.auth.login.LoginFragment
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.blitz.BlitzListPresenter
import ua.zenvazo.mvp.view.blitz.BlitzListView
import ua.zenvazo.ui.adapter.diff_util.BlitzDrawGameDiffUtilItemCallback
import ua.zenvazo.ui.adapter.list.BlitzDrawGameHomeAdapter
import ua.zenvazo.ui.adapter.list.BlitzInstantGameAdapter
import ua.zenvazo.ui.dialog.NotAuthorizedDialog
import ua.zenvazo.utils.BlitzHelper
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone

class BlitzListFragment : BaseFragment<FragmentBlitzListBinding>(), BlitzListView {

    /**
     * Moxy's delegate ties the presenter to this fragment's lifecycle. Every user action below is
     * forwarded to it.
     */
    private val presenter by moxyPresenter { BlitzListPresenter() }

    /**
     * Assigned only in initRecyclerView, to whichever lazy adapter the mode selects.
     * setBlitzGameList and notifyBlitzItemChanged depend on that having run first.
     */
    private lateinit var blitzAdapter: BaseQuickAdapter<BlitzGameResponse, BaseViewHolder>

    /**
     * Stays null until initHeader runs. Every header lookup uses safe calls, so before then those
     * lookups do nothing.
     */
    private var header: View? = null

    private val args : BlitzListFragmentArgs by navArgs()

    /**
     * Both adapters are lazy, so only the one chosen in initRecyclerView is ever built.
     */
    private val blitzInstantGameAdapter by lazy {
        BlitzInstantGameAdapter(emptyList(), R.layout.item_blitz_instant_game_grid)
    }

    private val blitzDrawGameAdapter by lazy {
        BlitzDrawGameHomeAdapter(R.layout.item_blitz_draw_game_linear_full)
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val blitzHelper: BlitzHelper by lazy {
        BlitzHelper(requireContext())
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBlitzListBinding {
        return FragmentBlitzListBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        initHeader()
        presenter.onCreate(args.isDrawGame)
        initTabLayout()
        initRecyclerView()
    }

    override fun onPause() {
        super.onPause()
        // Touching blitzHelper here builds it on first use, even if nothing else has used it yet.
        blitzHelper.clearCache()
        presenter.cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        // Timers are reloaded on resume only for draw games, while the cancel in onPause runs in
        // both modes.
        if (args.isDrawGame) {
            loadTimersFromJS()
        }
    }

    override fun loadTimersFromJS() {

    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        with(toolbar) {
            isBackButtonEnabled = false
            isIconEnabled = true
            iconResId = R.drawable.ic_logo
            title = ""
            isNavigationToHomeEnabled = true
        }
        // The configured toolbar is published through the shared main view model for the host to
        // render.
        mainViewModel.toolbarEntity.value = toolbar
    }

    override fun setTitle(title: String) {
        header?.findViewById<TextView>(R.id.tv_blitz_list_title)?.text = title
    }

    override fun showCategories(data: List<String>) {
        // The tabs are rebuilt from scratch on every call.
        val tabLayout = header?.findViewById<TabLayout>(R.id.tl_categories)
        tabLayout?.removeAllTabs()
        data.forEach {
            // Draw games use tag keys for every category except "all"
            val tabKey = if (args.isDrawGame && it != "all") {
                "blitz__tag_${it}"
            } else {
                "blitz__filter_${it}_text"
            }
            val tabName = LocalePackage.getLocaleText(tabKey)
            // Categories with no localized text are skipped, so tab positions can drift from data
            // indexes. For example, with data ["all", "x", "y"] and no text for "x", only two tabs
            // appear, and picking the second reports position 1, which is "y".
            if (!tabName.isNullOrEmpty() && tabLayout != null) {
                val tab = tabLayout.newTab()
                tab?.let {
                    // Passing the TabLayout as the parent with attach set to false gives the view
                    // the correct layout params without adding it twice.
                    val view = LayoutInflater.from(context).inflate(R.layout.item_blitz_tab, tabLayout, false) as TextView
                    view.text = tabName
                    tab.customView = view
                    // Adding a tab to an empty TabLayout selects it, which notifies the listener
                    // from initTabLayout once that listener exists.
                    tabLayout.addTab(it)
                }
            }
        }
    }

    override fun setBlitzGameList(data: List<BlitzGameResponse>) {
        // The new list is wrapped in a diff callback, so the adapter updates only the rows that
        // changed instead of redrawing the whole list.
        blitzAdapter.setNewDiffData(BlitzDrawGameDiffUtilItemCallback(data))
    }

    override fun setLoginButtonVisibility(isVisible: Boolean) {
        // The button and the not-authorized message are always toggled together by the same flag.
        header?.findViewById<Button>(R.id.btn_go_to_login)?.setGone(isVisible)
        header?.findViewById<TextView>(R.id.tv_blitz_list_not_auth_message)?.setGone(isVisible)
    }

    override fun openLogin() {
        view?.let { LoginFragment.start(it) }
    }

    override fun notifyBlitzItemChanged(position: Int) {
        blitzAdapter.notifyItemChanged(position)
    }

    override fun openBlitzFragment(gameId: String, isDemo: Boolean, initType: String?, name: String) {
        // The arguments are passed in a different order here than they arrive, with name before
        // initType and isDemo last.
        BlitzFragment.start(findNavController(), gameId, name, initType, isDemo)
    }

    override fun openNotAuthorizedDialog() {
        NotAuthorizedDialog.show(childFragmentManager)
    }

    private fun initHeader() {
        header = binding.blitzHeader.root
        header?.findViewById<TextView>(R.id.btn_go_to_login)
            ?.apply {
                text = LocalePackage.getLocaleText("get_win__enter_cabinet")
                setOnClickListener {
                    presenter.onLoginClicked()
                }
            }
    }

    private fun initTabLayout() {
        header?.findViewById<TabLayout>(R.id.tl_categories)
            ?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0.
                    presenter.onCategoryChangedListener(tab?.position ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
    }

    private fun initRecyclerView() {
        blitzAdapter = if (args.isDrawGame) blitzDrawGameAdapter else blitzInstantGameAdapter
        binding.rvBlitzGames.let {
            it.layoutManager = if (args.isDrawGame) {
                LinearLayoutManager(it.context)
            } else {
                GridLayoutManager(it.context, 2)
            }
            it.adapter = blitzAdapter
        }
        // A tap on a whole row goes to onBlitzDrawGameClicked in both modes.
        blitzAdapter.setOnItemClickListener { _, _, position ->
            presenter.onBlitzDrawGameClicked(position)
        }
        // Child views with ids other than the demo and play buttons are ignored.
        blitzAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_blitz_demo -> presenter.onBlitzPlayDemoClicked(position)
                R.id.btn_blitz_play -> presenter.onBlitzPlayClicked(position)
            }
        }
    }

    companion object {

        /**
         * Sets isDrawGame on the generated directions; navArgs reads it back when the fragment
         * opens.
         */
        fun open(navController: NavController, isDrawGame: Boolean) {
            navController.navigate(
                NavGraphDirections.actionToBlitzList().apply {
                    this.isDrawGame = isDrawGame
                }
            )
        }
    }
}
