package masks

/**
 * Stand-in for DivKit's BaseInputMask with a fixed pattern: each '#' of [pattern] takes one digit
 * of the raw value and the other characters are shown as they are.
 */
open class InputMask(@JvmField val pattern: String) {
    private var raw = ""

    var cursorPosition: Int = 0
        private set

    /** The masked text: the pattern filled up to the last raw digit. */
    fun currentText(): String {
        val out = StringBuilder()
        var next = 0
        for (c in pattern) {
            if (c == '#') {
                if (next == raw.length) break
                out.append(raw[next++])
            } else {
                if (next == raw.length) break
                out.append(c)
            }
        }
        return out.toString()
    }

    fun rawValue(): String = raw

    /** Takes the digits of [newValue] as the raw value; the cursor goes to the end of the masked text. */
    fun applyChange(newValue: String, position: Int) {
        // Unlike BaseInputMask, this ignores position when placing the cursor.
        raw = newValue.filter { it.isDigit() }.take(pattern.count { it == '#' })
        cursorPosition = currentText().length
    }
}
