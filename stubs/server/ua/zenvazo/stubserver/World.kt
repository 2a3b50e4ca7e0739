// Stand-in backend (see StubServer.kt): the in-memory state behind every answer: accounts, sessions, draw lotteries
// with their scheduled draws, tickets, orders, balances. Draws are held when their time comes (or by a test's
// holdDraw()); a draw's results, winners and every ticket's prize are computed from the drawn numbers here.
package ua.zenvazo.stubserver

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.Random // not kotlin.random: its class init probes android.os.Build, which fails outside the Robolectric sandbox

class GameDef(
    val id: String, val intId: Int, val title: String, val prefix: String,
    /** Balls a line picks, the range they come from (LOTO3: digits 0..range-1), balls drawn, bonus-ball pool. */
    val pick: Int, val range: Int, val drawn: Int, val bonusPool: Int,
    val price: Int, val days: Set<DayOfWeek>, val times: List<LocalTime>, val firstDraw: Int, val baseJackpot: Double,
    val options: Map<String, List<Int>>, val selectMax: Int, val retail: Int,
) {
    val lotto get() = id != "keno" && id != "loto3"
    var jackpot = baseJackpot
    val draws = mutableListOf<Draw>()
    val bigWinners = mutableListOf<MutableMap<String, Any?>>()
    fun held() = draws.filter { it.held }.asReversed()
}

class Cat(val key: Int, val global: Int, val label: String, val base: Double, val jackpot: Boolean = false)

class Draw(val game: GameDef, val num: Int, var time: Long) {
    var balls: List<Int> = emptyList()
    var bonus = 0
    var lototron = 0
    var ballset = 0
    /** Per prize category: lines that won it and the prize of one line. */
    val counts = HashMap<Int, Long>()
    val amounts = HashMap<Int, Double>()
    val held get() = balls.isNotEmpty()
}

class Account(val id: Long, var email: String, var password: String, var name: String, var surname: String, var phone: String, var birth: String) {
    var patronymic = ""
    var sex = 0
    var citizenship = "Україна"
    var confirmed = true
    var confirmHash = ""
    var phoneVerified = false
    var secondFactor = false
    var balance = 0.0
    var bonus = 0.0
    var won = 0.0
    var income = 0.0
    val history = mutableListOf<Map<String, Any?>>()
    val favourites = mutableListOf<Map<String, Any?>>()
    val blitzFavourites = mutableListOf<Long>()
    val blitzTickets = mutableListOf<Map<String, Any?>>()
    val instantTickets = mutableListOf<Map<String, Any?>>()
    val messages = mutableListOf<Message>()
    val usedCodes = mutableSetOf<String>()
    val deviceTokens = mutableSetOf<String>()
    /** What waits for a code: a profile edit or a withdrawal. */
    var pendingEdit: Map<String, String>? = null
    var pendingWithdrawal: Pair<String, Double>? = null
    var spendLimit: Double = 0.0
    var spendDays = 0
    var spendFrom = 0L
    var gameLimitDays = 0
    var gameLimitFrom = 0L
    var gameLimitTo = 0L
}

class Session(val account: Account, var confirmed: Boolean)
class Message(val id: Long, val date: Long, val title: String, val text: String, val level: Int = 1) { var new = true }

class CartItem(val id: String, val game: GameDef, val date: Long, val combos: List<JsonObject>, val price: Int)

class Order(val id: Int, val account: Account, val kind: String) {
    /** cart → unpaid (card payment started) → paid, or cancelled. */
    var state = "cart"
    val items = mutableListOf<CartItem>()
    val tickets = mutableListOf<Ticket>()
    var topUp = 0.0
    var payDate = 0L
    fun total() = if (kind == "topup") topUp else items.sumOf { it.price }.toDouble()
}

