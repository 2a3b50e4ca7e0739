package ua.zenvazo.scanner

import android.Manifest
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.BaseTextField
import com.norrovo.app.shared.ui.CircleGradientBox
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.SecondaryButton
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.UiPermission
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.showPermission
import com.norrovo.app.shared.utils.showPopup
import timber.log.Timber
import ua.zenvazo.R
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ticket.TicketBigWinScreen
import ua.zenvazo.ticket.TicketLoseScreen
import ua.zenvazo.ticket.TicketStatus
import ua.zenvazo.ticket.TicketWinScreen
import ua.zenvazo.utils.collectResult

fun NavGraphBuilder.ScannerGraph(homeViewModel: HomeViewModel, payViewModel: PayViewModel) =
    navigation<ScannerGraph>(startDestination = ScannerScreen) {
        composable<ScannerScreen> { ScannerGraphScannerRoute(homeViewModel, it) }
        composable<ScannerCameraScreen> { ScannerGraphCameraRoute(homeViewModel, it) }
        composable<ScannerLotteryGuideScreen>(content = ComposableSingletonsScannerScreens.lambda1)
        composable<ScannerLotteryInfoScreen>(content = ComposableSingletonsScannerScreens.lambda2)
        composable<ScannerBlitzGuideScreen>(content = ComposableSingletonsScannerScreens.lambda3)
        composable<ScannerBlitzInfoScreen>(content = ComposableSingletonsScannerScreens.lambda4)
        composable<BlitzTicketWinScreen> { ScannerGraphBlitzTicketRoute(payViewModel, it) }
        composable<BlitzTicketWinSuccessScreen>(content = ComposableSingletonsScannerScreens.lambda5)
    }

/**
 * Tabs for draw-lottery and instant (paper scratch) tickets; each keeps its own number. A number
 * is scanned with the camera or typed in, then checked on the server.
 */
@Composable
fun ScannerScreen(scannerViewModel: ScannerViewModel) {
    val context = LocalContext.current
    val navigation = LocalHomeNavigation.current
    val ticketType = scannerViewModel.ticketType
    val lotteryNumber by scannerViewModel.lotteryTicketNumber.collectAsStateWithLifecycle()
    val blitzNumber by scannerViewModel.blitzTicketNumber.collectAsStateWithLifecycle()
    val isLottery = ticketType.value == TicketType.LOTTERY
    val ticketNumber = if (isLottery) lotteryNumber else blitzNumber
    val popToRoute = ScannerScreen::class.qualifiedName ?: ""

    scannerViewModel.collectResult { result ->
        when (result) {
            is ScannerResult.CheckLotteryTicket -> when (result.ticketStatus) {
                TicketStatus.WIN -> navigation.navigateTo(
                    TicketWinScreen(result.ticketMetadata?.imageUrl ?: "", result.ticketNumber,
                        result.ticketWin, result.ticketPaid, result.ticketTax, result.ticketWarTax)
                )
                TicketStatus.BIG_WIN -> navigation.navigateTo(TicketBigWinScreen(result.ticketMetadata?.imageUrl ?: ""))
                else -> navigation.navigateTo(TicketLoseScreen(popToRoute))
            }
            is ScannerResult.CheckBlitzTicket -> when (result.status) {
                ScannerTicketStatus.WIN -> navigation.navigateTo(
                    BlitzTicketWinScreen(result.ticketNumber, result.remoteTicketNumber, result.gameName, result.imageUrl,
                        result.prize.win, result.prize.paid, result.prize.tax, result.prize.warTax)
                )
                ScannerTicketStatus.BIG_WIN -> navigation.navigateTo(TicketBigWinScreen(result.imageUrl))
                else -> navigation.navigateTo(TicketLoseScreen(popToRoute))
            }
            is ScannerResult.IncorrectTicketType -> context.showPopup(Popup(PopupType.WARNING, result.ticketType.toWarning()))
            else -> Unit
        }
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenTitle(title = "Перевірка білета")
        TabRow(selectedTabIndex = ticketType.value.ordinal, containerColor = LocalTheme.current.background) {
            TicketType.entries.forEach { type ->
                Tab(
                    selected = ticketType.value == type,
                    onClick = { ticketType.value = type },
                    text = { Text(type.toUiString(), style = TextStyle.body2Bold, color = LocalTheme.current.text) }
                )
            }
        }
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            CircleGradientBox(
                modifier = Modifier.size(96.dp),
                onClick = ScannerScreenCameraNavigation(navigation, ticketType),
                content = ComposableSingletonsScannerScreens.lambda6
            )
            Spacer(Modifier.height(8.dp))
            Text("Сканувати", style = TextStyle.body1Bold, color = LocalTheme.current.text)
            Spacer(Modifier.height(24.dp))
            BaseTextField(
                value = ticketNumber,
                onValueChange = { text ->
                    val number = text.toTicketNumber(ticketType.value).trimTicketNumber(ticketType.value)
                    if (isLottery) scannerViewModel.lotteryTicketNumber.value = number
                    else scannerViewModel.blitzTicketNumber.value = number
                },
                hint = if (isLottery) "Номер білета (XXX-XXXXXXXX-XXXXXXX)" else "Перевірочний код (15 цифр)",
            )
            Spacer(Modifier.height(16.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { scannerViewModel.checkTicket(ticketType.value) },
                text = "Перевірити",
                enabled = ticketNumber.isTicketNumberValid(ticketType.value),
            )
            Spacer(Modifier.height(16.dp))
            TextButton(
                text = "Як перевірити білет?",
                style = TextStyle.body1Link,
                onClick = { if (isLottery) navigation.navigateTo(ScannerLotteryGuideScreen) else navigation.navigateTo(ScannerBlitzGuideScreen) }
            )
            TextButton(
                text = if (isLottery) "Як отримати виграш" else "Які лотереї можна перевірити",
                style = TextStyle.body1Link,
                onClick = { if (isLottery) navigation.navigateTo(ScannerLotteryInfoScreen) else navigation.navigateTo(ScannerBlitzInfoScreen) }
            )
        }
    }
}

