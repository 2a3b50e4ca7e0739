/*
 * Builds the messages section: a nested navigation graph with a list screen and a details screen,
 * plus the composables that draw them. The list screen reads the messages and refreshing flows
 * from MessagesViewModel and sends refresh, update and remove requests back to it. Tapping a row
 * first calls the row's onClick, then navigates to MessageDetailsScreen, carrying the title, raw
 * HTML text and timestamp as route arguments. Swiping a row and picking the bin option stores that
 * message's id and opens a confirmation dialog, whose delete button passes the id to
 * removeMessage. The details screen parses the HTML and hands tapped URL annotations to
 * LinkViewModel.
 */
package ua.zenvazo.messages

import kotlinx.serialization.Serializable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.DeleteDialog
import com.norrovo.app.shared.ui.EmptyColumnState
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.SwipeLayout
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.parseHtml
import com.norrovo.app.shared.modules.provideLinkViewModel
import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.R
import ua.zenvazo.utils.collectResult

/**
 * Route object for the list; as a serializable data object it carries no arguments and serves as
 * the graph's start destination.
 */
@Serializable
data object MessagesScreen

/**
 * Registers the graph under the MessagesGraph route; both view models come from the caller and are
 * shared by every destination in the graph rather than built per destination.
 */
fun NavGraphBuilder.MessagesGraph(
    messagesViewModel: MessagesViewModel,
    linkViewModel: LinkViewModel,
) {
    navigation<MessagesGraph>(startDestination = MessagesScreen) {
        composable<MessagesScreen> {
            MessagesScreen(messagesViewModel)
        }
        // toRoute rebuilds the MessageDetailsScreen arguments from the back stack entry, so the
        // details screen gets all of its content from the route.
        composable<MessageDetailsScreen> {
            MessageDetailsScreen(
                args = it.toRoute(),
                linkViewModel = linkViewModel
            )
        }
    }
}

/**
 * Shows the list with pull-to-refresh, swipe-to-delete and an empty state; the list data comes
 * from the view model's flows, collected only while the lifecycle is at least started.
 */
@Composable
fun MessagesScreen(
    messagesViewModel: MessagesViewModel
) {
    val context = LocalContext.current
    val messages by messagesViewModel.messages.collectAsStateWithLifecycle()
    val refreshing by messagesViewModel.refreshing.collectAsStateWithLifecycle()
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Id chosen for deletion; -1 means none is pending, and dismissing the dialog resets it to -1.
    var removeId by remember { mutableLongStateOf(-1) }

    messagesViewModel.collectResult {
        when (it) {
            else -> {}
        }
    }

    // One state object handed to every row; each row's swipe key is its index as a string, which
    // swipeOptions parses back into a list position.
    val swipedIndex = remember {
        mutableStateOf("")
    }

    // The same option list is passed to every row; onEnable receives the row's key, so key "2"
    // reads messages[2].id into removeId, and only then is the dialog shown, so the id is set
    // before it becomes visible.
    val swipeOptions = listOf(
        SwipeOption(
            iconRes = R.drawable.ic_bin,
            gradientEnabled = Gradients.red1,
            onEnable = {
                // the swipe key is the item index as a string
                removeId = messages[it.toInt()].id
                showDeleteDialog.value = true
            }
        )
    )

    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTitle(
            modifier = Modifier.align(Alignment.Start),
            title = "Сповіщення"
        )

        // Pulling down calls refresh; the spinner follows the view model's refreshing flow, not
        // local state.
        PullRefresh(
            refreshing = refreshing,
            onRefresh = { messagesViewModel.refresh() },
        ) {
            // The empty placeholder is enabled only when the list is empty, and refreshing tells
            // it whether loading is under way.
            LazyColumnScrollable(
                contentPadding = PaddingValues(horizontal = 16.dp),
                emptyColumnState = EmptyColumnState(
                    text = "У вас ще немає сповіщень",
                    imageRes = com.norrovo.app.shared.R.drawable.ic_cat_cup,
                    enabled = messages.isEmpty(),
                    loading = refreshing
                ),
            ) {
                // The index is passed on because it becomes the row's swipe key; clicking a row
                // sends its id with false to updateMessage.
                itemsIndexed(items = messages) { index, message ->
                    MessageItem(
                        message = message,
                        swipedIndex = swipedIndex,
                        index = index,
                        swipeOptions = swipeOptions,
                        onClick = { messagesViewModel.updateMessage(message.id, false) }
                    )
                }
            }
        }
    }

    // Shown while showDeleteDialog is true; delete passes the current removeId, so it acts on the
    // message last chosen by a swipe, together with the context.
    DeleteDialog(
        show = showDeleteDialog,
        title = "Підтвердження",
        message = "Ви впевнені що хочете видалити сповіщення?",
        deleteButton = "Видалити",
        onDismiss = { removeId = -1 },
        onDelete = { messagesViewModel.removeMessage(context, removeId) }
    )
}

