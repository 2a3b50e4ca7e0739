package ua.zenvazo.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Dropdown
import com.norrovo.app.shared.ui.DropdownItem
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.verticalScrollbar
import kotlin.math.roundToInt
import ua.zenvazo.ui.QRImage
import ua.zenvazo.utils.collectResult

@Composable
fun DiyaVerifyScreen(
    homeViewModel: HomeViewModel,
    userViewModel: UserViewModel
) {
    // document
    var document by rememberSaveable { mutableStateOf(UserDocument.UNKNOWN) }
    // diya
    var diyaLink by rememberSaveable { mutableStateOf("") }

    // Every result clears the loading indicator, not only GetDiyaLink, so a different result still
    // ends the spinner started by a dropdown choice.
    userViewModel.collectResult {
        homeViewModel.hideLoading()

        if (it is UserResult.GetDiyaLink) {
            diyaLink = it.diyaLink
        }
    }

    // dropdowns
    val studyForms = listOf(
        DropdownItem(tag = UserDocument.INTERNAL_PASSPORT, title = "Внутрішній паспорт") {
            // Choosing the already selected document does nothing, so no extra request is sent and
            // no spinner is shown without a matching result.
            if (document != UserDocument.INTERNAL_PASSPORT) {
                // The state is set first because the request below reads document.
                document = UserDocument.INTERNAL_PASSPORT
                homeViewModel.showLoading()
                userViewModel.getDiyaLink(document)
            }
        },
        DropdownItem(tag = UserDocument.FOREIGN_PASSPORT, title = "Закордонний паспорт") {
            if (document != UserDocument.FOREIGN_PASSPORT) {
                document = UserDocument.FOREIGN_PASSPORT
                homeViewModel.showLoading()
                userViewModel.getDiyaLink(document)
            }
        }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.white)
            .verticalScrollbar(rememberScrollState())
    ) {
        ScreenTitle(title = "Верифікація користувача", titleColor = Colors.textBlack)

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text("Ви можете скористатись сервісом, якщо у вас є паспорт в Дії.", color = Colors.textBlack, style = TextStyle.body1)
            Spacer(Modifier.height(16.dp))
            Text("Зчитайте QR-код сканером у застосунку Дія та підтвердьте передачу копії документа.", color = Colors.textBlack, style = TextStyle.body1)
            Spacer(Modifier.height(16.dp))
            Text("Передати для верифікації з Дії", color = Colors.grey1, style = TextStyle.body2)
            Spacer(Modifier.height(8.dp))
            Dropdown(items = studyForms, selectedTag = document, hint = "Виберіть документ")
        }

        // The QR code and button appear only after a link has arrived. The link starts empty, so
        // nothing shows before the first fetch.
        if (diyaLink.isNotEmpty()) {
            QRImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(350.dp)
                    .padding(horizontal = 16.dp),
                link = diyaLink, size = 350.dp.value.roundToInt())

            DiyaButton(
                Modifier.padding(horizontal = 16.dp),
                diyaLink
            )
        }
    }
}