private fun TicketType.toUiString() = if (this == TicketType.LOTTERY) "Тиражні лотереї" else "Миттєві лотереї"

private fun TicketType.toWarning() =
    if (this == TicketType.LOTTERY) "Це білет тиражної лотереї. Перейдіть на вкладку «Тиражні лотереї»"
    else "Це білет миттєвої лотереї. Перейдіть на вкладку «Миттєві лотереї»"

/**
 * Once the camera permission is granted (asked through the app's permission dialog; a denial goes
 * back to the manual entry), the back camera is bound to this screen's lifecycle with the preview
 * and the ML Kit image analysis.
 */
@Composable
fun ScannerCameraScreen(screen: ScannerCameraScreen, homeViewModel: HomeViewModel, scannerViewModel: ScannerViewModel) {
    val context = LocalContext.current
    val navigation = LocalHomeNavigation.current
    val enableTorch = remember(calculation = ScannerCameraEnableTorchState)
    val camera = remember { mutableStateOf<Camera?>(null) }
    val imageAnalysis = remember(screen.ticketType) { scannerViewModel.getImageAnalysis(context, screen.ticketType) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val granted = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        context.showPermission(
            UiPermission(
                name = "камери",
                value = Manifest.permission.CAMERA,
                onGranted = { granted.value = true },
                onDeny = { navigation.popBackStack() },
            ),
        )
    }

    scannerViewModel.collectResult { result ->
        when (result) {
            is ScannerResult.Scan -> navigation.popBackStack()
            is ScannerResult.ScanFailed -> context.showPopup(Popup(PopupType.ERROR, "Не вдалося розпізнати код"))
            is ScannerResult.IncorrectTicketType -> context.showPopup(Popup(PopupType.WARNING, result.ticketType.toWarning()))
            else -> Unit
        }
    }

    Box(Modifier.fillMaxSize().background(Colors.black), contentAlignment = Alignment.Center) {
        if (granted.value) AndroidView(modifier = Modifier.fillMaxSize(), factory = { viewContext ->
            PreviewView(viewContext).apply {
                val cameraProvider = ProcessCameraProvider.getInstance(viewContext)
                cameraProvider.addListener({
                    val preview = Preview.Builder().build().also { it.setSurfaceProvider(surfaceProvider) }
                    // as CameraX's guide binds: a device with no back camera, or a screen already left, is logged
                    runCatching {
                        camera.value = cameraProvider.get().bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
                    }.onFailure { Timber.e(it) }
                }, ContextCompat.getMainExecutor(viewContext))
            }
        })
        Text(
            "Наведіть камеру на штрих-код білета",
            Modifier.align(Alignment.TopCenter).padding(32.dp),
            color = Colors.white, style = TextStyle.body1, textAlign = TextAlign.Center
        )
        Box(Modifier.size(240.dp).border(2.dp, Colors.grey1, RoundedCornerShape(16.dp)))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_flashlight),
            contentDescription = null,
            colorFilter = ColorFilter.tint(if (enableTorch.value) Colors.white else Colors.grey1),
            modifier = Modifier.align(Alignment.BottomCenter).padding(48.dp).size(32.dp)
                .click(onClick = ScannerCameraTorchToggle(enableTorch, camera))
        )
    }
}

@Composable
private fun ScannerInfoLayout(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenTitle(title = title)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), content = content)
    }
}

