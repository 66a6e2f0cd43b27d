/*
 * Lets the user pick a memory slot from 3 to 20 and enter a phone number, asks for confirmation,
 * and then sends an SMS of the form "m<slot>=<number>". onViewCreated builds the binding by hand
 * from looked-up child views, routes both buttons to onClick and starts observing the view model's
 * changeResult. onClick opens a confirmation dialog whose callback sends the SMS and sets
 * changeResult to true. The binding exists only from onViewCreated until onDestroyView, so clicks
 * must happen while the view is alive.
 */
package com.example.cityguard.home

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.example.cityguard.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import alarm.ConfirmDialogFragment
import callbacks.CallbackHandler
import databinding.FragmentChangeNumberBinding
import app.di.getTrimmedText
import app.di.sendSms
import app.fragments.HiltChangeNumberFragment
import helpers.NavControllerHelper
import navigation.NavigationClickListener

class ChangeNumberFragment :
    HiltChangeNumberFragment(R.layout.fragment_change_number),
    View.OnClickListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Holds view references only while the view exists; onClick dereferences it with !!, so it
     * must be set whenever a button can be clicked.
     */
    private var binding: FragmentChangeNumberBinding? = null
    private val viewModel: ChangeNumberViewModel by viewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding on to a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up every required child view; the first missing one is reported below
        var id = R.id.appbar
        // Each lookup stores its id before it runs, so a null result leaves id naming the missing
        // view; return@run leaves the block and the code after it throws.
        run {
            val appbar = NavControllerHelper.findChildViewById(view, id) as AppBarLayout? ?: return@run
            id = R.id.btnCancel
            val btnCancel = NavControllerHelper.findChildViewById(view, id) as MaterialButton? ?: return@run
            id = R.id.btnSend
            val btnSend = NavControllerHelper.findChildViewById(view, id) as MaterialButton? ?: return@run
            // The root view is used as both the root and the coordinator field; a root of any
            // other type throws ClassCastException.
            val coordinator = view as CoordinatorLayout
            id = R.id.edtPhoneNumber
            val edtPhoneNumber = NavControllerHelper.findChildViewById(view, id) as EditText? ?: return@run
            id = R.id.materialCardView2
            val materialCardView2 =
                NavControllerHelper.findChildViewById(view, id) as MaterialCardView? ?: return@run
            id = R.id.scrollview
            val scrollview = NavControllerHelper.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = R.id.spinnerMemory
            val spinnerMemory =
                NavControllerHelper.findChildViewById(view, id) as AppCompatSpinner? ?: return@run
            id = R.id.textView3
            val textView3 = NavControllerHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.textView5
            val textView5 = NavControllerHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.textView7
            val textView7 = NavControllerHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.toolbar
            val toolbar = NavControllerHelper.findChildViewById(view, id) as Toolbar? ?: return@run
            binding = FragmentChangeNumberBinding(
                coordinator, appbar, btnCancel, btnSend, coordinator, edtPhoneNumber,
                materialCardView2, scrollview, spinnerMemory, textView3, textView5, textView7, toolbar
            )
            toolbar.setNavigationOnClickListener(NavigationClickListener(this))
            binding!!.btnCancel.setOnClickListener(this)
            binding!!.btnSend.setOnClickListener(this)
            // The spinner items are the Ints 3 through 20, 18 entries in all, and onClick casts
            // the selected item back to Int.
            binding!!.spinnerMemory.adapter =
                ArrayAdapter(requireContext(), R.layout.layout_spinner, (3..20).toList())
            // Updates reach CallbackHandler only while the view's lifecycle is active.
            viewModel.changeResult.observe(viewLifecycleOwner, CallbackHandler(this))
            // Returning here skips the missing-view exception below.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSend -> {
                val memory = binding!!.spinnerMemory.selectedItem as Int
                val number = binding!!.edtPhoneNumber.getTrimmedText()
                // Slots 3 to 10 get one question wording and 11 to 20 the other; for example, slot
                // 10 takes the first and slot 11 the second.
                val message = (if (memory <= 10) "آیا میخواهید شماره پیامک حافظه " else "آیا میخواهید شماره تماس حافظه ") + memory + " تغییر داده شود؟"
                val dialog = ConfirmDialogFragment()
                dialog.arguments = Bundle().apply {
                    putString("TITLE", message)
                    putString("POSITIVE_TEXT", "بله")
                    putString("NEGATIVE_TEXT", "خیر")
                }
                dialog.setCallback {
                    // For slot 5, this sends "m5=" followed by the trimmed text of the number
                    // field.
                    viewModel.smsSender.sendSms("m$memory=$number")
                    viewModel.changeResult.value = true
                }
                dialog.show(childFragmentManager, "")
            }

            // Cancel returns one step back in the navigation stack without sending anything.
            R.id.btnCancel -> NavControllerHelper.findNavController(this).navigateUp()

            else -> Unit
        }
    }

}
