// Stand-in backend (see StubServer.kt), tickets and money: the cart (add, remove, clear, last unpaid order), paying
// for it or for one-click tickets from the balance (tickets then appear in "my tickets" and orders) or by card (a
// link to the billing stand-in page, paid only by a test's markPaid()), ticket check against the held draws, win
// payout to the balance, favourite combinations, blitz favourites and tickets, paper instant tickets, pay systems,
// balance with its history, top-up, withdrawal with a code, and promo codes.
package ua.zenvazo.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.ZoneOffset

const val PAY_BY_BALANCE = 2

fun Routes.tickets() {
    fun gameOf(e: JsonElement?): GameDef = e?.text()?.let { t -> w.games.values.find { "${it.intId}" == t || it.id == t } } ?: fail("Невідома гра")

    fun items(list: List<JsonElement>): List<CartItem> = list.map { t ->
        val g = gameOf(t.field("game"))
        val combos = (t.field("combinations") as? JsonArray)?.map { it.asJsonObject.deepCopy() } ?: emptyList()
        if (combos.isEmpty() || combos.any { !w.valid(g, it) }) fail("Невірна комбінація")
        combos.forEach { it.addProperty("game", g.id); it.addProperty("sum", w.price(g, it)) }
        CartItem("${w.next()}", g, w.now(), combos, combos.sumOf { w.price(g, it) })
    }

    fun orderJson(o: Order) = obj("order_id" to o.id, "status" to if (o.state == "paid") "registered" else "waiting",
        "count" to maxOf(o.items.size, o.tickets.size), "pay_date" to o.payDate, "sum" to o.total().toInt(),
        "tickets" to if (o.state == "paid") o.tickets.map { obj("id" to "${it.num}", "game" to it.game.id, "date" to it.sold, "sum" to it.price, "combinations" to it.combos) }
        else o.items.map { obj("id" to it.id, "game" to it.game.id, "date" to it.date, "sum" to it.price, "combinations" to it.combos) })

    fun ticketJson(t: Ticket): Any {
        val (tax, war, _) = taxes(t.win)
        return obj("id" to "${t.num}", "num" to t.num, "order_id" to t.order.id, "txn_id" to t.num, "date" to t.draws.map { it.time },
            "price" to t.price.toDouble(), "status" to if (t.finished && !t.checked) "unchecked" else t.status(), "buy_channel" to "android_unl", "combinations" to t.combos,
            "exchange_num" to "", "exchange_original" to false, "exchange_ticket" to false, "game" to t.game.id, "game_number" to t.draws.map { it.num },
            "p_getway" to "android_unl", "sale_date" to t.sold, "ticket_number" to t.number, "amount" to t.win, "tax_total" to money(tax + war), "wartax" to war, "tax" to tax,
            "results" to t.draws.filter { it.held }.associate { "${it.num}" to obj("combination" to it.balls, "date" to it.time, "draw" to it.num, "bonus_ball" to it.bonus) })
    }

    fun payFor(c: Call, a: Account, o: Order, method: Int): Any {
        if (o.items.isEmpty()) fail("Кошик порожній")
        w.checkLimits(a, o.total())
        if (method != PAY_BY_BALANCE) {
            o.state = "unpaid"
            return obj("link" to "${c.base}pay/${o.id}", "order" to o.id)
        }
        if (a.balance < o.total()) fail("Недостатньо коштів на балансі")
        a.balance = money(a.balance - o.total())
        w.history(a, -o.total(), "Оплата замовлення №${o.id}", 2)
        w.register(o)
        return obj("order" to o.id)
    }

    /** Pays a prize out to the balance, taxes withheld. */
    fun payout(a: Account, prize: Double, what: String): Any {
        val (tax, war, paid) = taxes(prize)
        a.balance = money(a.balance + paid)
        a.won = money(a.won + paid)
        w.history(a, paid, what, 3, tax, war)
        return obj("payType" to "balance", "prize" to prize, "paid" to paid, "tax" to tax, "warTax" to war)
    }

    // ---- cart and orders ---------------------------------------------------------------------------------------
    post("addtickets") { val o = w.cart(user()); o.items += items(list("tickets")); obj("order" to o.id) }
    post("getorder") { orderJson(w.cart(user())) }
    post("removeticket") { if (w.cart(user()).items.removeIf { it.id == s("id") }) OK else fail("ticket error") }
    post("removetrashtickets") { w.cart(user()).items.clear(); OK }
    get("lastorder") {
        // the order whose card payment was left: its tickets go back to the cart, the order itself is dropped
        val o = w.orders.lastOrNull { it.account == user() && it.kind == "tickets" && it.state == "unpaid" } ?: return@get obj("order_id" to 0, "tickets" to emptyList<Any>())
        orderJson(o).also { o.state = "cancelled" }
    }
    post("pay") {
        val a = user()
        val o = if (list("tickets").isEmpty()) w.cart(a) else Order(w.next().toInt(), a, "tickets").also { it.items += items(list("tickets")); w.orders += it }
        payFor(this, a, o, i("method"))
    }
    post("oneclick") {
        val a = user()
        payFor(this, a, Order(w.next().toInt(), a, "tickets").also { it.items += items(list("tickets")); w.orders += it }, i("method"))
    }
    get("orders") {
        val a = user()
        val list = w.orders.filter { it.account == a && it.kind == "tickets" && it.state in setOf("paid", "unpaid") }
            .filter { it.payDate == 0L || it.payDate in day(s("from"), 0) until day(s("to"), Long.MAX_VALUE, true) }.asReversed()
        obj("count" to list.size, "orders" to list.page(i("page"), i("perpage")).map(::orderJson))
    }

    // ---- my tickets --------------------------------------------------------------------------------------------
    get("tickets") {
        val a = user()
        val mine = w.tickets.filter { it.owner == a && !it.hidden }
        val wins = setOf("win", "bigwin", "paid")
        val list = mine.filter { t ->
            (s("game").isEmpty() || s("game") == "all" || t.game.id == s("game")) && (i("order") == 0 || t.order.id == i("order")) &&
            t.sold in day(s("from"), 0, zone = ZoneOffset.UTC) until day(s("to"), Long.MAX_VALUE, true, ZoneOffset.UTC) &&
            when (s("type")) {
                "waiting" -> t.status() == "waiting"
                "notchecked" -> t.finished && !t.checked
                "lose" -> t.status() in setOf("lose", "lose_yet")
                "win" -> t.status() in wins
                else -> true
            }
        }.asReversed()
        val winCount = mine.count { it.status() in wins }
        val unchecked = mine.count { it.finished && !it.checked }
        obj("count" to list.size, "tickets" to list.page(i("page"), i("perpage")).map(::ticketJson), "hasunchecked" to (unchecked > 0),
            "haswin" to "${winCount > 0}", "hold" to mine.count { it.status() in setOf("lose", "lose_yet") }, "wincount" to winCount, "unchecked" to unchecked)
    }
    get("waiting") {
        val a = user()
        w.orders.filter { it.account == a && it.kind == "tickets" && it.state == "unpaid" }
            .flatMap { o -> o.items.map { obj("id" to it.id, "game" to it.game.id, "combinations" to it.combos, "sum" to it.price, "date" to it.date) } }
    }
    post("removemytickets") {
        val numbers = list("").map { it.text() }.toSet()
        w.tickets.filter { it.owner == user() && it.number in numbers }.forEach { if (it.status() in setOf("lose", "paid")) it.hidden = true else fail("Квиток ще не можна видалити") }
        OK
    }
    post("sendtickets") {
        val a = user()
        val mine = w.tickets.filter { it.owner == a && it.number in list("").map { n -> n.text() } }.ifEmpty { fail("ticket error") }
        w.send(a.email, "Ваші квитки: " + mine.joinToString("; ") { "${it.number} (${it.game.title}, ${it.price} грн)" })
        OK
    }
    post("v2/islucky") {
        val t = w.tickets.find { it.number == s("number") } ?: fail("ticket error")
        if (!t.finished) fail("Розіграш ще не відбувся")
        t.checked = true
        val (tax, war, paid) = taxes(t.win)
        val code = when (t.status()) { "paid" -> 902; "bigwin" -> 901; "win" -> 0; else -> 900 }
        obj("code" to code, "data" to obj("game" to obj("id" to t.game.id, "title" to t.game.title, "image" to img(t.game.id)),
            "methods" to listOf("balance"), "number" to t.number, "prize" to t.win, "paid" to paid, "tax" to tax, "warTax" to war))
    }
    post("winpay") {
        val a = user()
        val t = w.tickets.find { it.number == s("ticket") && it.owner == a } ?: fail("ticket error")
        when (t.status()) {
            "waiting", "lose_yet" -> fail("Розіграш ще не відбувся")
            "lose" -> fail("ctp_res_900")
            "paid" -> throw Fail(200, obj("code" to 902))
            "bigwin" -> fail("Великий виграш виплачується в офісі лотереї")
        }
        t.paid = true
        t.checked = true
        payout(a, t.win, "Виграш за квиток ${t.number}")
    }

    // ---- favourite combinations --------------------------------------------------------------------------------
    get("favourite") {
        val list = user().favourites.filter { s("game").isEmpty() || s("game") == "all" || it["game"] == s("game") }.asReversed()
        obj("count" to list.size, "combinations" to list.page(i("page"), i("perpage")))
    }
    post("addfavourite") {
        val a = user()
        val g = gameOf(body.field("game"))
        val balls = body.ints("combination")
        if (balls.isEmpty()) fail("Невірна комбінація")
        if (a.favourites.none { it["game"] == g.id && it["combination"] == balls && it["bonus_ball"] == i("bonus_ball") })
            a.favourites += obj("id" to w.next(), "game" to g.id, "combination" to balls, "balls_stake" to i("balls_stake"), "bonus_ball" to i("bonus_ball"))
        OK
    }
    post("removefavourite") {
        val ids = list("").map { it.text() }.toSet()
        user().favourites.removeIf { "${it["id"]}" in ids }
        OK
    }

    // ---- blitz games: favourites, my blitz and instant tickets, paper instant tickets --------------------------
    get("favorite-games") {
        user().blitzFavourites.mapIndexed { n, id -> obj("id" to n + 1, "game_id" to id, "game_type" to w.data.blitzGames.find { it["id"] == id }?.get("cardType")) }
    }
    post("favorite-games/add") {
        val id = s("game_id").toLongOrNull()?.takeIf { id -> w.data.blitzGames.any { it["id"] == id } } ?: fail("Невідома гра")
        user().blitzFavourites.apply { if (id !in this) add(id) }
        OK
    }
    post("favorite-games/delete") { user().blitzFavourites.remove(s("game_id").toLongOrNull()); OK }
    fun played(list: List<Map<String, Any?>>, c: Call): Any {
        val found = list.filter { (it["buy_date"] as Long) in day(c.s("from"), 0, zone = ZoneOffset.UTC) until day(c.s("to"), Long.MAX_VALUE, true, ZoneOffset.UTC) }
            .sortedByDescending { it["buy_date"] as Long }
        return obj("count" to found.size, "tickets" to found.page(c.i("page"), c.i("perpage")))
    }
    get("blitztickets") { played(user().blitzTickets, this) }
    get("blitzinstanttickets") { played(user().instantTickets, this) }

    fun paperCode(n: String): Int {
        val win = w.data.paperTickets[n]
        return when {
            !Regex("\\d{15}").matches(n) -> 1423
            win == null -> 1432
            n in w.claimedPaper -> 1402
            win == 0.0 -> 1401
            win >= BIG_WIN -> 1431
            else -> 1000
        }
    }
    post("infinity/verify") {
        val n = s("number")
        val win = w.data.paperTickets[n] ?: 0.0
        val (tax, war, paid) = taxes(win)
        obj("responseCode" to paperCode(n), "ticketNumber" to n, "coverpic" to "", "gameName" to w.data.language["paper_scratch__${n.take(3)}"],
            "winningAmount" to win, "netWinningAmount" to paid, "taxAmount" to money(tax + war))
    }
    post("infinity/claim-winning") {
        val a = user()
        val n = s("number")
        when (paperCode(n)) {
            1000 -> {}
            1402 -> throw Fail(200, obj("code" to 902))
            1431 -> fail("Великий виграш виплачується в офісі лотереї")
            else -> fail("ticket error")
        }
        w.claimedPaper += n
        payout(a, w.data.paperTickets[n]!!, "Виграш за білет $n")
    }

    // ---- balance -----------------------------------------------------------------------------------------------
    get("paysystems") { w.data.paySystems.filter { it["type"] == s("type") }.associateBy { it["alias"] as String } }
    get("balance") {
        val a = user()
        obj("value" to money(a.balance), "won" to minOf(a.won, a.balance), "bonus" to a.bonus, "income" to a.income,
            "table" to obj("count" to a.history.size, "items" to a.history), "bonus_active" to (a.bonus > 0))
    }
    post("balancein") {
        val a = user()
        val sum = d("sum")
        if (sum < 50 || sum > 5000) fail("balance in error")
        if (a.gameLimitTo > w.now()) fail("Діє обмеження гри до ${fmt(a.gameLimitTo, "dd.MM.yyyy")}")
        val o = Order(w.next().toInt(), a, "topup").also { it.topUp = sum; it.state = "unpaid"; w.orders += it }
        obj("link" to "${base}pay/${o.id}", "order" to o.id)
    }
    post("balanceout") {
        val a = user()
        val card = s("card").filter { it.isDigit() }
        if (card.length != 16) fail("card error")
        val sum = d("sum")
        if (sum <= 0 || sum > a.balance) fail("balance out error")
        a.pendingWithdrawal = card to sum
        if (s("OTPchannel") == "email") w.code("out:${a.id}", a.email, "Код для виведення коштів") else w.code("out:${a.id}", a.phone, "Код для виведення коштів")
        OK
    }
    post("balanceoutdata") {
        val a = user()
        val (card, sum) = a.pendingWithdrawal ?: fail("balance out error")
        w.checkCode("out:${a.id}", s("key", "code"))
        if (sum > a.balance) fail("balance out error")
        a.pendingWithdrawal = null
        a.balance = money(a.balance - sum)
        a.won = maxOf(0.0, money(a.won - sum))
        w.history(a, -sum, "Виведення на картку **** ${card.takeLast(4)}", 4)
        OK
    }
    post("activate") {
        val a = user()
        val code = s("promocode", "code", "promo").trim().uppercase()
        val sum = w.data.promoCodes[code]?.takeIf { code !in a.usedCodes } ?: fail("code error")
        a.usedCodes += code
        a.bonus += sum
        w.history(a, sum, "Промокод $code", 5)
        obj("sum" to sum)
    }
}
