/*
 * Shows a form for creating or editing a device: name and SIM number fields, a SIM spinner, and a
 * row of four type buttons built in code. onViewCreated binds the view, fills the fields when a
 * device argument is passed, observes the view model's submit result and SIM list, and builds the
 * icon row with one button selected. onClick then passes a new Device to addEditDevice on an IO
 * coroutine, navigates up, or moves the selection between type buttons, which is tracked in
 * lastSelectedIcon.
 */
package com.example.cityguard.device

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.cityguard.R
import app.databinding.UpdateDeviceBinding
import app.device.UpdateDeviceFragmentArgs
import app.device.UpdateDeviceFragmentBase
import app.device.UpdateDeviceObserver
import app.device.addEditDevice
import app.di.dpToPx
import app.di.getTrimmedText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateDeviceFragment : UpdateDeviceFragmentBase(R.layout.fragment_update_device),
    View.OnClickListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the !! uses hold only while the view
     * exists.
     */
    private var binding: UpdateDeviceBinding? = null
    private val args: UpdateDeviceFragmentArgs by navArgs()
    private val viewModel: UpdateDeviceViewModel by viewModels()
    /**
     * The selected type button, whose tag becomes the saved type. It is assigned while the icons
     * are built, so onClick depends on onViewCreated having run first.
     */
    private lateinit var lastSelectedIcon: View

    companion object {
        /**
         * Used below as the 0 px left margin for every button except the last.
         */
        const val NO_SELECTION = 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UpdateDeviceBinding.bind(view)

        binding!!.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            btnEditDevice.setOnClickListener(this@UpdateDeviceFragment)
            btnUpdateDevice.setOnClickListener(this@UpdateDeviceFragment)
        }

        // A device argument switches the screen to edit mode and fills the form from it.
        args.device?.apply {
            // edit
            binding!!.toolbar.title = getString(R.string.edit_device)
            binding!!.edtNameDevice.setText(this.name)
            binding!!.edtSimNumber.setText(this.simNumber)
            binding!!.btnUpdateDevice.text = getString(R.string.update)
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.submitResult.observe(viewLifecycleOwner, UpdateDeviceObserver(this, 0))
        viewModel.simList.observe(viewLifecycleOwner, UpdateDeviceObserver(this, 1))

        // Each tag is the text form of its type number, and onClick turns it back into an Int.
        val iconResourceIds = listOf(
            DeviceTypeIcon(1, "1", R.drawable.ic_home),
            DeviceTypeIcon(2, "2", R.drawable.ic_shop),
            DeviceTypeIcon(3, "3", R.drawable.ic_office),
            DeviceTypeIcon(4, "4", R.drawable.ic_tree)
        )

        for ((index, icon) in iconResourceIds.withIndex()) {
            val button = ImageButton(requireContext()).apply {
                setImageResource(icon.icon)
                elevation = dpToPx(2f).toFloat()
                setBackgroundResource(R.drawable.bg_icon_selector)

                // Width 0 with weight 1 makes the four buttons share the row equally.
                val params = LinearLayout.LayoutParams(
                    0,
                    dpToPx(56f),
                    1f
                ).apply {
                    // Index 3 gets a 2dp left margin and the others get 0. Index 0 gets a 2dp
                    // right margin and the others get 16dp.
                    setMargins(
                        if (index == 3) dpToPx(2f) else NO_SELECTION,
                        dpToPx(8f),
                        dpToPx(if (index == 0) 2f else 16f),
                        dpToPx(8f)
                    )
                }
                layoutParams = params

                tag = icon.tag
                setOnClickListener(this@UpdateDeviceFragment)
            }
            binding!!.containerIcons.addView(button)
            // For a new device, the first button (tag "1") is selected by default.
            if (args.device == null && index == 0) {
                lastSelectedIcon = button
                button.isSelected = true
            }

            // Compares the type as text with the tag, so type 3 selects "3". With no device, the
            // text is "null" and matches no tag.
            if (args.device?.type.toString() == button.tag) {
                lastSelectedIcon = button
                button.isSelected = true
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnUpdateDevice) {
            val name = binding!!.edtNameDevice.getTrimmedText()
            val simNumber = binding!!.edtSimNumber.getTrimmedText()
            val type = lastSelectedIcon.tag.toString().toInt()
            // With no active SIM the spinner has nothing selected and nothing is saved.
            val selectedSim = binding!!.spinnerSimTypeDevice.selectedItem as PhoneSim? ?: return

            val newDevice = Device(name, simNumber, type, selectedSim.subscriptionId)
            // Keeps the edited device's id on the new object.
            if (args.device != null) {
                newDevice.id = args.device!!.id
            }
            val model = viewModel
            // Saving runs on Dispatchers.IO in the view model's scope rather than the view's.
            model.viewModelScope.launch(Dispatchers.IO) {
                addEditDevice(newDevice, model)
            }
        } else if (v?.id == R.id.btnEditDevice) {
            findNavController().navigateUp()
        } else {
            // Only the type buttons carry tags "1" to "4". A click moves the selection from the
            // previous button to the clicked one.
            when (v?.tag) {
                "1", "2", "3", "4" -> {
                    lastSelectedIcon.isSelected = false
                    v!!.isSelected = true
                    lastSelectedIcon = v
                }
            }
        }
    }
}
