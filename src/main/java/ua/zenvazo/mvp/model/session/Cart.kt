/*
 * Holds the temporary cart id through a Preference delegate, defaulting to empty.
 */
package ua.zenvazo.mvp.model.session

import ua.zenvazo.utils.Preference

class Cart {
    var cartTempId: String by Preference("cartTempId", "")
}