@Composable
fun ScannerLotteryGuideScreen(route: ScannerLotteryGuideScreen) = ScannerInfoLayout("Як перевірити білет") {
    Text(
        "Наведіть камеру на штрих-код білета або введіть його номер вручну у форматі XXX-XXXXXXXX-XXXXXXX і натисніть «Перевірити».",
        color = LocalTheme.current.text, style = TextStyle.body2
    )
    val context = LocalContext.current
    TextButton(text = "Відеоінструкція", style = TextStyle.body1Link, onClick = ScannerLotteryInfoScreenYoutubeOpen(context))
}

@Composable
fun ScannerLotteryInfoScreen(route: ScannerLotteryInfoScreen) = ScannerInfoLayout("Як отримати виграш") {
    val context = LocalContext.current
    val navigation = LocalHomeNavigation.current
    ComposableSingletonsScannerScreens.lambda8()
    ComposableSingletonsScannerScreens.lambda12()
    ComposableSingletonsScannerScreens.lambda9()
    TextButton(text = "Перевірити білет на сайті", style = TextStyle.body1Link, onClick = ScannerLotteryInfoScreenCheckTicketRedirect(context, navigation))
    TextButton(text = "Сайт лотереї", style = TextStyle.body1Link, onClick = ScannerLotteryInfoScreenDomainRedirect(context, navigation))
}

@Composable
fun ScannerBlitzGuideScreen(route: ScannerBlitzGuideScreen) = ScannerInfoLayout("Як перевірити білет") {
    ComposableSingletonsScannerScreens.lambda13()
}

@Composable
fun ScannerBlitzInfoScreen(route: ScannerBlitzInfoScreen) = ScannerInfoLayout("Миттєві лотереї") {
    ComposableSingletonsScannerScreens.lambda10()
    ComposableSingletonsScannerScreens.lambda11()
}

/**
 * A winning paper instant ticket: the prize goes to the balance through infinity/claim-winning.
 */
@Composable
fun BlitzTicketWinScreen(screen: BlitzTicketWinScreen, payViewModel: PayViewModel) {
    val navigation = LocalHomeNavigation.current
    val loading by payViewModel.loading.collectAsStateWithLifecycle()
    payViewModel.collectResult { result ->
        if (result is PayResult.GetBlitzWin) {
            navigation.navigatePop(BlitzTicketWinSuccessScreen(screen.win, screen.paid, screen.tax, screen.warTax))
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(32.dp))
        Header1(text = "Вітаємо! Ви виграли!")
        Spacer(Modifier.height(32.dp))
        Column(
            Modifier.fillMaxWidth().background(LocalTheme.current.type1, RoundedCornerShape(24.dp)).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ResourceImage(Modifier.size(width = 92.dp, height = 72.dp), url = screen.imageUrl)
            Spacer(Modifier.height(16.dp))
            Text(screen.gameName, style = TextStyle.body1Bold, color = LocalTheme.current.text)
            Spacer(Modifier.height(16.dp))
            Text(screen.win.formatMoney(), style = TextStyle.number, color = LocalTheme.current.text)
            Spacer(Modifier.height(16.dp))
            Text(
                "${screen.remoteTicketNumber.ifEmpty { screen.ticketNumber }}\nПДФО ${screen.tax.formatMoney()}" +
                        "\nВійськовий збір ${screen.warTax.formatMoney()}\nДо виплати: ${screen.paid.formatMoney()}",
                style = TextStyle.body1, color = LocalTheme.current.text, textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.height(32.dp))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { payViewModel.getBlitzWin(screen.ticketNumber) },
            text = "Отримати виграш",
            loading = loading
        )
    }
}

@Composable
fun BlitzTicketWinSuccessScreen(route: BlitzTicketWinSuccessScreen) {
    val navigation = LocalHomeNavigation.current
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(32.dp))
        Image(imageVector = ImageVector.vectorResource(R.drawable.ic_win_pay_success), contentDescription = null)
        Spacer(Modifier.height(16.dp))
        Header1(text = "Виграш успішно \nзараховано", textAlign = TextAlign.Center)
        Spacer(Modifier.height(32.dp))
        Text(route.paid.formatMoney(), style = TextStyle.number, color = LocalTheme.current.text)
        Spacer(Modifier.height(12.dp))
        Text(
            "Виграш ${route.win.formatMoney()}\nУтримано податків:\nПДФО ${route.tax.formatMoney()}\nВійськовий збір ${route.warTax.formatMoney()}",
            style = TextStyle.body1, color = LocalTheme.current.text, textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        SecondaryButton(Modifier.fillMaxWidth(), { navigation.navigatePop(ScannerGraph) }, "Продовжити")
    }
}
