// Stand-in for input-mask-android (com.redmadrobot.inputmask, not served by any registry): a TextWatcher and focus
// listener that keeps a field in the form of its mask and reports each edit. In the mask, "[...]" holds digit slots
// (0: a digit) and every other character is written as is, e.g. "+38 ([000]) [000] [00] [00]" turns "0671234567"
// into "+38 (067) 123 45 67", with extracted value "0671234567".
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

open class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener? = null,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    /** The mask as (character, is a slot) pairs. */
    private val mask: List<Pair<Char, Boolean>> = mutableListOf<Pair<Char, Boolean>>().also { out ->
        var inSlot = false
        for (c in format) when {
            c == '[' -> inSlot = true
            c == ']' -> inSlot = false
            else -> out += c to inSlot
        }
    }
    private var editing = false

    private class Result(val formatted: String, val extracted: String, val filled: Boolean, val tail: String)

    /** Fixed characters are matched or added; slots take the next digits of the text. Empty text stays empty. */
    private fun apply(text: String): Result {
        val out = StringBuilder()
        val extracted = StringBuilder()
        var pending = StringBuilder()
        var i = 0
        var m = 0
        while (m < mask.size) {
            val (c, slot) = mask[m]
            if (!slot) {
                if (i < text.length && text[i] == c) i++
                pending.append(c)
            } else {
                while (i < text.length && !text[i].isDigit()) i++
                if (i == text.length) break
                out.append(pending).append(text[i])
                extracted.append(text[i++])
                pending = StringBuilder()
            }
            m++
        }
        // fixed characters after the last slot, or before the first one once anything is typed
        if (m == mask.size || (extracted.isEmpty() && text.isNotEmpty())) out.append(pending)
        val tail = mask.drop(m).joinToString("") { it.first.toString() }
        return Result(out.toString(), extracted.toString(), m == mask.size, tail)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        if (editing || edit == null) return
        val result = apply(edit.toString())
        if (result.formatted != edit.toString()) {
            editing = true
            edit.replace(0, edit.length, result.formatted)
            editing = false
            field.setSelection(edit.length)
        }
        valueListener?.onTextChanged(result.filled, result.extracted, result.formatted, result.tail)
    }

    /** On focus an empty field gets the mask's leading fixed characters. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && field.text.isEmpty()) {
            field.setText(mask.takeWhile { !it.second }.joinToString("") { it.first.toString() })
        }
    }
}
