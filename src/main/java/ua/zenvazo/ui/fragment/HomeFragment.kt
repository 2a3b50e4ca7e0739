/*
 * Builds the home screen as one RecyclerView. Presenter-supplied home sections sit between header
 * views and footer views: a banner carousel, jackpot cards for each lottery and a quick-bet panel
 * at the top, and ticket-check and support views at the bottom. HomePresenter drives the screen
 * through the HomeView callbacks. The fragment shares state with the activity-scoped
 * mainViewModel, which holds cached home data, banners, jackpot, auth state, scroll offset, pay
 * type and balance, and with LotteryPackagesViewModel. onCreate seeds the presenter before any
 * view exists, onResume refreshes the lottery config, and onPause clears the blitz cache and
 * cancels the presenter's timer. Most navigation first checks that homeFragment is the current
 * destination.
 */
package ua.zenvazo.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.squareup.picasso.Picasso
import moxy.ktx.moxyPresenter
import ua.zenvazo.BuildConfig
import ua.zenvazo.NavGraphDirections
import ua.zenvazo.R
import ua.zenvazo.databinding.ElSupportHomeBinding
import ua.zenvazo.databinding.ElTicketCheckBinding
import ua.zenvazo.databinding.FragmentHomeBinding
import ua.zenvazo.databinding.ItemLotteryHomeBinding
import ua.zenvazo.databinding.LayoutQuickBetBinding
import ua.zenvazo.features.scan.ScanFragment
import ua.zenvazo.mvp.model.entity.HomeSection
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.api.response.home.BannerResponse
import ua.zenvazo.mvp.model.entity.api.response.home.JackpotResponse
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.model.viewmodel.LotteryPackagesViewModel
import ua.zenvazo.mvp.presenter.HomePresenter
import ua.zenvazo.mvp.view.AlertDialogCallbackContract
import ua.zenvazo.mvp.view.HomeView
import ua.zenvazo.mvp.view.PayMethodSelectionContract
import ua.zenvazo.ui.adapter.list.HomeAdapter
import ua.zenvazo.ui.dialog.NotAuthorizedDialog
import ua.zenvazo.ui.dialog.SelectPayTypeFragment
import ua.zenvazo.ui.dialog.TicketLoseDialog
import ua.zenvazo.ui.dialog.TicketWinDialog
import ua.zenvazo.utils.BlitzHelper
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.checkSelfPermissionCompat
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.hideSoftKeyboard
import ua.zenvazo.utils.setGone
import you.thiago.carouselview.CarouselView

/**
 * Has the same value as the request code that requestCameraPermission sends and
 * onRequestPermissionsResult compares.
 */
private const val PERMISSION_CAMERA = 36