class Ticket(val num: Int, val number: String, val owner: Account, val order: Order, val game: GameDef,
             val combos: List<JsonObject>, val price: Int, val sold: Long, val draws: List<Draw>) {
    val wins = HashMap<Int, Double>()
    var paid = false
    var checked = false
    var hidden = false
    val win get() = money(wins.values.sum())
    val finished get() = draws.all { it.held }
    fun status() = when {
        !finished -> if (draws.none { it.held } || win > 0) "waiting" else "lose_yet"
        win == 0.0 -> "lose"
        paid -> "paid"
        win >= BIG_WIN -> "bigwin"
        else -> "win"
    }
}

const val BIG_WIN = 100_000.0
const val TAX = 0.18
const val WAR_TAX = 0.015

/** Income tax, military levy and what is left of a prize. */
fun taxes(prize: Double) = Triple(money(prize * TAX), money(prize * WAR_TAX), money(prize - money(prize * TAX) - money(prize * WAR_TAX)))

class World(seed: Long) {
    val rnd = Random(seed)
    var clock: () -> Long = System::currentTimeMillis
    fun now() = clock()
    val games = LinkedHashMap<String, GameDef>()
    val accounts = mutableListOf<Account>()
    val sessions = HashMap<String?, Session>()
    val codes = HashMap<String, String>()
    val orders = mutableListOf<Order>()
    val tickets = mutableListOf<Ticket>()
    val outbox = mutableListOf<String>()
    val claimedPaper = mutableSetOf<String>()
    val data = Seed()
    private var seq = 100_000L

    init {
        data.games.forEach { games[it.id] = it }
        val start = now() - 60 * DAY
        for (g in games.values) {
            var t = start
            var n = g.firstDraw
            while (t <= now()) { t = nextSlot(g, t); g.draws += Draw(g, n++, t) }
            g.draws.filter { it.time <= now() }.forEach { hold(it) }
        }
        data.fill(this)
        tick()
    }

    fun next() = ++seq
    fun game(id: String) = games[id] ?: fail("Невідома гра")
    fun send(to: String, text: String) {
        outbox += "$to: $text"
        println("[stub-server] to $to: $text")
    }
    fun code(key: String, to: String, what: String): String {
        val c = (10000 + rnd.nextInt(90000)).toString()
        codes[key] = c
        send(to, "$what: $c")
        return c
    }
    fun checkCode(key: String, given: String) {
        if (given.isEmpty() || codes[key] != given) fail("Невірний код")
        codes.remove(key)
    }
    fun message(a: Account, title: String, text: String) { a.messages.add(0, Message(next(), now(), title, "<p>$text</p>")) } // the app reads the text as HTML
    fun history(a: Account, amount: Double, name: String, action: Int, tax: Double = 0.0, war: Double = 0.0) {
        a.history.add(0, obj("action" to action, "amount" to (if (amount < 0) "" else "+") + "%.2f".format(java.util.Locale.ROOT, amount),
            "balance" to "%.2f".format(java.util.Locale.ROOT, a.balance), "date" to now(), "datestr" to fmt(now(), "dd.MM.yyyy HH:mm"),
            "name" to name, "tax" to tax, "tax_total" to money(tax + war), "transaction" to next(), "wartax" to war))
    }

    /** Holds every draw whose time has come and keeps ten future draws scheduled for each game. */
    fun tick() {
        for (g in games.values) {
            g.draws.filter { !it.held && it.time <= now() }.forEach { hold(it) }
            upcoming(g, 10)
        }
    }

    fun upcoming(g: GameDef, n: Int): List<Draw> {
        while (g.draws.count { !it.held } < n) g.draws += Draw(g, g.draws.last().num + 1, nextSlot(g, g.draws.last().time))
        return g.draws.filter { !it.held }.take(n)
    }

