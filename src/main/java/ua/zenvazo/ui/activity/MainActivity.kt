/*
 * Hosts the app's navigation graph and keeps the bottom navigation bar and the shared toolbar in
 * step with the current destination, acting as the view for MainPresenter. Screen state is read
 * from and written to mainViewModel: the presenter pushes balance, cart count and auth state
 * through the view methods, and LiveData observers set up in onCreate and initView redraw the
 * toolbar and badges. On start-up, Firebase Remote Config is fetched, and its values fill
 * mainViewModel, LocalePackage and the ticket prices, and schedule the lottery notifications. A
 * changed base URL rebuilds the API client and restarts the activity. navController is assigned in
 * setupBottomNavigationBar, so navigation can only run after initView has called it.
 */
package ua.zenvazo.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import moxy.ktx.moxyPresenter
import pub.devrel.easypermissions.EasyPermissions
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.app.notification.scheduleNotification
import ua.zenvazo.databinding.ActivityMainBinding
import ua.zenvazo.features.auth.login.LoginFragment
import ua.zenvazo.mvp.model.api.ApiModel
import ua.zenvazo.mvp.model.entity.remote_config.RedirectUrls
import ua.zenvazo.mvp.model.entity.remote_config.TicketPrizeTax
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.presenter.MainPresenter
import ua.zenvazo.mvp.view.MainView
import ua.zenvazo.ui.fragment.HomeFragment
import ua.zenvazo.ui.fragment.StartScreenFragment
import ua.zenvazo.utils.DateUtil
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone
import ua.zenvazo.utils.setVisible