/**
 * Draws one swipeable row: an unread dot, the title, up to five lines of parsed HTML text, an
 * arrow and the timestamp, with a divider below.
 */
@Composable
fun MessageItem(
    modifier: Modifier = Modifier,
    message: RemoteMessage,
    index: Int,
    swipedIndex: MutableState<String>,
    swipeOptions: List<SwipeOption>,
    onClick: () -> Unit
) {
    val navController = LocalHomeNavigation.current
    // parseHtml turns the stored HTML into styled text for display; the raw string, not this
    // result, is what goes into the details route.
    val text by derivedStateOf { message.text.parseHtml() }

    // The click handler runs onClick first and then navigates, so updateMessage is called before
    // the details destination is pushed.
    SwipeLayout(
        modifier = modifier
            .fillMaxWidth()
            .click { onClick(); navController.navigateTo(MessageDetailsScreen(message.title, message.text, message.createDateTime)) },
        index = index.toString(),
        swipedIndex = swipedIndex,
        swipeOptions = swipeOptions,
        content = {
            Column(
                modifier = Modifier
                    .background(LocalTheme.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The red dot appears only for messages flagged new; the 4 dp spacer after it
                    // is drawn either way.
                    if (message.new)
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(Colors.red1, CircleShape)
                        )

                    Spacer(modifier = Modifier.width(4.dp))

                    Text(
                        text = message.title,
                        style = TextStyle.body2Bold,
                        color = LocalTheme.current.text
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The text takes 75% of the row width and is cut to five lines with an
                    // ellipsis; the weighted spacer then leaves a gap before the arrow.
                    Text(
                        modifier = Modifier.fillMaxWidth(0.75f),
                        text = text,
                        style = TextStyle.body2,
                        color = LocalTheme.current.textGrey,
                        maxLines = 5,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis
                    )

                    Spacer(modifier = Modifier.weight(.05f))

                    Image(
                        imageVector = ImageVector.vectorResource(com.norrovo.app.shared.R.drawable.ic_arrow_right),
                        contentDescription = null
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = message.createDateTime,
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.End
                )

                Spacer(modifier = Modifier.height(8.dp))

                HorizontalLine()
            }
        },
    )
}

/**
 * Shows a single message built from its route arguments; links inside the parsed text can be
 * tapped.
 */
@Composable
fun MessageDetailsScreen(
    modifier: Modifier = Modifier,
    args: MessageDetailsScreen,
    linkViewModel: LinkViewModel
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current
    val title = args.title
    val dateTime = args.dateTime
    val message by derivedStateOf { args.text.parseHtml() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScrollbar(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = title,
            style = TextStyle.header1,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // On tap, looks for a "URL" annotation covering the tapped character offset; the first one
        // found is passed with the context and home nav controller to navigateFromHome, and taps
        // on plain text do nothing.
        ClickableText(
            text = message,
            onClick = { offset -> message.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { linkViewModel.navigateFromHome(context, navController, it.item) } },
            style = TextStyle.body2.copy(color = LocalTheme.current.textGrey)
        )

        Spacer(modifier = Modifier.height(64.dp))

        // The leading spacer with weight 1 pushes the date to the right edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = dateTime,
                style = TextStyle.bodySmall,
                color = LocalTheme.current.textGrey,
            )
        }
    }
}

/**
 * Preview with an empty dateTime, so the date row renders blank; the link view model is built from
 * a new AppLinkNavigator.
 */
@PreviewScreen
@Composable
fun Preview_NotificationDetailsScreen() {
    PreviewScreen {
        MessageDetailsScreen(
            args = MessageDetailsScreen("Нагадування про оплату", "Не забудьте оплатити квартплату до 10 числа", ""),
            linkViewModel = provideLinkViewModel(AppLinkNavigator())
        )
    }
}

@PreviewScreen
@Composable
fun Preview_NotificationScreen() {
    PreviewScreen {

    }
}

/**
 * Sets new = true so the unread dot shows; the click handler is empty.
 */
@PreviewLayout
@Composable
fun Preview_NotificationItem() {
    PreviewLayout {
        MessageItem(
            message = RemoteMessage(0, "", "", "", 0, new = true),
            index = 0,
            swipedIndex = mutableStateOf(""),
            swipeOptions = emptyList()
        ) {

        }
    }
}
