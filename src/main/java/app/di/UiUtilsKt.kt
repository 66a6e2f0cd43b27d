/*
 * Extension helpers for fragments, dialogs and text fields, covering dialog styling and sizing,
 * delayed actions, keyboard control, toasts and dp conversion. The JvmName fixes the Java class
 * name these helpers are reached through. postDelayed2Default and its two aliases take a bit mask,
 * so a caller without default arguments can still pick the 300 ms default delay.
 */
@file:JvmName("UiUtilsKt")

package app.di

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun androidx.fragment.app.DialogFragment.makeDialogTransparent() {
    dialog?.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    // requestFeature only takes effect before the window's content is set, so this belongs early
    // in the dialog's setup.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
}

/**
 * Sets the width as a share of the screen width: fraction 0.8 on a 1080-pixel display gives 864
 * px. The dialog must already exist, or the !! throws.
 */
fun androidx.fragment.app.DialogFragment.setDialogWidthFraction(fraction: Float) {
    val window = dialog!!.window
    val lp = window!!.attributes
    val displayMetrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
    lp.width = (displayMetrics.widthPixels * fraction).toInt()
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialog!!.window!!.attributes = lp
}

fun Fragment.postDelayed2(delayMillis: Long = 300, action: () -> Any?): Boolean {
    // Handler() binds to the calling thread's looper, so the caller needs one, usually the main
    // thread. Returns whether the action was queued.
    return Handler().postDelayed({
        action()
    }, delayMillis)
}

fun EditText.getTrimmedText(): String {
    return text.toString().trim()
}

/**
 * Matching uses equality, so it is exact and case-sensitive. An empty list gives false.
 */
fun List<String>.containsString(string : String):Boolean{
    forEach {
        if (it == string) return true
    }
    return false
}

fun EditText.hideKeyboard() {
    val imm  =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard() {
    requestFocus()
    // Places the cursor after the last character before the keyboard appears.
    setSelection(text.toString().length)
// show the keyboard
    val imm  =
        context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun Fragment.showToastTwice(message: String) {
    // The range 0..1 makes two passes, so the same long toast is queued twice.
    for (i in 0..1)
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_LONG
        ).show()
}

fun Fragment.dpToPx(dp: Float): Int {
    val metrics = resources.displayMetrics
    // The result is truncated: 10.5 dp at density 1.5 gives 15.75, returned as 15.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
}

/** postDelayed2 as Java calls it: bit 1 of mask takes the default delay. */
fun Fragment.postDelayed2Default(delayMillis: Long, action: () -> Any?, mask: Int): Boolean =
    if (mask and 1 != 0) postDelayed2(action = action) else postDelayed2(delayMillis, action)

/**
 * Same as postDelayed2Default: mask bit 1 ignores delayMillis and uses 300 ms.
 */
fun Fragment.postDelayed(delayMillis: Long, action: () -> Any?, mask: Int) = postDelayed2Default(delayMillis, action, mask)

fun Fragment.runDelayed(delayMillis: Long, action: () -> Any?, mask: Int) = postDelayed2Default(delayMillis, action, mask)

/** A message for the user. */
fun Fragment.showMessage(message: String) = showToastTwice(message)

/** Sends to the current device's number through its SIM. */
fun SmsSender.sendSms(message: String) = SmsSender.sendSmsDefault(this, message, null, 0, 6)
