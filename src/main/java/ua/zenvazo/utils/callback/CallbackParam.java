/*
 * Declares a single-method callback that receives one value of type T.
 */
package ua.zenvazo.utils.callback;

public interface CallbackParam<T> {
    void execute(T t);
}
