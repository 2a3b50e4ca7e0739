// Stand-in backend (see StubServer.kt): the seed data it loads at start: games and their rules, points of sale,
// news, banners, promotions, blitz games, paper instant tickets, pay systems, the language package and one demo
// account. Plain data; every answer is computed from the state built on it.
package ua.zenvazo.stubserver

import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.WEDNESDAY
import java.time.LocalTime
import java.util.Random // not kotlin.random: its class init probes android.os.Build, which fails outside the Robolectric sandbox

const val DEMO_EMAIL = "demo@example.com"
const val DEMO_PASSWORD = "demo12345"

class Seed {
    private fun t(s: String) = LocalTime.parse(s)
    private fun days(ago: Int) = fmt(System.currentTimeMillis() - ago * DAY, "yyyy-MM-dd")

    val games = listOf(
        GameDef("superloto", 6, "Супер Лото", "SLT", 6, 52, 6, 0, 20, setOf(WEDNESDAY, SATURDAY), listOf(t("21:30")), 2400, 3_000_000.0,
            mapOf("ballCount" to listOf(6), "increase" to listOf(), "inrow" to (1..8).toList(), "system" to (6..12).toList()), 12, 400),
        GameDef("keno", 2, "КЄНО", "KNO", 5, 80, 20, 0, 10, emptySet(), listOf(t("22:00")), 13000, 2_500_000.0,
            mapOf("ballCount" to (2..10).toList(), "increase" to listOf(1, 2, 3, 5, 10), "inrow" to (1..7).toList(), "system" to listOf()), 10, 400),
        GameDef("maxima", 5, "Лото Максима", "MXM", 5, 45, 5, 0, 15, emptySet(), listOf(t("21:00")), 5200, 500_000.0,
            mapOf("ballCount" to listOf(5), "increase" to listOf(), "inrow" to (1..7).toList(), "system" to (5..12).toList()), 12, 300),
        GameDef("loto3", 4, "Лото Трійка", "LT3", 3, 10, 3, 0, 10, emptySet(), listOf(t("20:00")), 9000, 5_000.0,
            mapOf("ballCount" to listOf(3), "increase" to listOf(1, 2, 3, 5, 10), "inrow" to (1..7).toList(), "system" to listOf()), 3, 200),
        GameDef("loto636", 7, "Лото 6 із 36", "L36", 6, 36, 6, 6, 10, emptySet(), listOf(t("13:00"), t("19:00")), 800, 1_000_000.0,
            mapOf("ballCount" to listOf(6), "increase" to listOf(), "inrow" to (1..14).toList(), "system" to listOf()), 6, 300),
    )

    private fun week(open: String, close: String, sunday: String? = close) = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
        .associateWith { obj("open" to if (it == "sunday" && sunday == null) "" else open, "close" to if (it == "sunday") sunday.orEmpty() else close) }

    private fun point(no: Int, region: String, city: String, address: String, name: String, lat: Double, lng: Double, week: Any) = obj(
        "region" to region, "city" to city, "adress" to address, "aname" to name, "rmax" to 50000, "Validation" to 1, "ExtraVal" to 0,
        "Activity" to 1, "FreshUpd" to 0, "Agent_No" to no, "Latitude" to lat, "Longitude" to lng, "worktime" to week, "hint" to null)

    val points = listOf(
        point(1001, "Київська", "Київ", "вул. Хрещатик, 22", "Кіоск «Центральний»", 50.4474, 30.5227, week("08:00", "21:00")),
        point(1002, "Київська", "Київ", "просп. Перемоги, 67", "Супермаркет «Сільпо»", 50.4575, 30.4047, week("09:00", "22:00")),
        point(1003, "Київська", "Бровари", "вул. Київська, 155", "Відділення пошти №3", 50.5113, 30.7909, week("09:00", "18:00", null)),
        point(2001, "Львівська", "Львів", "пл. Ринок, 10", "Кіоск «Ринок»", 49.8419, 24.0316, week("08:00", "20:00")),
        point(3001, "Одеська", "Одеса", "вул. Дерибасівська, 5", "Кіоск «Пасаж»", 46.4843, 30.7387, week("09:00", "21:00")),
        point(4001, "Харківська", "Харків", "вул. Сумська, 41", "Магазин «Новинка»", 49.9985, 36.2365, week("08:00", "19:00", null)),
    )

    private fun news(id: Int, psevd: String, ago: Int, category: String, title: String, short: String, text: String) = obj(
        "id" to id, "psevd" to psevd, "title" to title, "short_text" to short, "text" to "<p>$text</p>",
        "seo" to obj("keywords" to title, "description" to short), "create_date" to "${days(ago)} 10:00:00",
        "active" to true, "mainpage_show" to (ago < 10), "jp" to 0, "category" to category)