/**
 * Главное activity приложения.
 * Содержит [presenter], нижнюю навигационную панель [navController], верхний toolbar.
 * Отвечает за работу нижней навигации.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), MainView {

    companion object {
        /**
         * Destinations for which the destination listener in setupBottomNavigationBar passes true
         * to setGone on the bottom navigation bar.
         */
        val DESTINATION_WITHOUT_NAVIGATION = setOf(
            R.id.startFragment,
            R.id.registrationFragment,
            R.id.loginFragment,
            R.id.smsLoginFragment,
            R.id.passwordRestoreFragment,
            R.id.browserFragment,
            R.id.blitzFragment,
            R.id.installFullVersionFragment,
            R.id.scanFragment
        )

        /**
         * Destinations for which the destination listener passes true to setGone on the toolbar.
         */
        val DESTINATION_WITHOUT_TOOLBAR = setOf(
            R.id.startFragment,
            R.id.registrationFragment,
            R.id.loginFragment,
            R.id.smsLoginFragment,
            R.id.browserFragment,
            R.id.passwordRestoreFragment,
            R.id.profileFragment,
            R.id.newsPagerFragment,
            R.id.installFullVersionFragment
        )

        /**
         * Membership in this set is the flag passed to presenter.onDestinationChanged on every
         * navigation.
         */
        val DESTINATION_WITH_AUTH = setOf(
            R.id.profileFragment,
            R.id.cartFragment,
            R.id.responsibleGameMainFragment
        )
    }

    /**
     * Moxy keeps the presenter across configuration changes, so it survives the recreate() call in
     * recreatePage.
     */
    private val presenter by moxyPresenter { MainPresenter() }

    private lateinit var navController: NavController
    /**
     * Stays null until onCreate runs, and each analytics call uses a safe call, so it silently
     * skips logging until then.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Public lateinit; reading it before connectToRemoteConfig has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    override fun createViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes a loop: the presenter writes through saveBalanceToViewModel, and each new value
        // comes back here to onUserBalanceChanged.
        mainViewModel.balance.observe(this) {
            presenter.onUserBalanceChanged(it)
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        presenter.loadCardMask()
        checkAndRequestNotificationPermissions()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Order matters, because connectToRemoteConfig's callback may call navController.navigate, and
     * navController is only assigned in setupBottomNavigationBar.
     */
    override fun initView() {
        initToolbar()
        setupBottomNavigationBar()
        initGradientStatusBar()
        connectToRemoteConfig()
    }

    /**
     * Tabs are addressed by position, so indices 1 and 2 depend on the item order in the bottom
     * menu resource.
     */
    override fun disableTicketAndCartBottomTabs() {
        binding.bottomNavigationMain.menu.getItem(1).isVisible = false
        binding.bottomNavigationMain.menu.getItem(2).isVisible = false
    }

    /**
     * Reverses disableTicketAndCartBottomTabs and also marks the home screen as authorized.
     */
    override fun notifyAboutAuth() {
        mainViewModel.homeAuthState = true
        binding.bottomNavigationMain.menu.getItem(1).isVisible = true
        binding.bottomNavigationMain.menu.getItem(2).isVisible = true
    }

    override fun saveBalanceToViewModel(balance: String) {
        mainViewModel.balance.value = balance
    }

    override fun saveCardMaskToViewModel(cardMask: String) {
        mainViewModel.cardMask = cardMask
    }

    override fun setBalance(balance: String) {
        binding.toolbar.tvMainToolbarBalance.text = balance
    }

    override fun saveCartItemsCount(count: Int) {
        mainViewModel.cartItemsCount.value = count
    }

    /**
     * The Int price is sent as a double value, always with the fixed currency code UAH, so a price
     * of 50 is logged as 50.0 UAH on a purchase event.
     */
    override fun logTicketPrice(price: Int) {
        val bundle = Bundle()
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price.toDouble())
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "UAH")
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    /**
     * Runs the caller's block against a fresh ParametersBuilder and logs the resulting bundle;
     * when analytics is not yet set, the block is never run.
     */
    override fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        firebaseAnalytics?.let {
            val builder = ParametersBuilder()
            builder.block()
            it.logEvent(eventName, builder.bundle)
        }
    }

    override fun saveAuthState(isUserAuthorized: Boolean) {
        mainViewModel.homeAuthState = isUserAuthorized
    }

    /**
     * Goes to the login screen through LoginFragment.start instead of showing a dialog.
     */
    override fun openSessionHasEndedDialog() {
        LoginFragment.start(navController)
    }

    override fun navigateToProfile() = navController.navigate(R.id.actionToProfileFragment)

    override fun navigateToLogin() = navController.navigate(R.id.actionToLoginFragment)

    override fun openHome() {
        HomeFragment.start(navController, true)
    }

    override fun setUserAnalyticsId(id: String) {
        firebaseAnalytics?.setUserId(id)
    }

    override fun recreatePage() {
        recreate()
    }

    /**
     * Lets the presenter drive any navigation with optional NavOptions, such as popping behaviour
     * or animations.
     */
    override fun openPage(navDirections: NavDirections, navOption: NavOptions?) {
        navController.navigate(navDirections, navOption)
    }

    private fun connectToRemoteConfig() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A zero interval lets every launch fetch fresh values from the server instead of
            // using the cached ones.
            minimumFetchIntervalInSeconds = 0L
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The activity-scoped listener is removed when the activity stops, so a slow fetch does
        // not call back into a stopped screen; nothing is applied when the fetch fails.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val amountToReplenishOne =
                        remoteConfig["amount_to_replenish_one"].asString()
                    val amountToReplenishTwo =
                        remoteConfig["amount_to_replenish_two"].asString()
                    val amountToReplenishThree =
                        remoteConfig["amount_to_replenish_three"].asString()
                    // The three replenish amounts are kept as raw strings in a fixed order: one,
                    // two, three.
                    mainViewModel.amountToReplenishList.value = listOf(
                        amountToReplenishOne,
                        amountToReplenishTwo,
                        amountToReplenishThree,
                    )
                    // Numeric keys are read as Long and narrowed to Int for the view model.
                    mainViewModel.appCodeVersion =
                        remoteConfig["app_code_version"].asLong().toInt()
                    mainViewModel.minCodeVersion =
                        remoteConfig["min_app_code_version"].asLong().toInt()
                    mainViewModel.urlToLoadFullApp =
                        remoteConfig["url_to_load_full_app"].asString()
                    mainViewModel.minWithdrawAmount =
                        remoteConfig["min_withdraw_amount"].asLong().toInt()
                    mainViewModel.maxWithdrawAmount =
                        remoteConfig["max_withdraw_amount"].asLong().toInt()
                    mainViewModel.isWithdrawOnPhoneEnabled =
                        remoteConfig["is_withdraw_on_phone_enabled"].asBoolean()
                    mainViewModel.withdrawInfo = remoteConfig["withdraw_info"].asString()
                    mainViewModel.withdrawError =
                        remoteConfig["withdraw_request_error"].asString()
                    mainViewModel.getPrizeError1641 =
                        remoteConfig["get_prize_error_1641"].asString()
                    mainViewModel.getPrizeError1641Phone =
                        remoteConfig["get_prize_error_1641_phone"].asString()

                    // These texts are added to LocalePackage under the same key names, so screens
                    // that look up localized strings get the remote versions.
                    LocalePackage.addText(
                        "scratch_is_lucky_error_1402",
                        remoteConfig["scratch_is_lucky_error_1402"].asString()
                    )
                    LocalePackage.addText(
                        "get_prize_error_1641_phone",
                        remoteConfig["get_prize_error_1641_phone"].asString()
                    )

                    // An empty value leaves the previous tax object in the view model; otherwise
                    // the JSON is parsed into TicketPrizeTax.
                    remoteConfig["tax"].asString().let {
                        if (it.isNotEmpty()) {
                            val value = Gson().fromJson(it, TicketPrizeTax::class.java)
                            mainViewModel.tax = value
                        }
                    }

                    remoteConfig["redirect_urls"].asString().let {
                        if (it.isNotEmpty()) {
                            val value = Gson().fromJson(it, RedirectUrls::class.java)
                            mainViewModel.redirectUrls = value
                        }
                    }
                    // When the remote base URL differs from the session one, the API client is
                    // rebuilt on the new URL, and the activity restarts with its own intent so
                    // every screen uses the new client.
                    remoteConfig["base_url"].asString().let {
                        if (Session.baseUrl != it) {
                            Session.baseUrl = it
                            App.api = ApiModel(Session.baseUrl)
                            val intent = intent
                            // finish() does not return early, so the version check, prices and
                            // notifications below still run in this instance.
                            finish()
                            startActivity(intent)
                        }
                    }
                    // Forces the install screen when the required minimum is newer than this
                    // build, for example a minimum of 113 navigates but 112 does not.
                    mainViewModel.minCodeVersion?.let {
                        // 112 is the version code of this build
                        if (112 < it) {
                            navController.navigate(R.id.action_to_install_new_version)
                        }
                    }

                    // Prices and packages are read only after a successful fetch, so until then
                    // the view model keeps its earlier values.
                    remoteConfigInitTicketPrices()
                    remoteConfigInitTicketPackages()

                    scheduleNotifications()
                    checkUpdate()
                }
            }
    }

    /**
     * Values are taken as doubles, so fractional prices are kept as they are.
     */
    private fun remoteConfigInitTicketPrices() {
        val superlotoTicketPrice = remoteConfig["ticket_price_superloto"].asDouble()
        val kenoTicketPrice = remoteConfig["ticket_price_keno"].asDouble()
        val maximaTicketPrice = remoteConfig["ticket_price_maxima"].asDouble()
        val loto3TicketPrice = remoteConfig["ticket_price_loto3"].asDouble()
        val loto6x36TicketPrice = remoteConfig["ticket_price_loto6x36"].asDouble()

        mainViewModel.superlotoTicketPrice = superlotoTicketPrice
        mainViewModel.kenoTicketPrice = kenoTicketPrice
        mainViewModel.maximaTicketPrice = maximaTicketPrice
        mainViewModel.loto3TicketPrice = loto3TicketPrice
        mainViewModel.loto6x36TicketPrice = loto6x36TicketPrice
    }

    /**
     * asDouble().toInt() truncates, so a remote 2.9 becomes a package count of 2.
     */
    private fun remoteConfigInitTicketPackages() {
        mainViewModel.ticketPackageVariantCount1 =
            remoteConfig["ticket_package_variant_count_1"].asDouble().toInt()
        mainViewModel.ticketPackageVariantCount2 =
            remoteConfig["ticket_package_variant_count_2"].asDouble().toInt()
        mainViewModel.ticketPackageVariantCount3 =
            remoteConfig["ticket_package_variant_count_3"].asDouble().toInt()
        mainViewModel.ticketPackageVariantCount4 =
            remoteConfig["ticket_package_variant_count_4"].asDouble().toInt()
        mainViewModel.ticketPackageVariantCount5 =
            remoteConfig["ticket_package_variant_count_5"].asDouble().toInt()
        mainViewModel.ticketPackageVariantCount6 =
            remoteConfig["ticket_package_variant_count_6"].asDouble().toInt()
    }

    private fun scheduleNotifications() {
        // Every double-quote character is stripped, so a time stored with quotes around it reaches
        // DateUtil.getMillisToTime without them.
        val superlotoNotificationTime =
            remoteConfig["superloto_notification_time"].asString().replace("\"", "")
        val maximaNotificationTime =
            remoteConfig["maxima_notification_time"].asString().replace("\"", "")
        val kenoNotificationTime =
            remoteConfig["keno_notification_time"].asString().replace("\"", "")
        val loto3NotificationTime =
            remoteConfig["loto3_notification_time"].asString().replace("\"", "")

        // Each game gets its own constant number, so the four notifications are scheduled
        // independently of one another.
        scheduleNotification(
            "superloto",
            DateUtil.getMillisToTime(superlotoNotificationTime),
            1001
        )
        scheduleNotification(
            "maxima",
            DateUtil.getMillisToTime(maximaNotificationTime),
            1002
        )
        scheduleNotification(
            "keno",
            DateUtil.getMillisToTime(kenoNotificationTime),
            1003
        )
        scheduleNotification(
            "loto3",
            DateUtil.getMillisToTime(loto3NotificationTime),
            1004
        )
    }

    /**
     * A red badge on the menu tab signals that a newer version exists, for example an
     * appCodeVersion of 113 shows it and 112 removes it.
     */
    private fun checkUpdate() {
        // 112 is the version code of this build
        if (112 < mainViewModel.appCodeVersion) {
            binding.bottomNavigationMain.getOrCreateBadge(R.id.menuFragment).apply {
                backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.red)
            }
        } else {
            binding.bottomNavigationMain.removeBadge(R.id.menuFragment)
        }
    }

    private fun initGradientStatusBar() {
        // If the background drawable cannot be loaded, the window is left unchanged.
        val drawable = ContextCompat.getDrawable(this, R.drawable.common_bg) ?: return
        // The flag lets the window draw behind the status bar, so the transparent status bar shows
        // the gradient background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        window.setBackgroundDrawable(drawable)
    }

    private fun initToolbar() {
        // All listeners are set again on each toolbar entity emission, so the click handlers
        // always use the latest entity's flags.
        mainViewModel.toolbarEntity.observe(this) { entity ->
            binding.toolbar.ivMainToolbarBack.setGone(entity.isBackButtonEnabled)
            // The back listener is only attached when the entity enables the back button, and it
            // pops one entry off the navigation back stack.
            if (entity.isBackButtonEnabled) {
                binding.toolbar.ivMainToolbarBack.setOnClickListener {
                    navController.popBackStack()
                }
            }
            binding.toolbar.tvMainToolbarTitle.text = entity.title
            entity.iconResId?.let { binding.toolbar.ivMainToolbarIcon.setImageResource(it) }
            // A balance of 150 is shown as "150 ₴"; a null balance keeps whatever text was there
            // before.
            entity.balance?.let { binding.toolbar.tvMainToolbarBalance.text = "$it ₴" }
            binding.toolbar.ivMainToolbarProfile.setOnClickListener {
                presenter.onProfileClick()
            }
            binding.toolbar.tvMainToolbarBalance.setOnClickListener {
                presenter.onProfileClick()
            }
            binding.toolbar.ivMainToolbarIcon.setGone(entity.isIconEnabled)
            // Profile icon and balance visibility follow Session.isAuthorized() at the moment of
            // each emission, not later changes.
            binding.toolbar.ivMainToolbarProfile.setVisible(Session.isAuthorized())
            binding.toolbar.tvMainToolbarBalance.setVisible(Session.isAuthorized())
            binding.toolbar.ivMainToolbarIcon.setOnClickListener {
                mainViewModel.isToolbarMainLogoClicked.value = true
                if (entity.isNavigationToHomeEnabled) {
                    navController.navigate(R.id.actionToHomeFragment)
                }
            }
        }
    }

    /**
     * Wires bottom navigation, per-destination chrome, screen logging and the cart badge; it must
     * run before anything uses navController.
     */
    private fun setupBottomNavigationBar() {
        navController = findNavController(R.id.fragment_main_navigation)
        binding.bottomNavigationMain.setupWithNavController(navController)
        // Replaces the selection listener installed by setupWithNavController and navigates only
        // when the tapped tab is not already the current destination.
        binding.bottomNavigationMain.setOnItemSelectedListener {
            val navDest = navController.currentDestination
            if (navDest == null || (navDest.id) != it.itemId) {
                navController.navigate(it.itemId)
            }
            val newDest = navController.currentDestination
            // Returns false when the controller now sits on the tapped destination, and true
            // otherwise, including when there is no current destination.
            return@setOnItemSelectedListener !(newDest != null && newDest.id == it.itemId)
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigationMain.setGone(!DESTINATION_WITHOUT_NAVIGATION.contains(destination.id))
            binding.toolbar.toolbarMain.setGone(!DESTINATION_WITHOUT_TOOLBAR.contains(destination.id))
            // While no locale texts are loaded, any destination other than the start screen sends
            // the user back to StartScreenFragment.
            if (destination.id != R.id.startFragment && LocalePackage.localeMap.isEmpty()) {
                StartScreenFragment.start(navController)
            }
            // Resets the logo's go-home permission on every navigation, so each screen must turn
            // it on again through its toolbar entity.
            mainViewModel.toolbarEntity.value?.isNavigationToHomeEnabled = false
            val bundle = Bundle()
            // A destination without a label is logged as the string "null", because string
            // templates print null that way.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "${destination.label}")
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            presenter.onDestinationChanged(destination.id in DESTINATION_WITH_AUTH)
        }

        // The cart badge shows the item count when it is above zero, for example 3 shows "3"; zero
        // or less removes the badge.
        mainViewModel.cartItemsCount.observe(this) {
            if (it > 0) {
                binding.bottomNavigationMain.getOrCreateBadge(R.id.cartFragment).apply {
                    badgeTextColor = ContextCompat.getColor(this@MainActivity, R.color.textColorBlack)
                    backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.badge)
                    number = it
                }
            } else {
                binding.bottomNavigationMain.removeBadge(R.id.cartFragment)
            }
        }
    }

    /**
     * Public entry point once the language package is available: a link with a path in the launch
     * intent goes to handleAppLink, and otherwise the presenter picks the next screen.
     */
    fun onLangPackageLoaded() {
        val data: Uri? = intent?.data
        // The path is read again for the call, because Uri.path is a getter and cannot be
        // smart-cast, so the elvis only satisfies the non-null parameter type.
        if (data?.path != null) {
            presenter.handleAppLink(data.path ?: "")
        } else {
            presenter.openNextWindow()
        }
    }

    /**
     * Runtime notification permission exists only from Android 13 (TIRAMISU), so older versions
     * skip the request entirely.
     */
    private fun checkAndRequestNotificationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !EasyPermissions.hasPermissions(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // Asks with the localized rationale string; 100 is the request code passed through to
            // the permission result callback.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.app_notification_permission),
                100,
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }
}
