/*
 * Another concrete LinkViewModel with no members of its own.
 */
package com.norrovo.app.shared.link

class LinkViewModelPreview(linkNavigator: LinkNavigator) : LinkViewModel(linkNavigator)
