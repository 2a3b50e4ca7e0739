// Stand-in backend (see StubServer.kt), accounts and sessions: registration with an e-mailed confirmation link,
// login by e-mail + password (optionally with an SMS second step), SMS code login, Google ID-token login, forgotten
// password, isauthorized (Bearer token), profile read/edit/confirm, password change, account deletion, phone
// verification, messages and responsible-gaming limits. Codes and links it "sends" go to the log (World.send).
package ua.zenvazo.stubserver

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64

fun userJson(a: Account) = obj("id" to a.id, "name" to a.name, "surname" to a.surname, "patronymic" to a.patronymic, "login" to a.email,
    "email" to a.email, "phone" to a.phone, "phone_verified" to a.phoneVerified, "birth" to a.birth, "sex" to a.sex,
    "citizenship" to a.citizenship)

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private val PHONE = Regex("^\\+?(38)?0\\d{9}$")

fun Routes.accounts() {
    fun login(a: Account) = obj("info" to userJson(a), "token" to w.newSession(a), "need_sms" to false)
    fun checkContacts(email: String, phone: String, self: Account?) {
        if (!EMAIL.matches(email)) fail("email error")
        if (!PHONE.matches(phone.filter { it.isDigit() || it == '+' })) fail("phone error")
        if (w.accounts.any { it != self && it.email.equals(email, true) }) fail("Такий e-mail вже зареєстровано")
        if (w.accounts.any { it != self && World.digits(it.phone) == World.digits(phone) }) fail("duplicate phone")
    }

    get("isauthorized") { obj("authorized" to true, "id" to user().id) }
    get("checkmail") { if (w.account(s("email"))?.email.equals(s("email"), true)) fail("email exists") else OK }

    post("registration") {
        val email = s("email", "login").trim()
        checkContacts(email, s("phone"), null)
        if (s("npassword").length < 6) fail("Пароль має містити щонайменше 6 символів")
        if (s("npassword") != s("cpassword")) fail("Паролі не збігаються")
        val birth = listOf("dd.MM.yyyy", "yyyy-MM-dd", "dd-MM-yyyy").firstNotNullOfOrNull { runCatching { LocalDate.parse(s("birth"), DateTimeFormatter.ofPattern(it)) }.getOrNull() }
        if (birth == null || birth.plusYears(18).isAfter(LocalDate.now(ZONE))) fail("Реєстрація доступна з 18 років")
        val a = Account(w.next(), email, s("npassword"), s("name"), s("fam"), s("phone"), s("birth"))
        a.confirmed = false
        a.confirmHash = java.util.UUID.randomUUID().toString().replace("-", "")
        w.accounts += a
        w.send(email, "Підтвердіть реєстрацію: ${base}confirm?datatype=registration&login=$email&check_hash=${a.confirmHash}")
        OK
    }
    get("confirmreg") { if (w.confirmRegistration(s("login"), s("check_hash"))) OK else fail("Невірне посилання підтвердження") }

    post("login") {
        val a = w.account(s("login", "email")) ?: fail("user not found")
        if (a.password != s("password")) fail("Невірний e-mail або пароль")
        if (!a.confirmed) fail("Підтвердіть e-mail за посиланням з листа")
        if (!a.secondFactor) return@post login(a)
        // the session becomes valid once the code from the SMS comes back through confirmsms
        val token = w.newSession(a, confirmed = false)
        w.code("login:${a.id}", a.phone, "Код входу")
        obj("info" to userJson(a), "token" to token, "need_sms" to true)
    }
    post("confirmsms") {
        val a = w.accounts.find { it.id.toString() == s("user_id") } ?: fail("user not found")
        w.checkCode("login:${a.id}", s("code"))
        w.sessions.values.filter { it.account == a }.forEach { it.confirmed = true }
        obj("info" to userJson(a), "token" to token)
    }
    post("sms-request") {
        val a = w.account(s("phone"))?.takeIf { it.confirmed } ?: fail("Користувача не знайдено")
        w.code("sms:${a.id}", a.phone, "Код для входу")
        OK
    }
    post("sms-signin") {
        val a = w.account(s("phone")) ?: fail("Користувача не знайдено")
        w.checkCode("sms:${a.id}", s("code"))
        a.phoneVerified = true
        login(a)
    }
    post("google-signin") {
        // stand-in for Google's token check: the ID token's claims are read, its signature is not verified
        val claims = runCatching { com.google.gson.JsonParser.parseString(String(Base64.getUrlDecoder().decode(s("id_token").split('.')[1]))) }.getOrNull()
        val email = claims.field("email")?.text() ?: denied()
        val a = w.account(email) ?: Account(w.next(), email, java.util.UUID.randomUUID().toString(), claims.field("given_name")?.text().orEmpty(),
            claims.field("family_name")?.text().orEmpty(), "", "").also { w.accounts += it }
        a.confirmed = true
        login(a)
    }
    post("forgot") {
        val a = w.account(s("email", "login")) ?: fail("user not found")
        a.password = (10000000 + w.rnd.nextInt(90000000)).toString()
        w.send(a.email, "Ваш новий пароль: ${a.password}")
        OK
    }

    // ---- profile -----------------------------------------------------------------------------------------------
    get("userdata") { userJson(user()) }
    post("edituserinfo") {
        val a = user()
        val email = s("email").ifEmpty { a.email }
        val phone = s("phone").ifEmpty { a.phone }
        checkContacts(email, phone, a)
        val edit = listOf("name", "fam", "ot", "birth", "sex", "citizenship").associateWith { s(it) }.filterValues { it.isNotEmpty() } +
                mapOf("email" to email, "phone" to phone)
        if (email.equals(a.email, true) && World.digits(phone) == World.digits(a.phone)) {
            apply(a, edit)
            return@post obj("confirmation_required" to false)
        }
        a.pendingEdit = edit
        // the app confirms a profile edit with the code from an e-mail (UserConfirmType.BY_EMAIL): a new e-mail gets it, else the account's
        w.code("edit:${a.id}", email, "Код підтвердження змін профілю")
        obj("confirmation_required" to true)
    }
    post("edituserinfo-confirm") {
        val a = user()
        w.checkCode("edit:${a.id}", s("code", "key"))
        a.pendingEdit?.let { apply(a, it) }
        a.pendingEdit = null
        OK
    }
    post("changeuserpass") {
        val a = user()
        if (a.password != s("password")) fail("Невірний поточний пароль")
        if (s("npassword").length < 6) fail("Пароль має містити щонайменше 6 символів")
        a.password = s("npassword")
        OK
    }
    post("delete-account") {
        val a = user()
        w.accounts -= a
        w.sessions.values.removeIf { it.account == a }
        OK
    }
    get("get-diya") { user(); obj("deeplink" to "${base}diia?document=${s("document")}") }
    post("verify-phone") { val a = user(); w.code("phone:${a.id}", a.phone, "Код підтвердження номера"); OK }
    post("verify-phone-confirm") { val a = user(); w.checkCode("phone:${a.id}", s("code", "key")); a.phoneVerified = true; OK }

    // ---- messages ----------------------------------------------------------------------------------------------
    fun msgJson(m: Message) = obj("id" to m.id, "date_create" to fmt(m.date, "dd.MM.yyyy HH:mm"), "title" to m.title, "text" to m.text,
        "level" to m.level, "new" to m.new)
    get("usermessages") { val a = user(); obj("count" to a.messages.size, "limit" to 20, "notifications" to a.messages.page(i("page"), 20).map(::msgJson)) }
    get("usermessages/view") { val m = user().messages.find { it.id.toString() == s("id") } ?: missing("message"); m.new = false; msgJson(m) }
    get("usermessages/del") { if (user().messages.removeIf { it.id.toString() == s("id") }) OK else missing("message") }

    // ---- responsible gaming: a spending limit per period, or a break from play for some days (times in seconds) --
    fun spendingJson(a: Account) = obj("spending_limit_amount" to a.spendLimit, "spending_limit_cur_amount" to w.spent(a),
        "spending_limit_date_str" to when (a.spendDays) { 1 -> "day"; 7 -> "week"; 30 -> "month"; else -> a.spendDays.toString() },
        "spending_limit_date_start" to w.spendStart(a) / 1000, "spending_limit_until" to (w.spendStart(a) + a.spendDays * DAY) / 1000,
        "spending_limit_change" to (a.spendFrom + DAY) / 1000)
    fun gameJson(a: Account) = obj("game_limit_period" to a.gameLimitDays, "game_limit_from" to a.gameLimitFrom / 1000, "game_limit_due_to" to a.gameLimitTo / 1000)
    get("limit") {
        val a = user()
        if (a.spendLimit <= 0 && a.gameLimitTo <= w.now()) throw Fail(404, obj("name" to "Not Found", "message" to "User has no restriction", "status" to 404))
        (if (a.spendLimit > 0) spendingJson(a) else obj()).apply { if (a.gameLimitTo > w.now()) putAll(gameJson(a)) }
    }
    post("limit") {
        val a = user()
        val period = s("period")
        val days = when (period) { "day" -> 1; "week" -> 7; "month" -> 30; else -> period.toIntOrNull() ?: fail("Невірний період") }
        if (d("amount") > 0) {
            a.spendLimit = d("amount")
            a.spendDays = days
            a.spendFrom = w.now()
            spendingJson(a)
        } else {
            a.gameLimitDays = days
            a.gameLimitFrom = w.now()
            a.gameLimitTo = w.now() + days * DAY
            gameJson(a)
        }
    }
}

private fun apply(a: Account, e: Map<String, String>) {
    e["name"]?.let { a.name = it }
    e["fam"]?.let { a.surname = it }
    e["ot"]?.let { a.patronymic = it }
    e["birth"]?.let { a.birth = it }
    e["sex"]?.toIntOrNull()?.let { a.sex = it }
    e["citizenship"]?.let { a.citizenship = it }
    e["email"]?.let { a.email = it }
    e["phone"]?.let { if (World.digits(it) != World.digits(a.phone)) a.phoneVerified = false; a.phone = it } // a new number is not yet confirmed
}
