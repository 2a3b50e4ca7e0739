// Stand-in for the app's REST backend (AppInfo.baseUrl, ".../api/"): a local HTTP server (okhttp MockWebServer with a
// dispatcher) that does the work in memory for the endpoints the app's *Service interfaces call, answering with the
// JSON its Remote*/…Response classes read. Errors come the way the app's repos read them: a 2xx body {"error": "..."}
// (ErrorResponse.errors) or, for a missing/expired session, HTTP 401 {"status": 401}.
// Pages beside the API are stand-ins: /pay/<order> is billing (it answers "unpaid"; only a test's own markPaid() pays),
// /frame/... is the blitz game frame, /diia is the identity service, /img/<name>.png and /media/.../<name>.png (the
// pictures the seed names, e.g. banners, under the app's domain) a placeholder picture.
// Run alone: `StubServer.main` (port as first argument, default 8080); the app is pointed at it with -Dapp.baseUrl=<url>.
package ua.zenvazo.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO

class StubServer(seed: Long = 1L) {
    val world = World(seed)
    private val routes = Routes(world).apply { accounts(); lotteries(); tickets() }
    private var server: MockWebServer? = null

    /** Starts on 127.0.0.1 and returns the base URL the app's Retrofit client takes, ending in "/api/". */
    fun start(port: Int = 0): String {
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                held?.let { (path, latch) -> if (request.requestUrl?.encodedPath == "/api/$path") latch.await() }
                return synchronized(world) { serve(request) }
            }
        }
        s.start(InetAddress.getByName("127.0.0.1"), port)
        server = s
        return "http://127.0.0.1:${s.port}/api/"
    }

    fun shutdown() {
        server?.shutdown()
        server = null
    }

    @Volatile private var held: Pair<String, CountDownLatch>? = null

    /** Test hook: calls of the endpoint [path] (e.g. "games") wait, as over a slow network, until the latch is released. */
    fun hold(path: String): CountDownLatch = CountDownLatch(1).also { held = path to it }

    /** Test hook (no HTTP route reaches it): the card payment of an order succeeded. */
    fun markPaid(orderId: Int): Boolean = synchronized(world) { world.markPaid(orderId) }

    /** Test hook: holds the game's next draw now, with the given balls or random ones; returns its number. */
    fun holdDraw(game: String, balls: List<Int>? = null, bonus: Int = 0): Int = synchronized(world) {
        world.tick()
        val d = world.game(game).draws.first { !it.held }
        d.time = world.now()
        world.hold(d, balls, bonus)
        world.tick()
        d.num
    }

    /** Every SMS and e-mail the server "sent" (codes, links), oldest first. */
    val outbox: List<String> get() = synchronized(world) { world.outbox.toList() }

    private fun serve(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val base = "http://${r.getHeader("Host") ?: "127.0.0.1:${url.port}"}/"
        val path = url.encodedPath.trimStart('/')
        val reply = try {
            world.tick()
            if (path.startsWith("api/")) {
                val text = r.body.readUtf8()
                val body = if (text.isBlank()) null else runCatching { JsonParser.parseString(text) }.getOrNull()
                val q = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
                val token = r.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
                routes.handle(r.method ?: "GET", path.removePrefix("api/"), Call(q, body, base, token, world))
            } else page(path, url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }, base)
        } catch (f: Fail) {
            Reply(f.code, json(f.body))
        }
        println("[stub-server] ${r.method} /$path -> ${reply.code}")
        return MockResponse().setResponseCode(reply.code).setHeader("Content-Type", reply.type).setBody(reply.bytes)
    }

    private fun page(path: String, q: Map<String, String>, base: String): Reply {
        val parts = path.split('/')
        return when (parts[0]) {
            "pay" -> {
                val o = world.orders.find { it.id == parts.getOrNull(1)?.toIntOrNull() } ?: missing("order")
                val state = if (o.state == "paid") "оплачено" else "не оплачено"
                html("Оплата №${o.id}", "Сума: ${money(o.total())} грн. Статус: $state.<br>Платіжна сторінка-замінник: оплата карткою тут не проводиться.")
            }
            "frame" -> html("Гра", "Ігровий фрейм-замінник: гра ${q["gameId"].orEmpty()} тут не запускається.")
            "diia" -> html("Дія", "Сторінка-замінник сервісу верифікації (${q["document"].orEmpty()}).")
            "confirm" -> html("Реєстрація", if (world.confirmRegistration(q["login"].orEmpty(), q["check_hash"].orEmpty())) "Обліковий запис підтверджено." else "Невірне посилання.")
            "img" -> Reply(200, placeholder(parts.last()), "image/png")
            "media" -> if (path.endsWith(".png")) Reply(200, placeholder(parts.last()), "image/png") else missing(path)
            else -> missing(path)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val url = StubServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("[stub-server] serving $url (demo account: ${DEMO_EMAIL} / ${DEMO_PASSWORD})")
            Thread.currentThread().join()
        }
    }
}

