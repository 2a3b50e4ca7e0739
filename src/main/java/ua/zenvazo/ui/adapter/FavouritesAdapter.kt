/*
 * Binds each saved favourite combination into one list row. It fills localized labels, picks the
 * lottery logo and lays out the combination balls in a wrapping flexbox list. It also wires the
 * expand toggle, the loto3 type buttons and two option lists. Choices made in the row (expanded
 * state, loto3 type flags, chosen draw count and rate increase) are written straight into the
 * Favourite object, and every rebind reads them back, so a recycled row shows the state of the
 * item it now holds. Pay, add-to-cart, remove and change-config taps are registered as child
 * clicks for the adapter's listener.
 */
package ua.zenvazo.ui.adapter

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import net.cachapa.expandablelayout.ExpandableLayout

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.Favourite
import ua.zenvazo.mvp.model.entity.screen.lottery_combination.LotteryOptionOfCombinationListItem
import ua.zenvazo.ui.adapter.list.LotteryOptionOfCombinationListAdapter
import ua.zenvazo.ui.fragment.lottery_combination.LotteryCombinationBaseFragment
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.getColor
import ua.zenvazo.utils.dp

/**
 * Each bind creates fresh nested adapters and replaces the click listeners it sets. Only the
 * layout managers of the two option lists carry over from the item the row held before, because
 * they are set only when missing.
 */
