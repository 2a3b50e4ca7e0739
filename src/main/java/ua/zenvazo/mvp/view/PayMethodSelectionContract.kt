/*
 * An empty interface: implementing it adds no members or obligations.
 */
package ua.zenvazo.mvp.view

interface PayMethodSelectionContract {
}