    private fun nextSlot(g: GameDef, after: Long): Long {
        var day = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(after), ZONE).toLocalDate()
        while (true) {
            if (g.days.isEmpty() || day.dayOfWeek in g.days)
                g.times.map { day.atTime(it).atZone(ZONE).toInstant().toEpochMilli() }.firstOrNull { it > after }?.let { return it }
            day = day.plusDays(1)
        }
    }

    // ---- draws and prizes ---------------------------------------------------------------------------------------

    fun hold(d: Draw, balls: List<Int>? = null, bonus: Int = 0) {
        val g = d.game
        d.balls = balls ?: if (g.id == "loto3") List(3) { rnd.nextInt(10) } else (1..g.range).shuffled(rnd).take(g.drawn)
        d.bonus = if (g.bonusPool > 0) (if (bonus > 0) bonus else 1 + rnd.nextInt(g.bonusPool)) else 0
        d.lototron = 1 + rnd.nextInt(4)
        d.ballset = 1 + rnd.nextInt(8)
        // sales at points of sale: random lines from a generator fixed per draw, then the app's own tickets
        val r = Random(g.intId * 1_000_003L + d.num)
        val retail = List(g.retail) { randomLine(g, r) }
        val online = tickets.filter { d in it.draws }
        (retail + online.flatMap { it.combos }).forEach { c -> lines(g, c, d).forEach { (k, n) -> d.counts.merge(k, n, Long::plus) } }
        for (c in cats(g)) d.amounts[c.key] = if (c.jackpot) money(g.jackpot / maxOf(d.counts[c.key] ?: 0L, 1L)) else c.base
        for (t in online) t.wins[d.num] = t.combos.sumOf { prize(g, it, d) }
        // a jackpot grows by 30 % of the draw's sales until a line wins it
        if (cats(g).any { it.jackpot && (d.counts[it.key] ?: 0) > 0 }) g.jackpot = g.baseJackpot
        else if (cats(g).any { it.jackpot }) g.jackpot += 0.3 * g.price * (retail.size + online.size)
        retail.filter { prize(g, it, d) >= 1_000 }.forEach { bigWinner(g, d, prize(g, it, d), data.points[r.nextInt(data.points.size)]) }
        for (t in online) {
            val p = t.wins[d.num] ?: 0.0
            if (p >= 1_000) bigWinner(g, d, p, null)
            if (p > 0) message(t.owner, "Виграш!", "Квиток ${t.number} (${g.title}, тираж №${d.num}) виграв ${money(p)} грн.")
        }
    }

    private fun bigWinner(g: GameDef, d: Draw, sum: Double, point: Map<String, Any?>?) {
        g.bigWinners.forEach { it["islast"] = false }
        g.bigWinners.add(0, obj("address" to (point?.get("adress") ?: "Онлайн"), "date" to fmt(d.time, "dd.MM.yyyy"),
            "detailplace" to (point?.get("aname") ?: "Мобільний застосунок"), "islast" to true,
            "place" to (point?.get("city") ?: "Україна"), "sum" to grouped(sum)))
        if (g.bigWinners.size > 20) g.bigWinners.removeAt(20)
    }

    private fun randomLine(g: GameDef, r: Random): JsonObject = JsonObject().apply {
        val k = if (g.id == "keno") 2 + r.nextInt(9) else g.pick
        val balls = if (g.id == "loto3") List(3) { r.nextInt(10) } else (1..g.range).shuffled(r).take(k)
        add("combination", com.google.gson.JsonArray().also { a -> balls.forEach { a.add(it) } })
        if (g.id == "loto3") addProperty("balls_stake", 1 + r.nextInt(3))
        if (g.bonusPool > 0) addProperty("bonus_ball", 1 + r.nextInt(g.bonusPool))
    }

    fun cats(g: GameDef): List<Cat> = when (g.id) {
        "keno" -> KENO.flatMap { (k, row) -> row.map { (m, x) -> Cat(k * 100 + m, k, "$m з $k", x * g.price) } }
        "loto3" -> listOf(Cat(1, 1, "Точний", 500.0 * g.price), Cat(2, 2, "Довільний", 80.0 * g.price))
        "loto636" -> (6 downTo 3).flatMap { m -> listOf(Cat(m * 2 + 1, 1, "$m+Б", LOTO636[m * 2 + 1]!!, m == 6), Cat(m * 2, 1, "$m", LOTO636[m * 2]!!)) }
        else -> (LOTTO[g.id] ?: emptyMap()).map { (m, x) -> Cat(m, 1, "$m з ${g.pick}", x, m == g.pick) }
    }

    /** Winning lines of a combination in a draw, per prize category (a system counts every line it covers). */
    fun lines(g: GameDef, c: JsonObject, d: Draw): Map<Int, Long> {
        val balls = c.ints("combination")
        val hits = balls.count { it in d.balls }
        return when (g.id) {
            "keno" -> mapOf(balls.size * 100 + hits to 1L)
            "loto3" -> {
                val stake = c.int("balls_stake").takeIf { it > 0 } ?: c.field("boosters").int("balls_stake")
                val exact = balls == d.balls
                val anyOrder = balls.sorted() == d.balls.sorted()
                buildMap {
                    if (exact && stake in setOf(0, 1, 3)) put(1, 1L)
                    if (anyOrder && stake in setOf(2, 3, 6)) put(2, 1L)
                }
            }
            else -> {
                val b = if (g.bonusPool > 0 && c.int("bonus_ball") == d.bonus) 1 else 0
                (0..g.pick).associate { m -> (if (g.bonusPool > 0) m * 2 + b else m) to choose(hits, m) * choose(balls.size - hits, g.pick - m) }
            }
        }.filterValues { it > 0 }
    }

    fun prize(g: GameDef, c: JsonObject, d: Draw): Double =
        money(lines(g, c, d).entries.sumOf { (k, n) -> n * (d.amounts[k] ?: 0.0) } * maxOf(c.field("boosters").int("increase"), 1))

    /** The price the app shows (GameBooster.getPrice): base × lines of the system × draws in a row × stake × increase. */
    fun price(g: GameDef, c: JsonObject): Int {
        val b = c.field("boosters")
        val system = if (g.lotto && g.bonusPool == 0) choose(maxOf(b.int("system"), c.ints("combination").size, g.pick), g.pick).toInt() else 1
        return g.price * system * maxOf(b.int("inrow"), 1) * maxOf(b.int("balls_stake"), 1) * maxOf(b.int("increase"), 1)
    }

    fun valid(g: GameDef, c: JsonObject): Boolean {
        val balls = c.ints("combination")
        return when (g.id) {
            "loto3" -> balls.size == 3 && balls.all { it in 0..9 }
            "keno" -> balls.size in 2..10 && balls.distinct().size == balls.size && balls.all { it in 1..g.range }
            else -> balls.size in g.pick..g.selectMax && balls.distinct().size == balls.size && balls.all { it in 1..g.range } &&
                    (g.bonusPool == 0 || c.int("bonus_ball") in 1..g.bonusPool)
        }
    }

    // ---- accounts, orders, tickets ------------------------------------------------------------------------------

    fun account(login: String) = accounts.find { it.email.equals(login.trim(), true) || (digits(login).length == 9 && digits(it.phone) == digits(login)) }

    fun newSession(a: Account, confirmed: Boolean = true): String =
        java.util.UUID.randomUUID().toString().replace("-", "").also { sessions[it] = Session(a, confirmed) }

    fun confirmRegistration(login: String, hash: String): Boolean {
        val a = account(login)?.takeIf { it.confirmHash.isNotEmpty() && it.confirmHash == hash } ?: return false
        a.confirmed = true
        a.confirmHash = ""
        message(a, "Вітаємо!", "Реєстрацію підтверджено. Бажаємо успіху в іграх.")
        return true
    }

    fun cart(a: Account): Order = orders.lastOrNull { it.account == a && it.state == "cart" && it.kind == "tickets" }
        ?: Order(next().toInt(), a, "tickets").also { orders += it }

    /** Turns a paid order into tickets for the next draws (as many in a row as its combinations ask for). */
    fun register(o: Order) {
        o.state = "paid"
        o.payDate = now()
        for (item in o.items) {
            val inRow = item.combos.maxOf { maxOf(it.field("boosters").int("inrow"), 1) }
            val num = next().toInt()
            val number = "${item.game.prefix}-%08d-%07d".format(num, (num * 7919L + item.game.intId * 104729L) % 10_000_000)
            val t = Ticket(num, number, o.account, o, item.game, item.combos, item.price, now(), upcoming(item.game, inRow))
            o.tickets += t
            tickets += t
        }
        message(o.account, "Замовлення №${o.id}", "Замовлення на ${money(o.total())} грн оплачено, квитків: ${o.tickets.size}.")
    }

    fun markPaid(orderId: Int): Boolean {
        val o = orders.find { it.id == orderId && it.state == "unpaid" } ?: return false
        if (o.kind == "topup") {
            o.state = "paid"
            o.payDate = now()
            o.account.balance += o.topUp
            o.account.income += o.topUp
            history(o.account, o.topUp, "Поповнення балансу карткою", 1)
        } else register(o)
        return true
    }

    /** Refuses a purchase of [sum] while a self-exclusion runs or when it would pass the spending limit. */
    fun checkLimits(a: Account, sum: Double) {
        if (a.gameLimitTo > now()) fail("Діє обмеження гри до ${fmt(a.gameLimitTo, "dd.MM.yyyy")}")
        if (a.spendLimit > 0 && spent(a) + sum > a.spendLimit) fail("Перевищено ліміт витрат: ${money(a.spendLimit)} грн")
    }

    fun spendStart(a: Account): Long {
        while (a.spendDays > 0 && a.spendFrom + a.spendDays * DAY <= now()) a.spendFrom += a.spendDays * DAY
        return a.spendFrom
    }

    fun spent(a: Account): Double = orders.filter { it.account == a && it.kind == "tickets" && it.state == "paid" && it.payDate >= spendStart(a) }.sumOf { it.total() }

    companion object {
        val KENO: Map<Int, Map<Int, Double>> = mapOf(
            2 to mapOf(2 to 10.0), 3 to mapOf(3 to 50.0, 2 to 2.0), 4 to mapOf(4 to 100.0, 3 to 5.0, 2 to 1.0),
            5 to mapOf(5 to 500.0, 4 to 20.0, 3 to 2.0), 6 to mapOf(6 to 1500.0, 5 to 50.0, 4 to 5.0, 3 to 1.0),
            7 to mapOf(7 to 5000.0, 6 to 150.0, 5 to 15.0, 4 to 2.0), 8 to mapOf(8 to 20000.0, 7 to 500.0, 6 to 50.0, 5 to 5.0, 4 to 1.0),
            9 to mapOf(9 to 50000.0, 8 to 2000.0, 7 to 100.0, 6 to 10.0, 5 to 2.0),
            10 to mapOf(10 to 250000.0, 9 to 5000.0, 8 to 500.0, 7 to 50.0, 6 to 5.0, 5 to 1.0, 0 to 2.0))
        val LOTTO = mapOf("superloto" to mapOf(6 to 0.0, 5 to 20000.0, 4 to 300.0, 3 to 30.0), "maxima" to mapOf(5 to 0.0, 4 to 2000.0, 3 to 50.0, 2 to 10.0))
        val LOTO636 = mapOf(13 to 0.0, 12 to 50000.0, 11 to 5000.0, 10 to 1000.0, 9 to 200.0, 8 to 50.0, 7 to 25.0, 6 to 10.0)
        fun choose(n: Int, k: Int): Long = if (k < 0 || n < k) 0 else (1..k).fold(1L) { acc, i -> acc * (n - k + i) / i }
        fun digits(s: String) = s.filter { it.isDigit() }.takeLast(9)
    }
}
