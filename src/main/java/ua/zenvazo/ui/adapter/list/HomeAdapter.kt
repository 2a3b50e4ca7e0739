/*
 * Builds the home screen as a vertical list of sectioned rows, each holding a horizontal,
 * page-snapping inner list chosen by the section's type string. Section data arrives as mixed
 * BaseHomeResponse lists, and each init routine filters out the subtype it needs before handing it
 * to a game-specific inner adapter. Taps on inner items go either to HomePresenter or to the
 * navigation controller. Result cards expand in place, and the adapter then resizes their list.
 * The three blitz adapters persist across binds and expose notify methods so the presenter can
 * refresh single rows, while the ticket adapter is recreated on each bind and kept for later
 * removals.
 */
package ua.zenvazo.ui.adapter.list

import android.widget.LinearLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ua.zenvazo.R
import ua.zenvazo.databinding.ListItemHomeBinding
import ua.zenvazo.mvp.model.entity.HomeSection
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BaseHomeResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.model.entity.api.response.home.NewsEntity
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection
import ua.zenvazo.mvp.model.viewmodel.MainViewModel
import ua.zenvazo.mvp.presenter.HomePresenter
import ua.zenvazo.ui.adapter.HomeUserTicketsAdapter
import ua.zenvazo.ui.adapter.NewsListAdapter
import ua.zenvazo.ui.adapter.diff_util.BlitzDrawGameDiffUtilItemCallback
import ua.zenvazo.ui.fragment.HomeFragmentDirections
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.setGone

/**
 * Content rows inflate list_item_home and section headers inflate list_item_home_header.
 */
class HomeAdapter(data : List<HomeSection>,
                  val homePresenter : HomePresenter)
    : BaseSectionQuickAdapter<HomeSection, BaseViewHolder>
