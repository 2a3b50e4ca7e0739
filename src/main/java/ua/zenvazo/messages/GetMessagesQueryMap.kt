/*
 * String-to-string map of query parameters for the messages request, with a typed page property
 * that reads and writes the "page" entry.
 */
package ua.zenvazo.messages

/**
 * Query parameters of the messages request.
 */
public class GetMessagesQueryMap : HashMap<String, String> {

    public constructor() : super()
    /**
     * These overrides only restate HashMap members with String types and delegate each call to
     * super.
     */
    public override fun containsKey(key: String): Boolean = super.containsKey(key)

    public override fun containsValue(`value`: String): Boolean = super.containsValue(value)

    public override fun remove(key: String): String? = super.remove(key)

    public override fun remove(key: String, `value`: String): Boolean = super.remove(key, value)

    public override fun get(key: String): String? = super.get(key)

    public override fun getOrDefault(key: String, defaultValue: String): String =
        super.getOrDefault(key, defaultValue)
        
    /** Page number stored under the "page" key; 0 when absent. */
    public var page: Int
        set(`value`) {
            // The page is stored as decimal text, so page = 3 puts "3"; the getter's toInt throws
            // NumberFormatException if "page" holds non-numeric text.
            put("page", value.toString())
        }
        get() = get("page")?.toInt() ?: 0
}
