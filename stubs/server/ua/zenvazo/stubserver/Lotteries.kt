// Stand-in backend (see StubServer.kt), lotteries and content: games and their options, draws with their times
// (dynamicdata), results with winners per prize category, ball statistics and "check your combination", all computed
// from the held draws; news, banners, promotions and tournaments with their winners, points of sale, the language
// package, game rules, the push device token, and the blitz game catalogue with its top lists.
package ua.zenvazo.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.ZoneOffset

private val CARD_TYPES = mapOf("scratch_inst" to "scratchInst", "jackpot_inst" to "jackpotInst", "blitz" to "blitz", "crash_inst" to "crashInst",
    "blitz_inst" to "inst", "inst" to "inst")

fun Routes.lotteries() {
    val registered = HashMap<Int, MutableSet<String>>()

    fun gameJson(g: GameDef, c: Call, position: Int) = obj("id" to g.id, "name" to g.title, "balls" to g.range,
        "combination" to obj("boosters" to (obj("ballCount" to "${g.pick}", "inrow" to "1") + if (g.options["system"]!!.isEmpty()) emptyMap() else mapOf("system" to "${g.pick}")),
            "game" to g.id, "sum" to g.price, "balls_select_max" to g.selectMax, "balls_select_default" to g.pick,
            "bonus_balls_pool" to g.bonusPool, "bonus_balls_select" to if (g.bonusPool > 0) 1 else 0),
        "images" to obj("large" to c.img(g.id + "_large"), "small" to c.img(g.id)), "inverted_images" to obj("large" to c.img(g.id + "_inv_large"), "small" to c.img(g.id + "_inv")),
        "initialSum" to g.price, "options" to g.options, "position" to position)

    fun infoJson(g: GameDef): Any {
        val next = w.upcoming(g, 10)
        val last = g.held().firstOrNull()
        return obj("draws" to next.associate { "${it.num}" to fmt(it.time, "yyyy-MM-dd HH:mm:ss") }, "jackpot" to grouped(g.jackpot),
            "last" to g.bigWinners.take(5), "lastUpdated" to (w.now() / 1000).toInt(), "lastUpdated2" to fmt(w.now(), "yyyy-MM-dd HH:mm:ss"),
            "next" to next.first().time, "nextNumber" to next.first().num,
            "results" to listOfNotNull(last?.let { obj("lottery_id" to g.intId, "balls" to it.balls, "date" to fmt(it.time, "yyyy-MM-dd"), "draw" to it.num, "bonus_ball" to it.bonus) }),
            "winners" to g.bigWinners)
    }

    fun resultJson(d: Draw): Any {
        val cats = w.cats(d.game)
        return obj("balls" to d.balls, "ballset" to "${d.ballset}", "bonus" to if (d.bonus > 0) listOf("${d.bonus}") else emptyList(), "bonusBall" to d.bonus,
            "date" to fmt(d.time, "dd.MM.yyyy"), "draw" to "${d.num}", "lototron" to "${d.lototron}", "timestamp" to day(fmt(d.time, "dd-MM-yyyy"), d.time, zone = ZoneOffset.UTC),
            "totalPeople" to grouped(cats.sumOf { (d.counts[it.key] ?: 0).toDouble() }),
            "totalPrize" to grouped(cats.sumOf { (d.counts[it.key] ?: 0) * (d.amounts[it.key] ?: 0.0) }),
            "winners" to cats.groupBy { it.global }.values.map { group -> group.map { c ->
                obj("people_win" to "${d.counts[c.key] ?: 0}", "prize" to grouped(d.amounts[c.key] ?: 0.0), "show_line" to c.label, "global_line" to c.global) } },
            "lastDraw" to d.game.held().first().num)
    }

    get("games") { w.games.values.withIndex().associate { (i, g) -> g.id to gameJson(g, this, i + 1) } }
    get("dynamicdata") { w.games.values.associate { it.id to infoJson(it) } }
    get("results") {
        val g = w.game(s("game"))
        val held = g.held().filter { s("drawnum").isEmpty() || "${it.num}" == s("drawnum") }.take(i("draws").takeIf { it > 0 } ?: 10)
        (if (s("order") == "asc") held.reversed() else held).map(::resultJson)
    }
    get("drawstatistic") {
        val g = w.game(s("game"))
        val draws = g.held()
        fun inOut(range: IntRange, balls: (Draw) -> List<Int>) = range.associate { b ->
            "$b" to obj("in" to draws.count { b in balls(it) }, "out" to draws.indexOfFirst { b in balls(it) }.let { if (it < 0) draws.size else it }) }
        when (g.id) {
            "loto3" -> (0..2).associate { p -> "n${p + 1}" to (0..9).associate { b -> "$b" to draws.count { it.balls[p] == b } } }
            "loto636" -> obj("balls" to inOut(1..g.range) { it.balls }, "bonus_ball" to inOut(1..g.bonusPool) { listOf(it.bonus) })
            else -> inOut(1..g.range) { it.balls }
        }
    }
    get("checkyourself") {
        val g = w.game(s("game"))
        val chosen = s("chosen").split(',').mapNotNull { it.trim().toIntOrNull() }
        val sizes = if (g.id == "keno") 2..10 else g.pick..g.selectMax
        if (chosen.size !in sizes || chosen.distinct().size != chosen.size || chosen.any { it !in 1..g.range }) fail("Невірна комбінація")
        val c = JsonObject().apply {
            add("combination", JsonArray().also { a -> chosen.forEach { a.add(it) } })
            addProperty("bonus_ball", i("bonusBall"))
        }
        val wins = g.held().map { it to w.prize(g, c, it) }.filter { it.second > 0 }
        val total = money(wins.sumOf { it.second })
        obj("count" to wins.size, "userDigits" to chosen.joinToString(" "), "userBonusBall" to i("bonusBall"), "totalPrize" to total,
            "result" to "Комбінація виграла б у ${wins.size} з ${g.held().size} тиражів, разом $total грн",
            "resultsDrawNum" to wins.map { (d, p) -> obj("draw" to d.num, "date" to fmt(d.time, "yyyy-MM-dd"), "sum" to p,
                "numbers" to d.balls.withIndex().associate { "${it.index}" to it.value }, "bonusBall" to d.bonus) })
    }

    get("news2") {
        val list = w.data.news.filter { (s("psevd").isEmpty() || it["psevd"] == s("psevd")) && (s("category").isEmpty() || it["category"] == s("category")) }
        obj("count" to list.size, "news" to list.page(i("page"), i("perpage")))
    }
    get("banner") { w.data.banners }
    post("promodata") {
        if (s("psevd").isNotEmpty()) return@post w.data.promos.find { it["psevd"] == s("psevd") } ?: missing("promo")
        val types = (body.field("promo_type") as? JsonArray)?.map { it.text() } ?: listOf(s("promo_type"))
        val today = fmt(w.now(), "yyyy-MM-dd")
        val list = w.data.promos.filter { it["type"] in types && (s("status") != "1" || (it["date_end"] as String) >= today) }
        obj("count" to list.size, "items" to list.page(i("page"), 10))
    }
    post("promo-registration") {
        val p = w.data.promos.find { it["id"] == i("action_id") && it["type"] == "custom" } ?: missing("promo")
        val options = p["options"] as Map<*, *>
        val ticket = s("ticket").filter { it.isDigit() }
        if (ticket.length !in 12..15) fail("Номер білета має містити 12 цифр")
        if (World.digits(s("phone")).length != 9) fail("phone error")
        if (options["FNPRequired"] == true && s("fio").isBlank()) fail("Вкажіть прізвище, ім'я та по батькові")
        if (s("mail").endsWith(".ru")) fail("email error")
        if (!registered.getOrPut(i("action_id")) { mutableSetOf() }.add(ticket)) fail("Цей білет вже зареєстровано")
        obj("status" to "success", "ticket" to ticket, "msg" to "Білет зареєстровано в акції «${p["title"]}»")
    }
    get("promo-winners") {
        val rows = w.data.promoWinners[i("action_id")] ?: return@get emptyList<Any>()
        val titles = listOf("Місто", "Ім'я", "Контакт", "Білет", "Приз")
        rows.withIndex().associate { (n, row) -> "${n + 1}" to obj("winner_id" to n + 1,
            "data" to row.withIndex().associate { (k, v) -> "${k + 1}" to obj("title" to titles[k], "value" to v) }) }
    }
    get("tournament-results") {
        val t = w.data.promos.find { (it["options"] as Map<*, *>)["tournament_id"] == i("tournament_id") } ?: missing("tournament")
        val prizes = ((t["options"] as Map<*, *>)["prizes"] as String).split(',').map { it.trim().toInt() }
        val ranked = (w.data.leaders[i("tournament_id")] ?: emptyList()).sortedByDescending { it.third }
        val mine = ranked.indexOfFirst { it.first == account?.id?.toString() }
        obj("top_results" to ranked.withIndex().map { (n, r) -> obj("user_id" to r.first, "name" to r.second, "score" to r.third, "place" to n + 1, "win" to prizes.getOrElse(n) { 0 }) },
            "user_result" to if (mine < 0) null else obj("place" to "${mine + 1}", "score" to "${ranked[mine].third}"))
    }

    get("posmapdata") { w.data.points }
    get("langpackage") { w.data.language }
    post("device-token") {
        val token = s("token", "device_token").ifEmpty { fail("Порожній токен") }
        account?.deviceTokens?.add(token)
        OK
    }
    get("content/*") {
        val g = w.game(tail)
        fun text(order: Int, value: String, bold: Boolean = false) = obj("content" to listOf(obj("value" to value, "decoration" to if (bold) "bold" else "")), "order" to order)
        val how = when (g.id) {
            "keno" -> "Оберіть від 2 до 10 чисел з ${g.range}. У тиражі випадає ${g.drawn} чисел; виграш залежить від того, скільки з обраних вгадано."
            "loto3" -> "Оберіть три цифри від 0 до 9 і тип ставки: точний порядок, довільний порядок або обидва."
            "loto636" -> "Оберіть ${g.pick} чисел з ${g.range} і бонусне число від 1 до ${g.bonusPool}."
            else -> "Оберіть ${g.pick} чисел з ${g.range}. Вгадайте ${g.pick} — і джекпот ваш."
        }
        val days = if (g.days.isEmpty()) "щодня" else g.days.joinToString(", ") { it.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale("uk")) }
        val cats = w.cats(g)
        val cell = { v: String -> obj("bgcolor" to "#FFFFFF", "color" to "#1A1A1A", "value" to v, "chance" to null) }
        val rules = obj("sections" to listOf(
            obj("headline" to "Як грати", "order" to 1, "bgcolor" to null, "texts" to listOf(text(1, how),
                text(2, "Вартість однієї комбінації — ${g.price} грн.", true), text(3, "Розіграші: $days о ${g.times.joinToString(", ")}."))),
            obj("headline" to "Виграші", "order" to 2, "tables" to listOf(obj("bgcolor" to "#FFFFFF", "order" to 1, "tableType" to 1, "title" to "Виграш за одну комбінацію",
                "columnTitles" to listOf(obj("color" to "#1A1A1A", "value" to "Вгадано"), obj("color" to "#1A1A1A", "value" to "Виграш")),
                "rowTitles" to cats.map { obj("bgcolor" to "#F2F2F2", "color" to "#1A1A1A", "value" to it.label) },
                "values" to cats.map { listOf(cell(if (it.jackpot) "Джекпот" else "${grouped(it.base)} грн")) })))))
        mapOf(g.id to obj("rulesIOS" to rules))
    }

    get("blitzgameslist") {
        val types = s("game_type").split(',').filter { it.isNotBlank() }.map { CARD_TYPES[it] ?: it }
        w.data.blitzGames.filter { types.isEmpty() || it["cardType"] in types }
    }
    get("top-games/blitz-instant") {
        val types = s("game_type").split(',').filter { it.isNotBlank() }.map { CARD_TYPES[it] ?: it }
        val ids = w.data.blitzGames.filter { types.isEmpty() || it["cardType"] in types }.map { it["id"] as Long }
        val plays = w.accounts.flatMap { it.instantTickets + it.blitzTickets }
        fun top(by: (List<Map<String, Any?>>) -> Double) = ids.sortedByDescending { id -> by(plays.filter { it["game"] == id }) }.take(10).map { "$it" }
        obj("betCount" to top { it.size.toDouble() }, "betSum" to top { it.sumOf { p -> p["amount"] as Double } },
            "winCount" to top { it.count { p -> (p["win"] as Double) > 0 }.toDouble() }, "winSum" to top { it.sumOf { p -> p["win"] as Double } })
    }
}