    val news = listOf(
        news(106, "super-loto-jackpot", 1, "SUPERLOTO", "Джекпот «Супер Лото» зростає", "У наступному тиражі — рекордний джекпот.", "Джекпот зростає з кожним тиражем, доки його не виграють. Встигніть придбати квиток."),
        news(105, "keno-x10", 3, "KENO", "КЄНО: ставка ×10", "Множник ставки до 10 разів у КЄНО.", "Обирайте множник ставки під час купівлі квитка КЄНО, і виграш зросте відповідно."),
        news(104, "maxima-winner", 6, "LOTOMAXIMA", "Новий переможець «Лото Максима»", "Гравець зі Львова вгадав 4 числа.", "Вітаємо переможця! Виграш уже зараховано на баланс."),
        news(103, "loto3-daily", 12, "LOTO3", "«Лото Трійка» щодня", "Розіграші «Лото Трійки» проходять щовечора о 20:00.", "Оберіть три цифри та тип ставки: точний, довільний або обидва."),
        news(102, "responsible-game", 20, "RG", "Відповідальна гра", "Встановіть ліміти витрат у профілі.", "Ви можете обмежити витрати на день, тиждень чи місяць або призупинити гру."),
        news(101, "app-update", 30, "UNL", "Оновлений застосунок", "Квитки, результати та баланс в одному місці.", "Купуйте квитки, перевіряйте результати та отримуйте виграші на баланс."),
    )

    val banners = listOf(
        obj("mobile" to "media/banners/superloto.png", "link" to "https://lottery.example/superloto", "use_link" to true),
        obj("mobile" to "media/banners/lucky-ticket.png", "link" to "https://lottery.example/sales/lucky-ticket", "use_link" to true),
        obj("mobile" to "media/banners/instant-cup.png", "link" to "https://lottery.example/tournaments/instant-cup", "use_link" to true),
    )

    private fun promo(id: Int, type: String, psevd: String, title: String, from: Int, to: Int, options: Map<String, Any?>, vararg more: Pair<String, Any?>) = obj(
        "id" to id, "type" to type, "psevd" to psevd, "title" to title, "date_start" to days(from), "date_end" to days(to),
        "imgTitle" to "media/promo/$psevd.png", "options" to options, *more)

    val promos = listOf(
        promo(21, "action", "double-keno", "Подвійний КЄНО", 5, -25, obj(
            "img1" to "media/promo/double-keno-1.png", "subtitle_1" to "Умови", "text_1" to "Купуйте квитки КЄНО зі ставкою ×2 і отримуйте бонус.",
            "img2" to "media/promo/double-keno-2.png", "subtitle_2" to "Нагорода", "text_2" to "Бонус 20 грн на баланс за кожні 5 квитків.")),
        promo(22, "action", "weekend-bonus", "Бонус вихідного дня", 40, 10, obj(
            "img1" to "media/promo/weekend-1.png", "subtitle_1" to "Як взяти участь", "text_1" to "Поповніть баланс у суботу чи неділю.")),
        promo(31, "custom", "lucky-ticket", "Щасливий квиток", 10, -30, obj(
            "paperGames" to obj("101" to obj("number" to listOf(101), "img" to "paper_101", "maxSize" to 12),
                "102" to obj("number" to listOf(102), "img" to "paper_102", "maxSize" to 12)),
            "showForm" to true, "showWinners" to true, "FNPRequired" to true, "phoneOrMail" to false, "title" to "Зареєструйте паперовий квиток")),
        promo(41, "tournament", "instant-cup", "Кубок миттєвих лотерей", 7, -21, obj(
            "type" to "tournament", "title" to "Кубок миттєвих лотерей", "descr" to "Турнір у миттєвих лотереях", "bannerDesk" to "media/t/desk.png",
            "bannerMob" to "media/t/mob.png", "about_text" to "Грайте в миттєві лотереї та набирайте бали.", "take_part_title" to "Як взяти участь",
            "take_part_text" to "Грайте в ігри турніру.", "get_points_title" to "Бали", "get_points_text" to "1 бал за кожні 10 грн ставок.",
            "counting_points_title" to "Підрахунок", "counting_points_text" to "Враховуються всі ставки періоду.", "results_title" to "Результати",
            "results_text" to "Оновлюються щогодини.", "how_to_win_title" to "Як виграти", "how_to_win_text" to "Потрапте до трійки лідерів.",
            "link" to "https://lottery.example/tournaments/instant-cup", "games_title" to "Ігри турніру", "tournament_id" to 5, "prize_amount" to "100 000",
            "prizestext" to "Призовий фонд", "prizes" to "50000,30000,20000", "paid_in_text" to "Виплата на баланс", "leadersImg" to "media/t/leaders.png",
            "rulesImg" to "media/t/rules.png", "rulesPath" to "media/t/rules.pdf", "imgTitle" to "media/t/title.png", "tournament_type" to "internal",
            "plural" to "11,12", "scratchInst" to "1,2", "prizefund_title" to "Призовий фонд", "pluralOrder" to 1),
            "ticket_date_start" to days(7), "ticket_date_end" to days(-21)),
    )

