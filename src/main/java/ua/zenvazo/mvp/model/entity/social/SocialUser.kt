/*
 * Holds a social network user's profile as mutable, nullable fields, tagged with the network it
 * came from, and prints it as multi-line text.
 */
package ua.zenvazo.mvp.model.entity.social

class SocialUser {
    var userId: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var email: String? = null
    var profilePictureUrl: String? = null
    /**
     * Stays OTHER until a caller sets a specific network.
     */
    var type: NetworkType = NetworkType.OTHER
    var birthDate: Any? = null
    var pageLink: String? = null
    var accessToken: String? = null

    /**
     * Puts one field per line; middleName and type are not included.
     */
    override fun toString(): String {
        return "User {\nuserId=$userId" +
                "\nfirstName=$firstName" +
                "\nlastName=$lastName" +
                "\nemail=$email" +
                "\nprofilePictureUrl=$profilePictureUrl" +
                "\nbirthDate=$birthDate" +
                "\npageLink=$pageLink" +
                "\naccessToken=$accessToken\n}"
    }

    enum class NetworkType {
        FACEBOOK,
        GOOGLE,
        OTHER
    }
}