class HomeFragment :
    BaseFragment<FragmentHomeBinding>(),
    HomeView,
    PayMethodSelectionContract,
    AlertDialogCallbackContract {

    /**
     * Created in initRecycler. Header and footer views are placed into it at fixed index slots by
     * the add* methods.
     */
    private lateinit var adapter: HomeAdapter
    /**
     * These bindings are null until the presenter asks for the matching view. Every setter that
     * touches them uses safe calls, so it does nothing before that point.
     */
    private var ticketCheckView: ElTicketCheckBinding? = null
    private var quickBetView: LayoutQuickBetBinding? = null
    private var supportHome: ElSupportHomeBinding? = null
    /**
     * Activity-scoped model assigned in initView. saveJackpots writes into it, so it must run
     * after initView.
     */
    private lateinit var lotteryPackagesModel: LotteryPackagesViewModel

    private val presenter by moxyPresenter { HomePresenter() }

    /**
     * Lazy because requireContext needs the fragment to be attached, so the first access must
     * happen while it is.
     */
    private val blitzHelper: BlitzHelper by lazy { BlitzHelper(requireContext()) }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lottery config view model is set up first, because its config is passed to the
        // presenter on the next line.
        initLotteryConfigViewModel()
        presenter.initLotteryConfig(lotteryConfigModel?.lotteryConfig)
        presenter.initBaseLotteryPrice(
            mainViewModel.superlotoTicketPrice.toInt(),
            mainViewModel.kenoTicketPrice.toInt(),
            mainViewModel.maximaTicketPrice.toInt(),
            mainViewModel.loto6x36TicketPrice.toInt()
        )
        // Passes the values cached in mainViewModel from earlier visits. The LiveData values can
        // be null, for example before anything has been saved.
        presenter.onCreate(
            mainViewModel.mainHomeData.value,
            mainViewModel.bannerList.value,
            mainViewModel.jackpotInfo.value,
            mainViewModel.homeAuthState
        )
        fetchQuickBetError()
    }

    override fun onResume() {
        super.onResume()
        // The config is read again on every resume, so the presenter sees changes made while the
        // screen was away.
        presenter.initLotteryConfig(lotteryConfigModel?.lotteryConfig)
        loadTimersFromJS()
    }

    override fun onPause() {
        super.onPause()
        blitzHelper.clearCache()
        presenter.cancelTimer()
    }

    override fun initView() {
        initLotteryPackagesViewModel()
        initRecycler()
        // The keyboard no longer resizes the layout. This setting applies to the whole activity
        // window and is not restored here.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The scroll offset is recorded on every scroll, and addSupportFooter restores it when the
        // screen is rebuilt.
        binding.nestScrollHome.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            mainViewModel.homeScrollValue = scrollY
        })
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        mainViewModel.isToolbarMainLogoClicked.observe(viewLifecycleOwner, { isClicked ->
            if (isClicked) {
                (binding.nestScrollHome).smoothScrollTo(0, 0)
            }
        })
        // An OnClickListener makes the progress bar clickable, so it consumes touches instead of
        // letting them reach the list underneath while it is shown.
        binding.progressBarHome.setOnClickListener { }

        // LiveData redelivers its last value to a new observer. clearSelectedPaymentType resets
        // the value to null, and this observer skips null, so the same selection is not handled
        // twice. The balance may be null if it has not been loaded.
        mainViewModel.selectedPayTypeId.observe(viewLifecycleOwner, {
            it?.let {
                val balance = mainViewModel.balance.value?.toDouble()
                presenter.onPayMethodSelected(it, balance)
            }
        })
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.isBackButtonEnabled = false
        toolbar.isIconEnabled = true
        toolbar.iconResId = R.drawable.ic_logo
        toolbar.title = ""
        mainViewModel.toolbarEntity.value = toolbar
    }

    /**
     * The banner carousel goes into header slot 0. The page count equals the number of banners.
     */
    override fun addBanner(banners: List<BannerResponse>) {
        val headerBanner =
            layoutInflater.inflate(R.layout.item_carousel, null, true)
        val carouselView = headerBanner.findViewById<CarouselView>(R.id.carousel_view)!!
        carouselView.pageCount = banners.size
        carouselView.setImageListener { position, imageView ->
            val url = banners[position].imageUrl
            // Null or empty URLs leave the image view unloaded. Otherwise the path is appended to
            // Session.baseUrl with a slash, so base X and path img/a.png load X/img/a.png.
            if (!url.isNullOrEmpty()) {
                Picasso.get().load(Session.baseUrl + "/" + url).into(imageView)
            }
        }
        carouselView.setImageClickListener { position ->
            presenter.onBannerClick(banners[position].newsPsevd)
        }
        adapter.setHeaderView(headerBanner, 0)
    }

    override fun openNewsPager(psevd: String) {
        // The destination check stops a second tap, or a tap after leaving home, from navigating
        // with an action that the current destination does not own.
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            view?.findNavController()?.navigate(
                HomeFragmentDirections.actionHomeFragmentToNewsPagerFragment(
                    0,
                    0,
                    0,
                    psevd
                )
            )
        }
    }

    /**
     * Header slots are banner 0, superloto 1, keno 2, maxima 3, 6x36 4, loto3 5 and quick bet 6.
     * Margins come from getView, and only superloto uses a 24dp top margin instead of 8dp.
     */
    override fun addSuperlotoJackpotView(jackpot: String) {
        val superlotoView = ItemLotteryHomeBinding.bind(getView(R.layout.item_lottery_home, 24, 16, 16, 8))
        with(superlotoView) {
            constrLayoutItemLotteryHomeContainer.setBackgroundResource(R.drawable.superloto_background)
            ivItemLotteryHomeIcon.setImageResource(R.drawable.ic_superloto)
            tvItemLotteryHomeJpPrize.text = jackpot
            btnItemLotteryHomePlay.text = LocalePackage.getLocaleText("main__blitz__play")
        }
        adapter.setHeaderView(superlotoView.root, 1)
        // Tapping either the whole card or its play button triggers the same presenter action.
        superlotoView.root.setOnClickListener {
            presenter.superlotoClicked()
        }
        superlotoView.btnItemLotteryHomePlay.setOnClickListener {
            presenter.superlotoClicked()
        }
    }

    override fun addKenoJackpotView(jackpot: String) {
        val kenoView = ItemLotteryHomeBinding.bind(getView(R.layout.item_lottery_home, 8, 16, 16, 8))

        with(kenoView) {
            constrLayoutItemLotteryHomeContainer.setBackgroundResource(R.drawable.keno_background)
            ivItemLotteryHomeIcon.setImageResource(R.drawable.ic_keno)
            tvItemLotteryHomeJpPrize.text = jackpot
            btnItemLotteryHomePlay.text = LocalePackage.getLocaleText("main__blitz__play")
        }

        adapter.setHeaderView(kenoView.root, 2)
        kenoView.root.setOnClickListener {
            presenter.kenoClicked()
        }
        kenoView.btnItemLotteryHomePlay.setOnClickListener {
            presenter.kenoClicked()
        }
    }

    override fun addMaximaJackpotView(jackpot: String) {
        val maximaView = ItemLotteryHomeBinding.bind(getView(R.layout.item_lottery_home, 8, 16, 16, 8))

        with(maximaView) {
            constrLayoutItemLotteryHomeContainer.setBackgroundResource(R.drawable.maxima_background)
            ivItemLotteryHomeIcon.setImageResource(R.drawable.ic_maxima)
            tvItemLotteryHomeJpPrize.text = jackpot
            btnItemLotteryHomePlay.text = LocalePackage.getLocaleText("main__blitz__play")
        }

        adapter.setHeaderView(maximaView.root, 3)
        maximaView.root.setOnClickListener {
            presenter.maximaClicked()
        }
        maximaView.btnItemLotteryHomePlay.setOnClickListener {
            presenter.maximaClicked()
        }
    }

    override fun addLoto3JackpotView(jackpot: String) {
        val loto3View = ItemLotteryHomeBinding.bind(getView(R.layout.item_lottery_home, 8, 16, 16, 8))

        with(loto3View) {
            constrLayoutItemLotteryHomeContainer.setBackgroundResource(R.drawable.loto3_background)
            ivItemLotteryHomeIcon.setImageResource(R.drawable.ic_loto3)
            tvItemLotteryHomeJpPrize.text = jackpot
            btnItemLotteryHomePlay.text = LocalePackage.getLocaleText("main__blitz__play")
        }

        adapter.setHeaderView(loto3View.root, 5)
        loto3View.root.setOnClickListener {
            presenter.loto3Clicked()
        }
        loto3View.btnItemLotteryHomePlay.setOnClickListener {
            presenter.loto3Clicked()
        }
    }

    override fun add6x36JackpotView(jackpot: String) {
        val loto6x36View = ItemLotteryHomeBinding.bind(getView(R.layout.item_lottery_home, 8, 16, 16, 8))

        with(loto6x36View) {
            constrLayoutItemLotteryHomeContainer.setBackgroundResource(R.drawable.loto_6x36_background)
            ivItemLotteryHomeIcon.setImageResource(R.drawable.ic_loto6_36)
            tvItemLotteryHomeJpPrize.text = jackpot
            btnItemLotteryHomePlay.text = LocalePackage.getLocaleText("main__blitz__play")
        }

        adapter.setHeaderView(loto6x36View.root, 4)
        loto6x36View.root.setOnClickListener {
            presenter.loto6x36Clicked()
        }
        loto6x36View.btnItemLotteryHomePlay.setOnClickListener {
            presenter.loto6x36Clicked()
        }
    }

    override fun addQuickBet() {
        // The quick-bet panel keys each lottery by string. The 6x36 lottery uses loto636, the same
        // key that openResultFragment receives for 6x36 results.
        quickBetView = LayoutQuickBetBinding.bind(getView(R.layout.layout_quick_bet, 0, 0, 0, 0))
        with(quickBetView) {
            this?.tvQuickBetTitle?.text =
                LocalePackage.getLocaleText("modal__oneclick__quick_bet")

            this?.btnQuickBetSuperlotoAdd?.setOnClickListener {
                presenter.onQuickBetAddButtonClick("superloto")
            }
            this?.btnQuickBetSuperlotoMinus?.setOnClickListener {
                presenter.onQuickBetMinusButtonClick("superloto")
            }
            this?.btnQuickBetKenoAdd?.setOnClickListener {
                presenter.onQuickBetAddButtonClick("keno")
            }
            this?.btnQuickBetKenoMinus?.setOnClickListener {
                presenter.onQuickBetMinusButtonClick("keno")
            }
            this?.btnQuickBetMaximaAdd?.setOnClickListener {
                presenter.onQuickBetAddButtonClick("maxima")
            }
            this?.btnQuickBetMaximaMinus?.setOnClickListener {
                presenter.onQuickBetMinusButtonClick("maxima")
            }
            this?.btnQuickBetLoto6x36Add?.setOnClickListener {
                presenter.onQuickBetAddButtonClick("loto636")
            }
            this?.btnQuickBetLoto6x36Minus?.setOnClickListener {
                presenter.onQuickBetMinusButtonClick("loto636")
            }
            this?.btnQuickBetPay?.text = LocalePackage.getLocaleText("modal__oneclick__pay")
            this?.btnQuickBetPay?.setOnClickListener {
                presenter.onQuickBetPayClick()
            }
        }
        adapter.setHeaderView(quickBetView?.root, 6)
    }

    /**
     * The four count setters and setQuickBetPrice do nothing until addQuickBet has created the
     * panel.
     */
    override fun setSuperlotoQuickBetTicketCount(count: Int) {
        quickBetView?.tvQuickBetSuperlotoCount?.text = count.toString()
    }

    override fun setKenoQuickBetTicketCount(count: Int) {
        quickBetView?.tvQuickBetKenoCount?.text = count.toString()
    }

    override fun setMaximaQuickBetTicketCount(count: Int) {
        quickBetView?.tvQuickBetMaximaCount?.text = count.toString()
    }

    override fun setLoto6x36QuickBetTicketCount(count: Int) {
        quickBetView?.tvQuickBetLoto6x36Count?.text = count.toString()
    }

    override fun setQuickBetPrice(price: String) {
        quickBetView?.tvQuickBetPrice?.text = price
    }

    override fun openSelectPayMethod(amountToPay: Float) {
        // The chosen method comes back through mainViewModel.selectedPayTypeId, which the observer
        // in initView forwards to the presenter.
        SelectPayTypeFragment.show(findNavController(), amountToPay = amountToPay)
    }

    override fun onContinueClick(requestCode: Int?) {
        // The dialog's request code is passed through unchanged, and the presenter decides what it
        // means.
        presenter.onAlertDialogButtonClick(requestCode)
    }

    override fun onOkClick(requestCode: Int?) {
    }

    override fun openProfile() {
        // postValue clears the pay type asynchronously, so the value may still be set for a moment
        // after navigation starts.
        mainViewModel.selectedPayType.postValue(null)
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            findNavController().navigate(HomeFragmentDirections.actionToProfileFragment())
        }
    }

    override fun showHomeData(data: List<HomeSection>) {
        adapter.setNewData(data)
    }

    override fun saveHomeAuthState(isAuthorized: Boolean) {
        // Stored so that presenter.onCreate receives it again the next time this fragment is
        // created.
        mainViewModel.homeAuthState = isAuthorized
    }

    override fun clearTicketCheckInput() {
        ticketCheckView?.etTicketCheckNumber?.text?.clear()
    }

    override fun addCheckTicket() {
        // The ticket check goes into footer slot 0, above the support footer in slot 1.
        ticketCheckView = ElTicketCheckBinding.bind(getView(R.layout.el_ticket_check, 48, 16, 16, 0))
        with(ticketCheckView) {
            this?.etTicketCheckNumber?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Elvis binds tighter than the comparison, so this is (length or 0) > 5. The
                    // button turns on at six characters: 12345 keeps it off and 123456 turns it
                    // on.
                    ticketCheckView?.btnTicketCheck?.isEnabled = s?.length ?: 0 > 5
                }
            })
            this?.etTicketCheckNumber?.addTextChangedListener(afterTextChanged = { })
            this?.tvElTicketCheckTicketNumber?.text =
                LocalePackage.getLocaleText("sales__sale4__ticket_number")
            this?.btnTicketCheck?.setOnClickListener {
                // A null text is sent as an empty string. The typed number goes through the same
                // presenter call that the scanner uses.
                presenter.onCheckOfflineTicketClick(ticketCheckView?.etTicketCheckNumber?.text?.toString() ?: "")
            }
            this?.ivTicketCheckNumberScan?.setOnClickListener {
                // Without permission, the request's result arrives in onRequestPermissionsResult,
                // which opens the scanner if access was granted.
                if (hasCameraPermission()) {
                    openScanFragment()
                } else {
                    requestCameraPermission()
                }
            }
        }
        adapter.setFooterView(ticketCheckView?.root, 0)
    }

    private fun openScanFragment() {
        ScanFragment.start(findNavController(), this) { code ->
            presenter.onCheckOfflineTicketClick(code, true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 36 is the camera permission request code
        if (requestCode == 36 && hasCameraPermission()) {
            openScanFragment()
        }
    }

    private fun hasCameraPermission(): Boolean {
        // When the fragment has no activity, the comparison fails and the result is false.
        return activity?.checkSelfPermissionCompat(Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        // Calling the fragment's requestPermissions routes the result back to this fragment rather
        // than only to the activity.
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            36
        )
    }

    override fun showLoseTicketDialog() {
        TicketLoseDialog.show(childFragmentManager)
    }

    override fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean,
        lotteryName: String,
        isInfinityLottery: Boolean
    ) {
        // The dialog takes lotteryName before isBalanceMethodEnabled, which is the reverse of this
        // method's parameter order.
        TicketWinDialog.show(
            childFragmentManager,
            prize,
            ticketNumber,
            lotteryName,
            isBalanceMethodEnabled,
            isInfinityLottery
        )
    }

    override fun removeUserTicketFromList(position: Int) {
        adapter.removeUserTicket(position)
    }

    override fun openResponsibleGame() {
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToResponsibleGameMainFragment())
        }
    }

    override fun addSupportFooter(isResponsibleGameEnabled: Boolean) {
        // The support footer goes into slot 1. The responsible-game link's visibility follows the
        // flag through setGone.
        supportHome = ElSupportHomeBinding.bind(getView(R.layout.el_support_home, 48, 0, 0, 48))
        with(supportHome) {
            this?.ivSupportHomePhone?.setOnClickListener {
                presenter.onSupportCallClick()
            }
            this?.ivSupportHomeEmail?.setOnClickListener {
                presenter.onSupportEmailClick()
            }
            this?.tvSupportHomeResponsibleGame?.setGone(isResponsibleGameEnabled)
            this?.tvSupportHomeResponsibleGame?.setOnClickListener {
                presenter.onResponsibleGameClick()
            }
        }

        adapter.setFooterView(supportHome?.root, 1)
        try {
            // A zero-delay post still runs after the current main-thread work, so the list and its
            // new footers can be in place before the saved offset from homeScrollValue is applied.
            // Any error thrown while scheduling is swallowed.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.nestScrollHome.scrollTo(0, mainViewModel.homeScrollValue)
            }, 0)
        } catch (_: Throwable) {
        }
    }

    override fun startCallIntent(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    override fun startEmailIntent(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        // A chooser lets the user pick the mail app, and the empty string is its title.
        startActivity(Intent.createChooser(intent, ""))
    }

    override fun notifyBlitzPopularItemChanged(position: Int) {
        adapter.notifyBlitzPopularItemChanged(position)
    }

    override fun notifyBlitzNewItemChanged(position: Int) {
        adapter.notifyBlitzNewItemChanged(position)
    }

    override fun notifyBlitzDrawItemChanged(position: Int) {
        adapter.notifyBlitzDrawItemChanged(position)
    }

    override fun openBlitzGame(gameId: String, initType: String?, isDemo: Boolean, name: String) {
        // BlitzFragment.start receives name before initType, which differs from this method's
        // parameter order.
        BlitzFragment.start(
            findNavController(),
            gameId,
            name,
            initType,
            isDemo,
        )
    }

    override fun notifyBlitzDrawItemsChanged(data: List<BlitzGameResponse>) {
        adapter.notifyBlitzDrawItemsChanged(data)
    }

    override fun clearSelectedPaymentType() {
        // Resets the id so the observer in initView does not handle the same selection again.
        mainViewModel.selectedPayTypeId.value = null
    }

    override fun loadTimersFromJS() {
    }

    private fun initRecycler() {
        // The presenter is handed to the adapter, so rows can report events to it directly.
        adapter = HomeAdapter(ArrayList(), presenter)
        adapter.closeLoadAnimation()
        binding.recyclerViewHome.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HomeFragment.adapter
            // Nested scrolling is disabled here because the outer NestedScrollView does the
            // scrolling, and its offset is what homeScrollValue records.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // On each touch-down the keyboard is hidden and the ticket field loses focus.
            // Returning false lets the list still receive the touch.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    activity?.let { it.hideSoftKeyboard() }
                    try {
                        ticketCheckView?.etTicketCheckNumber?.clearFocus()
                    } catch (_: Exception) {
                    }
                }
                false
            }
        }
        // The adapter gets the shared view model, then is bound to the recycler view.
        adapter.viewModel = mainViewModel
        adapter.bindToRecyclerView(binding.recyclerViewHome)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The section's All link maps the section type to a destination. Result types map
                // to lottery keys, such as loto6x36_result to loto636. Both blitz_new and
                // blitz_popular open the non-draw blitz list, and unknown types are ignored.
                R.id.tv_item_home_header_all -> {
                    val section = adapter.getItem(position)?.type
                    section?.let {
                        when (it) {
                            "loto3_result" -> {
                                openResultFragment("loto3")
                            }
                            "loto6x36_result" -> {
                                openResultFragment("loto636")
                            }
                            "keno_result" -> {
                                openResultFragment("keno")
                            }
                            "superloto_result" -> {
                                openResultFragment("superloto")
                            }
                            "maxima_result" -> {
                                openResultFragment("maxima")
                            }
                            "news" -> {
                                findNavController().navigate(HomeFragmentDirections.actionHomeToNewsListFragment())
                            }
                            "user_tickets" -> {
                                findNavController().navigate(
                                    HomeFragmentDirections.actionHomeFragmentToTicketsFragment().apply {
                                        // The tickets screen opens on its unchecked page.
                                        page = "unchecked"
                                    }
                                )
                            }
                            "blitz_new", "blitz_popular" -> {
                                openBlitzListFragment(false)
                            }
                            "blitz_draw" -> {
                                openBlitzListFragment(true)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openBlitzListFragment(isDrawGame: Boolean) {
        BlitzListFragment.open(findNavController(), isDrawGame)
    }

    private fun openResultFragment(lottery: String) {
        // Like the other guarded navigations, this runs only while home is the current
        // destination.
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToResultsFragment(lottery))
        }
    }

    override fun openNotAuthorizedDialog() {
        NotAuthorizedDialog.show(childFragmentManager)
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        // The visibility flag is passed to setGone unchanged.
        binding.progressBarHome.setGone(isVisible)
    }

    override fun saveHomeDataToViewModel(data: List<HomeSection>) {
        // The previous cached list is emptied in place before a fresh mutable copy of data
        // replaces it, so anything still holding the old list sees it as empty.
        mainViewModel.mainHomeData.value?.clear()
        mainViewModel.mainHomeData.value = data.toMutableList()
    }

    override fun saveBannerListToViewModel(data: List<BannerResponse>) {
        mainViewModel.bannerList.value = data
    }


    override fun saveJackpotInfoToViewModel(data: JackpotResponse) {
        mainViewModel.jackpotInfo.value = data
    }

    override fun openBrowserPage(url: String) {
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            view?.let {
                // After a history change the browser is popped off the back stack, and the
                // presenter is then told about the change.
                BrowserFragment.start(
                    it,
                    url,
                    closeOnRedirectToUnl = true,
                    doOnHistoryChange = {
                        findNavController().popBackStack()
                        presenter.onHistoryChange(it)
                    },
                )
            }
        }
    }

    override fun openBrowserPage(form: Form) {
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            view?.let {
                // This variant opens the browser with a form and no URL. It sets no history
                // callback.
                BrowserFragment.start(
                    it,
                    null,
                    form,
                    closeOnRedirectToUnl = true,
                )
            }
        }
    }

    override fun saveJackpots(
        superloto: LotteryPackagesLotteryInfo,
        keno: LotteryPackagesLotteryInfo,
        maxima: LotteryPackagesLotteryInfo,
        loto3: LotteryPackagesLotteryInfo,
        loto6x36: LotteryPackagesLotteryInfo
    ) {
        // The jackpots go into the activity-scoped model, where other fragments of the same
        // activity get the same instance.
        lotteryPackagesModel.superlotoInfo = superloto
        lotteryPackagesModel.kenoInfo = keno
        lotteryPackagesModel.maximaInfo = maxima
        lotteryPackagesModel.loto3Info = loto3
        lotteryPackagesModel.loto6x36Info = loto6x36
    }

    private fun fetchQuickBetError() {
        // The minimum fetch interval comes from BuildConfig and defaults from an XML resource. The
        // listener is tied to the activity, so it is removed when the activity stops. Only a
        // successful fetch passes quick_bet_error to the presenter; a failure is silent.
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = BuildConfig.FIREBASE_CONFIG_INTERVAL
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    val quickBetError = remoteConfig["quick_bet_error"].asString()
                    presenter.onQuickBetErrorDownloaded(quickBetError)
                }
            }
    }

    override fun openLotteryPackages(lottery: Lottery) {
        // Opens the lottery packages screen only while home is the current destination and the
        // view still exists.
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            view?.let { LotteryPackagesFragment.start(it, lottery) }
        }
    }

    // Inflates a header/footer layout for the list with margins given in dp
    private fun getView(@LayoutRes layoutId: Int, top: Int, start: Int, end: Int, bottom: Int): View {
        // Each view gets MATCH_PARENT in both directions. setMargins takes left, top, right,
        // bottom, so getView(id, 24, 16, 16, 8) gives 24dp on top, 16dp on each side and 8dp at
        // the bottom.
        return with(layoutInflater.inflate(layoutId, null, true)) {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(start.dp, top.dp, end.dp, bottom.dp)
            }
            this
        }
    }

    private fun initLotteryPackagesViewModel() {
        // Scoped to the activity, so it outlives this fragment and holds the data that
        // saveJackpots writes.
        lotteryPackagesModel =
            ViewModelProvider(requireActivity()).get(LotteryPackagesViewModel::class.java)
    }

    companion object {

        fun startFromStartScreen(view: View) {
            // Valid only while the start screen is the current destination, because it uses that
            // screen's action.
            view.findNavController().navigate(
                StartScreenFragmentDirections.actionStartFragmentToHomeFragment(),
            )
        }

        fun start(view: View) {
            // Uses the global action id, so it works from any destination in the graph.
            view.findNavController().navigate(R.id.actionToHomeFragment)
        }

        fun start(navController: NavController, clearStack: Boolean = false) {
            // With clearStack, the whole nav_graph is popped inclusively and launch is single-top,
            // which leaves home as the only entry. Without it, the options stay at their defaults.
            val navOptions = NavOptions.Builder().apply {
                if (clearStack) {
                    setLaunchSingleTop(true)
                    setPopUpTo(R.id.nav_graph, true)
                }
            }
            navController.navigate(NavGraphDirections.actionToHomeFragment(), navOptions.build())
        }
    }
}