    /** Tournament scores by tournament id: user id, name, score. */
    val leaders = mapOf(5 to mutableListOf(Triple("17", "Андрій К.", 412.0), Triple("23", "Марія С.", 388.0), Triple("1", "Олена К.", 240.0), Triple("41", "Ігор П.", 199.0)))

    val promoWinners = mapOf(31 to listOf(listOf("Київ", "Андрій К.", "+38050***45", "101000000000015", "Смартфон")))

    private fun blitz(id: Long, type: String, name: String, prize: Int, sort: Int, label: String = "", filter: String = "", tournament: Boolean = false) = obj(
        "id" to id, "betFrom" to "5", "cardType" to type, "filter" to filter, "image" to "//cdn.example.com/blitz/$id.png",
        "initType" to if (type == "crashInst") "gromadaInst" else "", "label" to label, "lottery" to "game_$id", "lottery_name_ru" to name,
        "lottery_name_uk" to name, "maxWinnerSum" to prize, "prize" to grouped(prize.toDouble()), "sortList" to sort, "tournament" to tournament)

    val blitzGames = listOf(
        blitz(1, "scratchInst", "Золота скриня", 100000, 1, "hot", "popular", true), blitz(2, "scratchInst", "Козацький скарб", 50000, 2, "new", "", true),
        blitz(3, "scratchInst", "Щаслива сімка", 20000, 3), blitz(11, "inst", "Вгадай карту", 10000, 4, "", "intuition", true),
        blitz(12, "inst", "Орел чи решка", 5000, 5, "classic", "intuition, popular", true), blitz(13, "inst", "Колесо удачі", 30000, 6),
        blitz(21, "jackpotInst", "Лото 7777", 777777, 7, "hot"), blitz(31, "blitz", "Швидкий тираж", 100000, 8),
        blitz(41, "crashInst", "Ракета", 200000, 9, "new"))

    /** Paper instant tickets by number: prize and whether it was claimed. */
    val paperTickets = mutableMapOf("101000000000015" to 50.0, "101000000000023" to 0.0, "102000000000031" to 150000.0, "102000000000049" to 200.0)

    private fun paySystem(id: Int, alias: String, type: String, sort: Int) = obj("id" to id, "alias" to alias, "f_title_key" to "paysystem__$alias",
        "f_descr_key" to "paysystem__${alias}_descr", "image" to "media/pay/$alias.svg", "image_png" to "", "sort" to sort, "type" to type,
        "min_amount" to 50.0, "max_amount" to 5000.0)

    val paySystems = listOf(paySystem(10, "card", "balance", 1), paySystem(11, "gpay", "balance", 2), paySystem(10, "card", "tickets", 1), paySystem(11, "gpay", "tickets", 2))

    val language = mapOf("paysystem__card" to "Банківська картка", "paysystem__card_descr" to "Visa / Mastercard", "paysystem__gpay" to "Google Pay",
        "paysystem__gpay_descr" to "Оплата в один дотик", "paper_scratch__101" to "Щаслива зірка", "paper_scratch__102" to "Золота підкова",
        "balance__title" to "Баланс", "cart__title" to "Кошик", "tickets__title" to "Мої квитки")

    val promoCodes = mapOf("BONUS50" to 50.0, "WELCOME100" to 100.0)

    /** The demo account with some history of play in instant and blitz games. */
    fun fill(w: World) {
        val a = Account(1, DEMO_EMAIL, DEMO_PASSWORD, "Олена", "Коваль", "+380501234567", "15.05.1990")
        a.sex = 2
        a.phoneVerified = true
        w.accounts += a
        a.balance = 500.0
        a.income = 500.0
        w.history(a, 500.0, "Поповнення балансу карткою", 1)
        val r = Random(3)
        repeat(12) { i ->
            val at = w.now() - (i * 37 + 5) * 3_600_000L
            val game = listOf(1L, 2L, 3L, 11L, 12L, 13L)[r.nextInt(6)]
            val amount = listOf(5.0, 10.0, 20.0)[r.nextInt(3)]
            val win = if (r.nextInt(3) == 0) amount * (2 + r.nextInt(5)) else 0.0
            val (tax, war) = taxes(win)
            a.instantTickets += obj("ticket_id" to "IT${100200 + i}", "game" to game, "buy_date" to at, "amount" to amount, "return_bet" to 0.0,
                "tax" to tax, "wartax" to war, "tax_total" to money(tax + war), "win" to win)
            val status = if (i < 2) 0 else if (win > 0) 2 else 1
            a.blitzTickets += obj("ticket_num" to "BT${500300 + i}", "game" to 31L, "buy_date" to at, "amount" to amount, "return_bet" to 0.0,
                "tax" to tax, "wartax" to war, "tax_total" to money(tax + war), "win" to if (status == 2) win else 0.0, "draw" to 70000L - i,
                "draw_date" to at + 300_000L, "ticket_status" to status)
        }
        a.blitzFavourites += 1L
        w.message(a, "Вітаємо!", "Дякуємо, що граєте з нами. Перевіряйте результати тиражів у розділі «Результати».")
    }
}
