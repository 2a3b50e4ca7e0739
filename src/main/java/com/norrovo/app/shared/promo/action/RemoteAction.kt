/*
 * Action type listed in GetActionsResponse items; adds no members to RemotePromo.
 */
package com.norrovo.app.shared.promo.action

import com.norrovo.app.shared.promo.RemotePromo

class RemoteAction : RemotePromo()
