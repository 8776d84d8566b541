/*
 * A row of digit cells that shows a PIN typed into a single hidden numeric EditText. The
 * constructor reads pinAmount, boldPin and pinTextSize from XML attributes. It then runs
 * setupInput, which makes the EditText the first child, and createPinViews, which adds one
 * TextView per digit after it. Each text change passes through the EditText's watcher, which
 * updates result, lastIndex and currentIndex and redraws only one cell. Tapping any cell focuses
 * the EditText and raises the keyboard, and clearPin resets the text, both indices and every cell
 * to "-".
 */
package com.gd.common_library

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class PinLayout : LinearLayout {
    private var pinAmount = 0
    private var boldPin = false
    private var pinTextSize = 0
    /**
     * Receives the whole PIN once its length reaches pinAmount; when null, nothing is notified.
     */
    var mPinMaxCallback: OnPinReachMaxCallback? = null
    private val pinViews: MutableList<TextView> = ArrayList()
    private val editText: EditText = EditText(context)

    private var result = ""

    /**
     * Index of the last typed digit before the most recent change; compared with currentIndex to
     * tell a deletion from an addition.
     */
    private var lastIndex = 0

    /**
     * Index of the last typed digit after the most recent change; an empty text makes it -1.
     */
    private var currentIndex = 0

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PinLayout, 0, 0
        )

        // recycle() sits in finally so the TypedArray is released even if view setup throws.
        try {
            orientation = HORIZONTAL
            pinAmount = a.getInt(R.styleable.PinLayout_pinAmount, 6)
            boldPin =
                a.getBoolean(R.styleable.PinLayout_boldPin, false)
            // The default 16 is raw pixels, because getDimensionPixelSize takes its default
            // unconverted, and createPinViews applies the value with COMPLEX_UNIT_PX.
            pinTextSize = a.getDimensionPixelSize(R.styleable.PinLayout_pinTextSize, 16)

            // Both calls depend on pinAmount having been read first, for the length filter and for
            // the number of cells.
            setupInput()
            createPinViews()
        } finally {
            a.recycle()
        }
    }

    // The typed digits go into an invisible 1x1 EditText; the pin views only mirror its content.
    private fun setupInput() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.isCursorVisible = false
        // Capping the text at pinAmount characters keeps result[currentIndex] and
        // pinViews[currentIndex] in range.
        editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                pinAmount
            )
        )
        editText.setTextColor(ContextCompat.getColor(context, android.R.color.transparent))
        DrawableCompat.setTint(
            editText.background,
            ContextCompat.getColor(context, android.R.color.transparent)
        )
        editText.layoutParams = LayoutParams(1, 1)
        addView(editText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Once the last pin position is reached, further changes are ignored until clearPin()
                if (currentIndex >= pinAmount - 1) return
                result = editable.toString()
                lastIndex = currentIndex
                // With pinAmount 6, typing "1" gives index 0 and typing "12" gives index 1.
                // Deleting back to "1" gives lastIndex 1 and currentIndex 0. Deleting to "" gives
                // -1.
                currentIndex = if (result.length == 1) 0 else result.length - 1
                // A falling index means a digit was deleted, so only the vacated cell goes back to
                // "-". Otherwise only the newest digit is drawn.
                if (lastIndex > currentIndex) {
                    pinViews[lastIndex].text = "-"
                } else {
                    pinViews[currentIndex].text = result[currentIndex].toString()
                }
                // With pinAmount 6, the sixth digit sets currentIndex to 5 and fires the callback
                // here; the guard above then ignores later edits.
                if (result.length == pinAmount) {
                    mPinMaxCallback?.onPinMaxCount(result)
                }
            }
        })
    }

    /**
     * Kotlin runs this property initializer before the constructor body, so the listener exists
     * when createPinViews attaches it.
     */
    private val pinClickListener = OnClickListener {

        editText.requestFocus()
        // A zero delay still queues showKeyboard behind the focus request on the UI thread instead
        // of running it inline.
        editText.postDelayed({
            showKeyboard(context, this@PinLayout)
        }, 0)
    }

    private fun createPinViews() {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // All cells share this one LayoutParams object; the margins are pixels.
        layoutParams.setMargins(8, 8, 8, 8)
        for (x in 0 until pinAmount) {
            val textView = TextView(getContext())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pinTextSize.toFloat())
            textView.text = "-"
            textView.isFocusable = true
            textView.isClickable = true
            textView.layoutParams = layoutParams
            if (boldPin) {
                textView.setTypeface(Typeface.DEFAULT_BOLD)
            }
            textView.setOnClickListener(pinClickListener)
            addView(textView)
            pinViews.add(textView)

        }
    }

    fun clearPin() {
        // Clearing the text fires the watcher first; the resets after it set the indices to 0
        // whatever the watcher computed.
        editText.text.clear()
        result = ""
        currentIndex = 0
        lastIndex = 0
        for (pin in pinViews) {
            pin.text = "-"
        }

    }

    interface OnPinReachMaxCallback {
        fun onPinMaxCount(resultString: String)
    }

    companion object {
        /**
         * Shows the keyboard for the hidden EditText, so typed digits reach its watcher.
         */
        private fun showKeyboard(context: Context, pinLayout: PinLayout) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                pinLayout.editText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

}
