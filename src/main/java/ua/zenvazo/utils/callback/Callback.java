/*
 * Declares a single-method callback that takes no argument and returns nothing.
 */
package ua.zenvazo.utils.callback;

public interface Callback {
    void execute();
}
