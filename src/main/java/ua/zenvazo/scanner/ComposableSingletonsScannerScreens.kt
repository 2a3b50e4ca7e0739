/*
 * Holds, as fields of one singleton, composable lambdas for the scanner feature. Five are
 * navigation destination bodies that rebuild a typed route from the back stack entry and hand it
 * to the screen composable of the same name. Two draw the scanner icon, six lay out Ukrainian
 * guide and info text about taxes, payouts and instant scratch lotteries, and one is an empty
 * error slot for async images. No field holds state, and each text block reads its colour from
 * LocalTheme.current when it composes, so it follows the active theme.
 */
package ua.zenvazo.scanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextParagraphs
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import ua.zenvazo.R

// Shared composable lambdas used by the scanner navigation destinations and screens.
object ComposableSingletonsScannerScreens {
	/**
	 * toRoute decodes the entry's arguments into the route class named in the type argument, so
	 * the destination must have been registered with that same route type or decoding fails.
	 */
	internal val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
		ScannerLotteryGuideScreen(route = backStackEntry.toRoute<ScannerLotteryGuideScreen>())
	}

	internal val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
		ScannerLotteryInfoScreen(route = backStackEntry.toRoute<ScannerLotteryInfoScreen>())
	}

	internal val lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
		ScannerBlitzGuideScreen(route = backStackEntry.toRoute<ScannerBlitzGuideScreen>())
	}

	/**
	 * Same pattern as the lottery destinations: the route object carries the arguments and the
	 * screen gets it whole, not as loose values.
	 */
	internal val lambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
		ScannerBlitzInfoScreen(route = backStackEntry.toRoute<ScannerBlitzInfoScreen>())
	}

	/**
	 * The win-success destination gets its data only from the decoded route, so anything it shows
	 * must travel in BlitzTicketWinSuccessScreen's fields.
	 */
	internal val lambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
		BlitzTicketWinSuccessScreen(route = backStackEntry.toRoute<BlitzTicketWinSuccessScreen>())
	}

	/**
	 * The icon is tinted white whatever the vector's own colours are, and the null content
	 * description leaves it without an accessibility label.
	 */
	internal val lambda6: @Composable () -> Unit = {
		Image(
			ImageVector.vectorResource(R.drawable.ic_scanner),
			null,
			colorFilter = ColorFilter.tint(Colors.white)
		)
	}

	/**
	 * Identical to lambda6; both are kept as separate fields.
	 */
	internal val lambda7: @Composable () -> Unit = {
		Image(
			ImageVector.vectorResource(R.drawable.ic_scanner),
			null,
			colorFilter = ColorFilter.tint(Colors.white)
		)
	}

	/**
	 * The Span repeats the last two lines of the main text character for character with the bold
	 * style, so a change to either rate line must be made in both strings.
	 */
	internal val lambda8: @Composable () -> Unit = {
		TextSpannable(
			text = "Згідно Податкового Кодексу України (п.170.6), всі виграші в лотерею підлягають оподаткуванню:\n" +
					"18% — податок на дохід фізичних осіб;\n" +
					"1.5% — відрахування на підтримку армії.",
			style = TextStyle.body2,
			color = LocalTheme.current.text,
			spans = listOf(
				Span(
					"18% — податок на дохід фізичних осіб;\n" +
							"1.5% — відрахування на підтримку армії.",
					TextStyle.body2Bold,
					LocalTheme.current.text
				)
			)
		)
	}

	/**
	 * Plain Text with one body style; the capitalised word is part of the string itself, not a
	 * span.
	 */
	internal val lambda9: @Composable () -> Unit = {
		Text(
			"Отримати виграш по білету можна лише один раз. Після виплати виграшу білет позначається як виплачений. " +
					"Тому, коли відбувається виплата за багатотиражним білетом (наприклад, Супер Лото чи КЄНО), який має ще брати участь у наступних тиражах, " +
					"Вам на пошту надсилається ПОНОВЛЕНИЙ білет на тиражі, що залишилися. Для виплати нових виграшів використовуйте ПОНОВЛЕНИЙ білет. " +
					"Якщо ви загубили ПОНОВЛЕНИЙ білет, зверніться до техпідтримки, і Вам в онлайн-режимі повторно надішлють ПОНОВЛЕНИЙ білет з кодом.",
			color = LocalTheme.current.text,
			style = TextStyle.body2
		)
	}

	/**
	 * Text, image, list and closing line are emitted in order without their own layout, so the
	 * caller's container decides how they stack; the 8.dp spacers only separate the image from the
	 * text.
	 */
	internal val lambda10: @Composable () -> Unit = {
		Text(
			"Тут ви можете перевірити миттєві лотереї у вигляді скретч карток, а саме наступні лотереї:",
			color = LocalTheme.current.text,
			style = TextStyle.body2
		)
		Spacer(Modifier.height(8.dp))
		Image(
			painterResource(R.drawable.image_blitz_info),
			null,
			modifier = Modifier.size(LocalConfiguration.current.screenWidthDp.dp)
		)
		Spacer(Modifier.height(8.dp))

		TextParagraphs(
			paragraphs = listOf(
				"VIP Мільйонер",
				"Твоя гра",
				"Три сімки (777)",
				"Супер 200 000",
				"Миттєва лотерея"
			), style =  com.norrovo.app.shared.ui.TextStyle.body2,
			color = LocalTheme.current.text
		)

		Text(
			"Інформація про ці лотереї тут.",
			color = LocalTheme.current.text,
			style = TextStyle.body2
		)
	}

	/**
	 * Same tax wording as lambda8 but with no bold span, so the whole text uses body2.
	 */
	internal val lambda11: @Composable () -> Unit = {
		Text(
			"Згідно Податкового Кодексу України (п.170.6), всі виграші в лотерею підлягають оподаткуванню:\n" +
					"18% — податок на дохід фізичних осіб;\n" +
					"1.5% — відрахування на підтримку армії.",
			color = LocalTheme.current.text,
			style = TextStyle.body2
		)
	}

	/**
	 * The three sentences are joined by bare + concatenation, so whatever spacing appears between
	 * them comes only from the string contents.
	 */
	internal val lambda12: @Composable () -> Unit = {
		Text(
			"Виграші до 54 999 грн. можна отримати шляхом зарахування на особистий баланс в кабінеті гравця із наступним виведенням на платіжну картку." +
					"Виграші більше 54 999грн. можна отримати в центральному офісі ПРИКЛАД або через регіональні представництва." +
					"Для отримання такого виграшу необхідно попередньо зателефонувати 0 800 000 000 і узгодити час отримання свого виграшу.",
			color = LocalTheme.current.text,
			style = TextStyle.body2
		)
	}

	/**
	 * The long string holds its own blank-line breaks via \n; the second image below it uses the
	 * same screen-width square sizing as lambda10.
	 */
	internal val lambda13: @Composable () -> Unit = {
		Text(
			"Перевірочний код (номер) миттєвої паперової лотереї знаходиться під захисним шаром у вигляді 15-ти значного числа та дублюється у вигляді Datamatrix або Штрих-коду. Перевірочний код – це секретний числовий код, який є унікальним, не повторюється в будь-яких інших лотереях, за яким ми можемо перевірити виграшність лотерейного білету по базі даних білетів в лотерейній системі.\n" +
					"\n" +
					"Цей код може знати тільки особа, яка придбала білет миттєвої лотереї та стерла захисний шар. Тому, не повідомляйте цей код стороннім особам, оскільки за ним можна отримати виграш по лотерейному білети тільки один раз.\n" +
					"\n" +
					"Увага! Якщо білет було викрадено, пошкоджено або виграш вже отримано, за таким білетом отримати виграш не можливо.",
			color = LocalTheme.current.text,
			style = TextStyle.body2
		)
		Spacer(Modifier.height(8.dp))
		Image(
			painterResource(R.drawable.image_blitz_info_2),
			null,
			modifier = Modifier.size(LocalConfiguration.current.screenWidthDp.dp)
		)
	}

	// Error slot of an async image: nothing is drawn.
	internal val lambda14: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
	}
}