class FavouritesAdapter :
    BaseQuickAdapter<Favourite, BaseViewHolder>(R.layout.item_favourite) {

    /**
     * Drawable behind a loto3 type button whose flag is on; combinationTypeDisabledBg below is
     * used when the flag is off.
     */
    private val combinationTypeEnabledBg = R.drawable.loto3_combination_header_btns_enabled_bg
    private val combinationTypeDisabledBg =
        R.drawable.common_button_bg_lottery_combination_cancel_auto_btns

    override fun convert(helper: BaseViewHolder, item: Favourite?) {
        // A null item returns before anything is bound, so the row keeps whatever content it
        // showed before.
        val favourite = item ?: return

        initTexts(helper)
        initLogo(helper, favourite.combination.game)
        val balls = mutableListOf<String>()
        balls.addAll(favourite.combination.combination)
        // Only loto636 shows the bonus ball. It is appended after the main numbers so the ball
        // adapter can colour it by position: with six main numbers it lands at index 6 and is
        // drawn yellow instead of red.
        if (favourite.combination.game == "loto636") {
            val bonusBall = favourite.combination.bonusBall
            if (bonusBall != null) {
                balls.add(bonusBall)
            }
        }
        initCombinationRecycler(
            helper,
            favourite.combination.game,
            balls
        )
        // These ids are handed to the adapter's child-click listener, which receives the row
        // position and decides what each tap does.
        helper.addOnClickListener(
            R.id.btn_favourites_pay,
            R.id.btn_favourites_add_to_cart,
            R.id.iv_favourite_remove,
            R.id.tv_favourites_change_config
        )

        initExpandableLayout(helper, favourite)
        initCountOfDrawsList(helper, favourite)
        initRateIncreasingList(helper, favourite)

        // With BaseViewHolder.setGone, true means visible, so the loto3 type title and buttons
        // appear only for loto3 rows and are gone for every other game.
        helper.setGone(
            R.id.tv_loto3_combination_type_title,
            favourite.combination.game == "loto3"
        )
        helper.setGone(
            R.id.include_loto3_combination_header_btns,
            favourite.combination.game == "loto3"
        )
        // The buttons are painted from the stored flags before the listeners are attached, so a
        // rebind restores the type chosen last.
        setLoto3CombinationTypeButtonState(helper, favourite)
        // Accuracy and arbitrary toggle independently and may both be on, and any tap on either
        // one clears system. Example: with accuracy and arbitrary both on, a tap on system leaves
        // only system on.
        helper.getView<View>(R.id.btn_loto3_comb_type_btns_accuracy).setOnClickListener {
            favourite.loto3accuracyEnabled = !favourite.loto3accuracyEnabled
            favourite.loto3systemEnabled = false
            setLoto3CombinationTypeButtonState(helper, favourite)
        }
        helper.getView<View>(R.id.btn_loto3_comb_type_btns_arbitrary).setOnClickListener {
            favourite.loto3arbitraryEnabled = !favourite.loto3arbitraryEnabled
            favourite.loto3systemEnabled = false
            setLoto3CombinationTypeButtonState(helper, favourite)
        }
        // System is exclusive: a tap always forces it on, even if it already was, and clears both
        // other flags.
        helper.getView<View>(R.id.btn_loto3_comb_type_btns_system).setOnClickListener {
            favourite.loto3systemEnabled = true
            favourite.loto3accuracyEnabled = false
            favourite.loto3arbitraryEnabled = false
            setLoto3CombinationTypeButtonState(helper, favourite)
        }
    }

    /**
     * Repaints all three loto3 type buttons from the flags: an enabled button gets the enabled
     * background with white text, a disabled one the other background with black text. It only
     * reads the Favourite, so it must run again after any flag change.
     */
    private fun setLoto3CombinationTypeButtonState(helper: BaseViewHolder, favourite: Favourite) {
        helper.setBackgroundRes(
            R.id.btn_loto3_comb_type_btns_accuracy,
            if (favourite.loto3accuracyEnabled) combinationTypeEnabledBg else combinationTypeDisabledBg
        )
        helper.setTextColor(
            R.id.btn_loto3_comb_type_btns_accuracy,
            if (favourite.loto3accuracyEnabled) R.color.white.getColor() else R.color.black.getColor()
        )
        helper.setBackgroundRes(
            R.id.btn_loto3_comb_type_btns_arbitrary,
            if (favourite.loto3arbitraryEnabled) combinationTypeEnabledBg else combinationTypeDisabledBg
        )
        helper.setTextColor(
            R.id.btn_loto3_comb_type_btns_arbitrary,
            if (favourite.loto3arbitraryEnabled) R.color.white.getColor() else R.color.black.getColor()
        )
        helper.setBackgroundRes(
            R.id.btn_loto3_comb_type_btns_system,
            if (favourite.loto3systemEnabled) combinationTypeEnabledBg else combinationTypeDisabledBg
        )
        helper.setTextColor(
            R.id.btn_loto3_comb_type_btns_system,
            if (favourite.loto3systemEnabled) R.color.white.getColor() else R.color.black.getColor()
        )
    }

    /**
     * The texts are looked up from LocalePackage keys on every bind, so a language change appears
     * when rows are next bound.
     */
    private fun initTexts(helper: BaseViewHolder) {
        helper.setText(
            R.id.btn_favourites_add_to_cart,
            LocalePackage.getLocaleText("game__check__add_to_cart")
        )
        helper.setText(
            R.id.btn_favourites_pay,
            LocalePackage.getLocaleText("modal__oneclick__pay")
        )
        helper.setText(
            R.id.tv_lottery_comb_count_of_draws_count_label,
            LocalePackage.getLocaleText("game__inrow")
        )
        helper.setText(
            R.id.tv_lottery_comb_rate_increasing_increase_label,
            LocalePackage.getLocaleText("game__increase_tooltip")
        )
        helper.setText(
            R.id.btn_loto3_comb_type_btns_accuracy,
            LocalePackage.getLocaleText("cabinet__userticket__exact")
        )
        helper.setText(
            R.id.btn_loto3_comb_type_btns_arbitrary,
            LocalePackage.getLocaleText("cabinet__userticket__arbitrary")
        )
        helper.setText(
            R.id.btn_loto3_comb_type_btns_system,
            LocalePackage.getLocaleText("cabinet__userticket__system")
        )
    }

    private fun initLogo(helper: BaseViewHolder, lottery: String) {
        // Any id not listed here, loto636 included, falls to the 6/36 logo.
        val drawableRes = when (lottery) {
            "maxima" -> R.drawable.ic_maxima
            "superloto" -> R.drawable.ic_superloto
            "keno" -> R.drawable.ic_keno
            "loto3" -> R.drawable.ic_loto3
            else -> R.drawable.ic_loto6_36
        }
        helper.setImageResource(R.id.iv_favourite_lottery_logo, drawableRes)
    }

    private fun initCombinationRecycler(
        helper: BaseViewHolder, lottery: String, data: MutableList<String>
    ) {
        // A new ball adapter is built on each bind over this row's list, and its load animation is
        // switched off so rebinding rows does not replay it.
        val favouritesCombinationBallsAdapter = FavouritesCombinationBallsAdapter(lottery, data)
        favouritesCombinationBallsAdapter.closeLoadAnimation()
        favouritesCombinationBallsAdapter.setPreLoadNumber(5)

        val recycler = helper.getView<RecyclerView>(R.id.recycler_view_favourites_combination)
        // The width rules apply in order, and later ones override earlier ones: 0 by default, -2
        // (WRAP_CONTENT) for fewer than six balls, then a fixed 200dp for keno whatever the count.
        // Example: 5 loto3 balls wrap their content, 7 loto636 balls get width 0, and 20 keno
        // balls get 200dp.
        recycler.layoutParams.width = 0.dp
        if (data.size < 6) {
            recycler.layoutParams.width = -2
        }
        if (lottery == "keno") {
            recycler.layoutParams.width = 200.dp
        }
        // Balls flow in a row, wrap to a new line when the width is used up, and each line is
        // centred.
        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        recycler.layoutManager = flexboxLayoutManager

        recycler.adapter = favouritesCombinationBallsAdapter
    }

    private fun initExpandableLayout(helper: BaseViewHolder, favourite: Favourite) {
        val expandableLayout = helper.getView<ExpandableLayout>(R.id.el_favourite_configs)
        // The view state is copied from the model on bind, and the arrow is set without animation,
        // so a recycled row opens or closes to match this favourite at once.
        expandableLayout.isExpanded = favourite.isExpanded
        val changeConfigBtn = helper.getView<TextView>(R.id.tv_favourites_change_config)
        val arrow = helper.getView<ImageView>(R.id.iv_favourites_change_config_arrow)
        arrow.rotation = if (favourite.isExpanded) 180f else 0f
        // A tap flips the stored flag first, then drives both the layout and the arrow from it, so
        // the model and the view stay in step.
        changeConfigBtn.setOnClickListener {
            favourite.isExpanded = !favourite.isExpanded
            expandableLayout.isExpanded = favourite.isExpanded
            animateArrow(arrow, favourite.isExpanded)
        }
    }

    /**
     * Turns the arrow from its current angle to 180 when expanded or 0 when collapsed over 200 ms.
     * A tap during a running turn therefore starts from wherever the arrow is.
     */
    private fun animateArrow(ivArrow: ImageView, isExpanded: Boolean) {
        val to = if (isExpanded) 180f else 0f
        val animator = ValueAnimator.ofFloat(ivArrow.rotation, to)
        animator.duration = 200
        animator.addUpdateListener { ivArrow.rotation = it.animatedValue as Float }
        animator.start()
    }

    private fun initCountOfDrawsList(helper: BaseViewHolder, favourite: Favourite) {
        val countOfDraws = favourite.lotteryConfig.lotteryOptions.countOfDraws
        // The draw-count footer is shown only when the lottery offers at least one option; a null
        // or empty list hides it.
        if (!countOfDraws.isNullOrEmpty()) {
            helper.setGone(R.id.include_common_combination_footer_count_of_draws, true)
            val optionsListRecyclerView = helper.getView<RecyclerView>(R.id.rv_lottery_comb_count_of_draws)
            optionsListRecyclerView.setHasFixedSize(true)
            val listAdapter = LotteryOptionOfCombinationListAdapter()
            listAdapter.setHasStableIds(true)
            optionsListRecyclerView.adapter = listAdapter
            // The layout manager is set only once per RecyclerView, and later binds of the same
            // row keep it, while the adapter is replaced every time.
            if (optionsListRecyclerView.layoutManager == null) {
                optionsListRecyclerView.layoutManager =
                    LotteryCombinationBaseFragment.getOptionsListLayoutManager(mContext)
            }

            // A tap clears every item's selection, selects the tapped item, stores its number as
            // the favourite's draw count, then redraws the whole list so exactly one item is
            // marked.
            listAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                    val listItem =
                        adapter.getItem(position) as LotteryOptionOfCombinationListItem?
                    listAdapter.data.forEach { it.isSelected = false }
                    listItem!!.isSelected = true
                    favourite.countOfDraws = listItem.number
                    adapter.notifyDataSetChanged()
                }

            // Items are built from the offered values converted to Int, each marked selected when
            // it equals the favourite's draw count.
            listAdapter.setNewData(mutableListOf<LotteryOptionOfCombinationListItem>().apply {
                countOfDraws.forEach {
                    val number = it.toInt()
                    val startValue = favourite.lotteryConfig.lotteryOptions.countOfDrawsStartValue
                    // the favourite takes the start value when it has no own choice yet
                    if (favourite.countOfDraws == null) {
                        favourite.countOfDraws = startValue
                    }
                    // Only the first pass can assign the start value, because the count is no
                    // longer null after it. Example: options 1, 2, 4 with start value 2 and no
                    // earlier choice give only item 2 selected, while a saved choice of 4 wins
                    // over the start value.
                    val isSelected = number == favourite.countOfDraws!!
                    this.add(LotteryOptionOfCombinationListItem(number, isSelected))
                }
            })
        } else {
            helper.setGone(R.id.include_common_combination_footer_count_of_draws, false)
        }
    }

    /**
     * Same flow as the draw-count list, applied to the rate increase. The footer is visible only
     * for a non-empty option list, a tap stores the chosen number in favourite.rateIncreasing, and
     * rateIncreasingStartValue fills that field when nothing is stored yet.
     */
    private fun initRateIncreasingList(helper: BaseViewHolder, favourite: Favourite) {
        val rateIncreasing = favourite.lotteryConfig.lotteryOptions.rateIncreasing
        if (!rateIncreasing.isNullOrEmpty()) {
            helper.setGone(R.id.include_common_combination_footer_rate_increasing, true)
            val optionsListRecyclerView =
                helper.getView<RecyclerView>(R.id.rv_lottery_comb_rate_increasing)
            optionsListRecyclerView.setHasFixedSize(true)
            val listAdapter = LotteryOptionOfCombinationListAdapter()
            listAdapter.setHasStableIds(true)
            optionsListRecyclerView.adapter = listAdapter
            if (optionsListRecyclerView.layoutManager == null) {
                optionsListRecyclerView.layoutManager =
                    LotteryCombinationBaseFragment.getOptionsListLayoutManager(mContext)
            }

            listAdapter.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                    val listItem =
                        adapter.getItem(position) as LotteryOptionOfCombinationListItem?
                    listAdapter.data.forEach { it.isSelected = false }
                    listItem!!.isSelected = true
                    favourite.rateIncreasing = listItem.number
                    listAdapter.notifyDataSetChanged()
                }

            listAdapter.setNewData(mutableListOf<LotteryOptionOfCombinationListItem>().apply {
                rateIncreasing.forEach {
                    val number = it.toInt()
                    val startValue = favourite.lotteryConfig.lotteryOptions.rateIncreasingStartValue
                    // the favourite takes the start value when it has no own choice yet
                    if (favourite.rateIncreasing == null) {
                        favourite.rateIncreasing = startValue
                    }
                    // A stored value that matches none of the options leaves every item unselected
                    // until the user taps one.
                    val isSelected = number == favourite.rateIncreasing!!
                    this.add(LotteryOptionOfCombinationListItem(number, isSelected))
                }
            }
            )
        } else {
            // With no options the footer is hidden and favourite.rateIncreasing is left untouched.
            helper.setGone(R.id.include_common_combination_footer_rate_increasing, false)
        }
    }

}
