/*
 * Concrete LinkViewModel that adds no behaviour beyond the base class.
 */
package com.norrovo.app.shared.link

class LinkViewModelImpl(
    linkNavigator: LinkNavigator
) : LinkViewModel(linkNavigator)