(R.layout.list_item_home, R.layout.list_item_home_header, data) {
    var viewModel : MainViewModel? = null

    /**
     * Assigned only when a user_tickets section with at least one ticket is bound, so calling
     * removeUserTicket before that throws because the property is lateinit.
     */
    private lateinit var userTicketsAdapter : HomeUserTicketsAdapter

    /**
     * Created on first use and reused for every bind of its section, so setNewData replaces the
     * rows already shown instead of building a new adapter.
     */
    private val blitzPopularAdapter : BlitzInstantGameAdapter by lazy { BlitzInstantGameAdapter(listOf()) }
    private val blitzNewAdapter : BlitzInstantGameAdapter by lazy { BlitzInstantGameAdapter(listOf()) }
    private val blitzDrawAdapter : BlitzDrawGameHomeAdapter by lazy { BlitzDrawGameHomeAdapter() }

    private var recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Header rows show the section title and register the see-all view as a child click target,
     * leaving the reaction to whoever sets this adapter's child click listener.
     */
    override fun convertHead(helper : BaseViewHolder, item : HomeSection?) {
        helper.setText(R.id.tv_item_home_header_title, item?.header)

        helper.addOnClickListener(R.id.tv_item_home_header_all)
    }

    override fun convert(helper : BaseViewHolder, item : HomeSection?) {
        // Dispatch is by the raw type string, and a null item or a type not listed here binds
        // nothing in the row.
        when (item?.type) {
            "keno_result" -> initKenoResultList(helper, item.data)
            "loto3_result" -> initLoto3ResultList(helper, item.data)
            "news" -> initNewsList(helper, item.data)
            "loto6x36_result" -> initLoto6x36ResultList(helper, item.data)
            "user_tickets" -> initUserTicketsList(helper, item.data)
            "blitz_new" -> initBlitzPopularNewGames(helper, blitzNewAdapter, item.data, "blitz_new")
            "superloto_result" -> initSuperlotoResultList(helper, item.data)
            "maxima_result" -> initMaximaResultList(helper, item.data)
            "blitz_popular" -> initBlitzPopularNewGames(helper, blitzPopularAdapter, item.data, "blitz_popular")
            "blitz_draw" -> initBlitzDrawGames(helper, item.data)
        }
    }

    /**
     * Shared by the popular and new sections, where the type string decides which presenter
     * callback a tap reaches. A null list, or one with no BlitzGameResponse entries, leaves the
     * adapter and its listeners unchanged.
     */
    private fun initBlitzPopularNewGames(helper : BaseViewHolder,
                                         adapter : BlitzInstantGameAdapter,
                                         data : List<BaseHomeResponse>?,
                                         type: String) {
        data?.filterIsInstance<BlitzGameResponse>()?.also {
            if (it.isNotEmpty()) {
                adapter.setNewData(it)
                initBlitzList(helper, adapter, type)
            }
        }
    }

    /**
     * Positions are inner-list positions in the popular games adapter, not rows of this outer
     * adapter.
     */
    fun notifyBlitzPopularItemChanged(position: Int) = blitzPopularAdapter.notifyItemChanged(position)
    fun notifyBlitzNewItemChanged(position: Int) = blitzNewAdapter.notifyItemChanged(position)

    private fun initBlitzList(helper : BaseViewHolder,
                              adapter : BlitzInstantGameAdapter,
                              type: String) {
        initItemList(helper, adapter)

        adapter.setOnItemClickListener { _, _, position ->
            if (type == "blitz_popular") {
                homePresenter.onBlitzPopularGameClicked(position)
            } else if (type == "blitz_new") {
                homePresenter.onBlitzNewGameClicked(position)
            }

        }

        // Play and demo both pass the tapped game's id, initType and name; any other child view id
        // is ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.btn_blitz_play -> homePresenter.onBlitzPlayClicked(item.id, item.initType, item.name)
                R.id.btn_blitz_demo -> homePresenter.onBlitzPlayDemoClicked(item.id, item.initType, item.name)
            }
        }
    }


    private fun initBlitzDrawGames(helper: BaseViewHolder, data: List<BaseHomeResponse>?) {
        data?.filterIsInstance<BlitzGameResponse>()?.also {
            if (it.isNotEmpty()) {
                // Hands the new list to setNewDiffData wrapped in a DiffUtil item callback, rather
                // than to setNewData as the instant game sections do.
                blitzDrawAdapter.setNewDiffData(BlitzDrawGameDiffUtilItemCallback(it))
                initBlitzDrawList(helper)
            }
        }
    }

    fun notifyBlitzDrawItemChanged(position: Int) = blitzDrawAdapter.notifyItemChanged(position)
    /**
     * Lets the presenter push a refreshed draw game list without rebinding the whole home row.
     */
    fun notifyBlitzDrawItemsChanged(data: List<BlitzGameResponse>) {
        blitzDrawAdapter.setNewDiffData(BlitzDrawGameDiffUtilItemCallback(data))
    }

    private fun initBlitzDrawList(helper: BaseViewHolder) {
        initItemList(helper, blitzDrawAdapter)

        blitzDrawAdapter.setOnItemClickListener { _, _, position ->
            homePresenter.onBlitzDrawGameClicked(position)
        }

        blitzDrawAdapter.setOnItemChildClickListener { _, view, position ->
            val item = blitzDrawAdapter.data[position]
            when (view.id) {
                R.id.btn_blitz_play -> homePresenter.onBlitzPlayClicked(item.id, item.initType, item.name)
                R.id.btn_blitz_demo -> homePresenter.onBlitzPlayDemoClicked(item.id, item.initType, item.name)
            }
        }
    }

    /**
     * The position is an inner ticket list position, the same one the presenter receives from the
     * check click below.
     */
    fun removeUserTicket(position: Int) { userTicketsAdapter.remove(position) }

    private fun initUserTicketsList(helper : BaseViewHolder, data : List<BaseHomeResponse>?) {
        data?.filterIsInstance<TicketEntity>()?.also {
            if (it.isNotEmpty()) {
                userTicketsAdapter = HomeUserTicketsAdapter(it)
                // Scans for the ticket with the most combinations; if every ticket has zero
                // combinations the maximum stays 0.
                var maxCombinationsCount = 0
                it.forEach {
                    if (it.combinations.size > maxCombinationsCount)
                        maxCombinationsCount = it.combinations.size
                }

                val tickets = initItemList(helper, userTicketsAdapter)

                userTicketsAdapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.btn_ticket_home_check -> {
                            // Passes the ticket number, which is null when getItem finds nothing
                            // at that position, along with the position and the current ticket
                            // count.
                            homePresenter.onCheckUserTicketClick(
                                userTicketsAdapter.getItem(position)?.ticketNumber,
                                position,
                                userTicketsAdapter.itemCount
                            )
                        }
                    }
                }

                // List height grows with the largest number of combinations on a ticket
                val height = 36 * maxCombinationsCount + 260
                // Example: if the longest ticket has 3 combinations, height is 36 * 3 + 260 = 368
                // before the dp conversion; with no combinations it stays 260.
                tickets.layoutParams.height = height.dp
            }
        }
        helper.getView<LinearLayout>(R.id.lin_lay_list_item_home_footer).apply {
            this.setGone(false)
        }
    }


    private fun initSuperlotoResultList(helper : BaseViewHolder, data : List<BaseHomeResponse>?) {
        data?.filterIsInstance<BaseResultResponse>()?.also {
            if (it.isNotEmpty()) {
                // Assigned after the list is set up, read when "more" is clicked
                var recyclerView: RecyclerView? = null
                val superlotoResultAdapter = SuperlotoHomeResultAdapter(it)

                // The lambda reads recyclerView when clicked, not when created, so it sees the
                // list assigned below. A tap before that assignment passes null, and onItemClick
                // then toggles the card without resizing.
                superlotoResultAdapter.onMoreClick = { position ->
                    onItemClick("superloto", recyclerView, it, position, superlotoResultAdapter)
                }

                recyclerView = initResultList("superloto", helper, it, superlotoResultAdapter)
            }
        }
        helper.getView<LinearLayout>(R.id.lin_lay_list_item_home_footer).apply {
            this.setGone(false)
        }
    }

    /**
     * Same flow as the superloto section, using MaximaHomeResultAdapter and the maxima heights.
     */
    private fun initMaximaResultList(helper : BaseViewHolder, data : List<BaseHomeResponse>?) {
        data?.filterIsInstance<BaseResultResponse>()?.also {
            if (it.isNotEmpty()) {
                var recyclerView: RecyclerView? = null
                val maximaResultAdapter = MaximaHomeResultAdapter(it)

                maximaResultAdapter.onMoreClick = { position ->
                    onItemClick("maxima", recyclerView, it, position, maximaResultAdapter)
                }

                recyclerView = initResultList("maxima", helper, it, maximaResultAdapter)
            }
        }
        helper.getView<LinearLayout>(R.id.lin_lay_list_item_home_footer).apply {
            this.setGone(false)
        }
    }

    /**
     * Same flow as the superloto section, using Loto3HomeResultAdapter and the loto3 heights.
     */
    private fun initLoto3ResultList(helper : BaseViewHolder, data : List<BaseHomeResponse>?) {
        data?.filterIsInstance<BaseResultResponse>()?.also {
            if (it.isNotEmpty()) {
                var recyclerView: RecyclerView? = null
                val loto3ResultAdapter = Loto3HomeResultAdapter(it)

                loto3ResultAdapter.onMoreClick = { position ->
                    onItemClick("loto3", recyclerView, it, position, loto3ResultAdapter)
                }

                recyclerView = initResultList("loto3", helper, it, loto3ResultAdapter)
            }
        }
        helper.getView<LinearLayout>(R.id.lin_lay_list_item_home_footer).apply {
            this.setGone(false)
        }
    }

    private fun initKenoResultList(helper : BaseViewHolder, data : List<BaseHomeResponse>?) {
        data?.filterIsInstance<BaseResultResponse>()?.also {
            if (it.isNotEmpty()) {
                var recyclerView: RecyclerView? = null
                // Only the keno adapter receives a true flag and this outer adapter as extra
                // arguments.
                val kenoResultAdapter = KenoHomeResultAdapter(it, true, this)

                kenoResultAdapter.onMoreClick = { position ->
                    onItemClick("keno", recyclerView, it, position, kenoResultAdapter)
                }

                recyclerView = initResultList("keno", helper, it, kenoResultAdapter)
            }
        }
        helper.getView<LinearLayout>(R.id.lin_lay_list_item_home_footer).apply {
            this.setGone(false)
        }
    }

    private fun initLoto6x36ResultList(helper : BaseViewHolder, data : List<BaseHomeResponse>?) {
        data?.filterIsInstance<BaseResultResponse>()?.also {
            if (it.isNotEmpty()) {
                var recyclerView: RecyclerView? = null
                val loto6x36ResultAdapter = Loto6x36HomeResultAdapter(it)

                loto6x36ResultAdapter.onMoreClick = { position ->
                    onItemClick("loto636", recyclerView, it, position, loto6x36ResultAdapter)
                }

                recyclerView = initResultList("loto636", helper, it, loto6x36ResultAdapter)
            }
        }
        // The footer is set up even when data is null or holds no results, unlike the inner list
        // above.
        val itemListItemHomeBinding = ListItemHomeBinding.bind(helper.itemView)

        itemListItemHomeBinding.linLayListItemHomeFooter.also {
            it.setGone(data.isNullOrEmpty().not())

            it.setGone(true)

            // Styles the footer as a red result-archive button with a trophy icon.
            itemListItemHomeBinding.linLayListItemHomeFooter.setBackgroundResource(R.drawable.common_button_bg_red)
            itemListItemHomeBinding.ivItemHomeFooterIcon.setImageResource(R.drawable.ic_trophy)
            itemListItemHomeBinding.tvItemHomeFooterText.text = it.context.getString(R.string.result_archive)

            // Taps open the lottery list in RESULTS mode through the navigation action from the
            // home fragment.
            it.setOnClickListener { v ->
                val action = HomeFragmentDirections.actionHomeFragmentToLotteryListFragment(LotteryListDirection.RESULTS)
                v.findNavController().navigate(action)
            }
        }
    }


    private fun initNewsList(helper : BaseViewHolder, data : List<BaseHomeResponse>?) {
        // A null data list sets up nothing, including the footer, and entries that are not
        // NewsEntity are dropped by the filter.
        data?.let { itData ->
            val newsListAdapter = NewsListAdapter(itData.filterIsInstance<NewsEntity>(), R.layout.item_news_home)

            newsListAdapter.setOnItemClickListener { _, v, position ->
                val entity = newsListAdapter.getItem(position)
                entity.let {
                    // NavController.navigate rejects an action that cannot be reached from the
                    // current destination, which the check below avoids once another screen is
                    // current.
                    val action = HomeFragmentDirections.actionHomeFragmentToNewsPagerFragment(0, 50, it?.id ?: 0, null)
                    // Navigate only while the home screen is still shown
                    if (v.findNavController().currentDestination?.id == R.id.homeFragment) {
                        v.findNavController().navigate(action)
                    }
                }
            }

            initItemList(helper, newsListAdapter)

            val itemListItemHomeBinding = ListItemHomeBinding.bind(helper.itemView)

            helper.getView<LinearLayout>(R.id.lin_lay_list_item_home_footer).also {
                it.setGone(true)

                itemListItemHomeBinding.linLayListItemHomeFooter.setBackgroundResource(R.drawable.common_button_bg_blue)
                itemListItemHomeBinding.ivItemHomeFooterIcon.setImageResource(R.drawable.ic_news)
                itemListItemHomeBinding.tvItemHomeFooterText.text = LocalePackage.getLocaleText("news__all_news")

                it.setOnClickListener { v ->
                    val action = HomeFragmentDirections.actionHomeFragmentToNewsPagerFragment(0, 50, newsListAdapter.getItem(0)?.id ?: 0, null)
                    v.findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * Wires both whole-card taps and child taps to the same expand toggle, and returns the list so
     * its height can be changed later.
     */
    private fun initResultList(lottery: String,
                               helper : BaseViewHolder, data : List<BaseResultResponse>,
                               adapter : BaseQuickAdapter<BaseResultResponse, BaseViewHolder>) : RecyclerView {
        val recyclerView = initItemList(helper, adapter)

        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(lottery, recyclerView, data, position, adapter)
        }

        adapter.setOnItemChildClickListener { _, _, position ->
            onItemClick(lottery, recyclerView, data, position, adapter)
        }

        return recyclerView
    }

    /**
     * Toggles one result card and resizes the list, which keeps the expanded height while at least
     * one card in data is expanded. Example for loto3: expanding card 2 gives 290.dp, and
     * collapsing it again with no other card open gives 195.dp. The flag is flipped in data but
     * only position is notified on adapter, so data must be the list that adapter shows.
     */
    fun onItemClick(
        lottery: String,
        recyclerView: RecyclerView?,
        data: List<BaseResultResponse>,
        position: Int,
        adapter: BaseQuickAdapter<BaseResultResponse, BaseViewHolder>
    ) {
        val item = data[position]
        item.isExpanded = item.isExpanded.not()
        adapter.notifyItemChanged(position)

        // With a null recyclerView both the height change and the reassignment are skipped, and
        // only the card toggles.
        val layoutParams = recyclerView?.layoutParams?.apply {
            height = if (data.isAnyItemExpanded()) getExpandedHeight(lottery) else getBaseHeight(lottery)
        }
        recyclerView?.layoutParams = layoutParams
    }

    /**
     * A lottery name missing from this table or from the base table yields a height of 0.
     */
    private fun getExpandedHeight(lottery: String): Int {
        return when (lottery) {
            "loto3" -> 290.dp
            "maxima" -> 345.dp
            "superloto" -> 345.dp
            "loto636" -> 400.dp
            "keno" -> 965.dp
            else -> 0
        }
    }

    private fun getBaseHeight(lottery: String): Int {
        return when (lottery) {
            "loto3" -> 195.dp
            "maxima" -> 195.dp
            "superloto" -> 195.dp
            "loto636" -> 195.dp
            "keno" -> 310.dp
            else -> 0
        }
    }

    /**
     * Stops at the first expanded entry; an empty list gives false.
     */
    private fun List<BaseResultResponse>.isAnyItemExpanded(): Boolean {
        var result = false
        for (baseResultResponse in this) {
            if (baseResultResponse.isExpanded) {
                result = true
                break
            }
        }
        return result
    }

    /**
     * Configures the row's recycler_view for the given adapter. It runs on every bind, so each
     * step has to tolerate a view that an earlier bind already set up.
     */
    private fun initItemList(helper : BaseViewHolder, adapter : BaseQuickAdapter<*, *>) : RecyclerView {
        val results = helper.getView<RecyclerView>(R.id.recycler_view)

        results.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        results.adapter = adapter

        results.setHasFixedSize(true)
        results.setItemViewCacheSize(10)
        // Hands the list back its own pool, so no pool is shared between rows.
        results.setRecycledViewPool(results.recycledViewPool)
        results.isNestedScrollingEnabled = false

        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
        // OnFlingListener is already set, as a helper from an earlier bind of this recycled row
        // would leave behind. Clearing it first lets the new helper attach.
        results.onFlingListener = null
        val snap = PagerSnapHelper()
        snap.attachToRecyclerView(results)

        adapter.closeLoadAnimation()
        // Sets the library's load-more preload threshold to five items before the end.
        adapter.setPreLoadNumber(5)

        try {
            adapter.bindToRecyclerView(results)
        } catch (e: RuntimeException) {
            // A shared adapter stays bound from its first bind; it was set on this list above.
        }

        return results
    }

}