// ---- plumbing shared by the areas -------------------------------------------------------------------------------

class Reply(val code: Int, val bytes: Buffer, val type: String = "application/json; charset=utf-8") {
    constructor(code: Int, text: String, type: String = "application/json; charset=utf-8") : this(code, Buffer().writeUtf8(text), type)
}

class Fail(val code: Int, val body: Any) : RuntimeException(body.toString(), null, false, false)

/** A business error inside a 2xx body, the way the app's repos expect most of them. */
fun fail(message: String): Nothing = throw Fail(200, mapOf("error" to message))
fun denied(): Nothing = throw Fail(401, mapOf("name" to "Unauthorized", "message" to "Your request was made with invalid credentials.", "status" to 401))
fun missing(what: String): Nothing = throw Fail(404, mapOf("name" to "Not Found", "message" to what, "status" to 404))

const val OK = "ok"
private val gson = GsonBuilder().disableHtmlEscaping().create()
fun json(value: Any?): String = gson.toJson(value)
fun obj(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

fun html(title: String, text: String) = Reply(200, "<!doctype html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
        "<body style=\"font-family:sans-serif\"><h2>$title</h2><p>$text</p></body></html>", "text/html; charset=utf-8")

private fun placeholder(name: String): Buffer {
    val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(0x336699 + (name.hashCode() and 0x7F7F7F))
    g.fillRect(0, 0, 64, 64)
    g.dispose()
    return Buffer().write(ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
}

class Call(val q: Map<String, String>, val body: JsonElement?, val base: String, val token: String?, private val world: World) {
    var tail = ""
    val account: Account? get() = world.sessions[token]?.takeIf { it.confirmed && it.account in world.accounts }?.account
    fun user(): Account = account ?: denied()
    /** A field of the JSON body, or else a query parameter; the first of the names present. */
    fun s(vararg names: String): String = names.firstNotNullOfOrNull { body.field(it)?.text() ?: q[it] } ?: ""
    fun i(vararg names: String): Int = s(*names).toDoubleOrNull()?.toInt() ?: 0
    fun d(vararg names: String): Double = s(*names).replace(',', '.').toDoubleOrNull() ?: 0.0
    fun list(name: String): List<JsonElement> = (if (name.isEmpty()) body else body.field(name)) .let { (it as? JsonArray)?.toList() ?: emptyList() }
    fun img(name: String) = "${base}img/$name.png"
}

fun JsonElement?.field(name: String): JsonElement? = (this as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }
fun JsonElement.text(): String = if (isJsonPrimitive) asString else toString()
fun JsonElement?.ints(name: String): List<Int> = (field(name) as? JsonArray)?.mapNotNull { it.text().toDoubleOrNull()?.toInt() } ?: emptyList()
fun JsonElement?.int(name: String): Int = field(name)?.text()?.toDoubleOrNull()?.toInt() ?: 0

class Routes(val w: World) {
    private val map = HashMap<String, Call.() -> Any?>()
    fun get(path: String, h: Call.() -> Any?) { map["GET $path"] = h }
    fun post(path: String, h: Call.() -> Any?) { map["POST $path"] = h }
    fun handle(method: String, path: String, call: Call): Reply {
        val h = map["$method $path"] ?: map["$method ${path.substringBeforeLast('/')}/*"]?.also { call.tail = path.substringAfterLast('/') }
            ?: missing(path)
        return Reply(200, json(call.h()))
    }
}

// ---- time and money --------------------------------------------------------------------------------------------

val ZONE: ZoneId = ZoneId.of("Europe/Kiev")
fun fmt(ms: Long, pattern: String, zone: ZoneId = ZONE): String = DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(ms).atZone(zone))
/** Start of the given "dd-MM-yyyy" day in [zone] (or [fallback] when absent); [endOfDay] gives the next day's start. */
fun day(text: String, fallback: Long, endOfDay: Boolean = false, zone: ZoneId = ZONE): Long =
    runCatching { LocalDate.parse(text, DateTimeFormatter.ofPattern("dd-MM-yyyy")).plusDays(if (endOfDay) 1 else 0).atStartOfDay(zone).toInstant().toEpochMilli() }
        .getOrDefault(fallback)
fun money(d: Double): Double = Math.round(d * 100) / 100.0
fun grouped(n: Double): String = n.toLong().toString().reversed().chunked(3).joinToString(" ").reversed()
const val DAY = 86_400_000L

/** A page of [items] for 1-based [page] and [perPage] (0: all). */
fun <T> List<T>.page(page: Int, perPage: Int): List<T> =
    if (perPage <= 0) this else drop((maxOf(page, 1) - 1) * perPage).take(perPage)
