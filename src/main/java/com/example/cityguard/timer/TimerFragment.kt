/*
 * Shows and edits a daily start/end schedule whose on/off flag and two times live in shared
 * preferences, each time stored as a JSON form of Time. On view creation it binds the views,
 * restores the switch and both times, and routes clicks on the two time rows and the switch to
 * onClick. Tapping a time row opens a 24-hour picker tagged with that row's TimerType. Toggling
 * the switch either asks the view model to schedule both alarms or cancels both pending
 * broadcasts, then saves the flag. All binding!! uses assume they run between onViewCreated and
 * onDestroyView.
 */
package com.example.cityguard.timer

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.example.cityguard.AlarmReceiver
import com.example.cityguard.R
import com.example.cityguard.utils.G
import com.google.android.material.appbar.AppBarLayout
import databinding.FragmentTimerBinding
import ui.BaseFragment
import ui.TimeSetListener
import com.google.gson.Gson
import java.util.Calendar

class TimerFragment : BaseFragment(R.layout.fragment_timer),View.OnClickListener {

    val viewModel by viewModels<TimerViewModel>()
    /**
     * Set in onViewCreated and cleared in onDestroyView, so any binding!! outside that window
     * throws.
     */
    var binding: FragmentTimerBinding?= null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Child lookup that fails with the resource name when a required view is absent
    fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    // The arguments are positional, so their order decides which view lands in which property, and
    // the layout must contain all nine ids or the lookup throws.
    binding=FragmentTimerBinding(
        view as CoordinatorLayout,
        findRequiredView<AppBarLayout>(R.id.appbar),
        findRequiredView<LinearLayout>(R.id.containerEndTime),
        findRequiredView<LinearLayout>(R.id.containerStartTime),
        findRequiredView<SwitchCompat>(R.id.switchActive),
        findRequiredView<TextView>(R.id.textView10),
        findRequiredView<TextView>(R.id.textView9),
        findRequiredView<Toolbar>(R.id.toolbar),
        findRequiredView<TextView>(R.id.txtEndTime),
        findRequiredView<TextView>(R.id.txtStartTime))
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        binding!!.containerEndTime.setOnClickListener(this)
        binding!!.containerStartTime.setOnClickListener(this)
        binding!!.switchActive.setOnClickListener(this)
        val isEnable :Boolean = viewModel.prefManager.prefs.getBoolean("TIMER_IS_ENABLE",false)
        // Setting isChecked from code does not fire the OnClickListener, so restoring the state
        // here schedules or cancels nothing.
        updateActiveState(active = isEnable)
        binding!!.switchActive.isChecked = isEnable
        val strStartTime :String? = viewModel.prefManager.prefs.getString("START_TIME",null)
        val strEndTime :String? = viewModel.prefManager.prefs.getString("END_TIME",null)
        // Gson returns null for a null string, so a time never saved leaves that text view as the
        // layout set it.
        val startTime :Time? = Gson().fromJson(strStartTime, Time::class.java)
        val endTime :Time? = Gson().fromJson(strEndTime, Time::class.java)
        startTime?.let {
            // For example, Time(7, 5) is shown as 07:05.
            binding!!.txtStartTime.text = String.format("%02d:%02d",startTime.hour,startTime.minute)

        }
        endTime?.let {
            binding!!.txtEndTime.text = String.format("%02d:%02d",endTime.hour,endTime.minute)
        }

    }

    override fun onClick(view: View?) {
        // Only the two time rows yield a TimerType; the switch branch and any other id return
        // early, so showTimePicker is reached only from the rows.
        val timerType: TimerType = when(view?.id) {
            R.id.containerEndTime-> TimerType.END
            R.id.containerStartTime  -> TimerType.START
            R.id.switchActive ->{
                updateActiveState(active = binding!!.switchActive.isChecked)
                if (binding!!.switchActive.isChecked) {
                    viewModel.scheduleStartAlarm()
                    viewModel.scheduleEndAlarm()
                }
                else {
                    // Cancel both the start and end alarms of this device
                    val context = viewModel.alarmHandler.context
                    // The !! makes a missing device id throw before any alarm is cancelled.
                    val deviceId: Long = G.getDevice().id!!
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Matching a PendingIntent uses the request code and the intent's component,
                    // action, data, type and categories, not its extras, so this bare intent finds
                    // only an alarm built with the same receiver and code.
                    val intent = Intent(context, AlarmReceiver::class.java)
                    // The request code is built by joining text and then parsing it. For example,
                    // id 7 gives 1007 here and 100007 for the end alarm. Ids that push the result
                    // past Int.MAX_VALUE wrap, as AlarmScheduler's codes do.
                    val startIntent = PendingIntent.getBroadcast(context, "100$deviceId".toLong().toInt(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    alarmManager.cancel(startIntent)
                    // The first call removes the scheduled alarm; the second invalidates the
                    // PendingIntent token itself.
                    startIntent.cancel()
                    val endIntent = PendingIntent.getBroadcast(context, "10000$deviceId".toLong().toInt(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    alarmManager.cancel(endIntent)
                    endIntent.cancel()
                }
                // The flag is saved after scheduling or cancelling, and apply writes it
                // asynchronously.
                viewModel.prefManager.prefs.edit().putBoolean("TIMER_IS_ENABLE",binding!!.switchActive.isChecked).apply()
                return
            }
            else -> return
        }
        showTimePicker(timerType)
    }

    /**
     * Disabled rows do not deliver clicks, so while inactive the times cannot be edited.
     */
    fun updateActiveState(active: Boolean) {
        binding!!.switchActive.text =  if (active) "فعال" else "غیر فعال"
        binding!!.containerStartTime.isEnabled = active
        binding!!.containerEndTime.isEnabled = active
        binding!!.txtEndTime.isEnabled = active
        binding!!.txtStartTime.isEnabled = active
    }

    companion object{
        /**
         * Exposed to Java as a plain static field, not a getter on the companion.
         */
        @JvmField
        val DEFAULT_FLAG = 0
    }
    /**
     * The picker opens at the current device time in 24-hour mode, and the chosen time goes to
     * TimeSetListener with the row's type and this fragment.
     */
    fun showTimePicker(timerType: TimerType){

        val listener = TimeSetListener(timerType,this)
        val calendar =  Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute =  calendar[Calendar.MINUTE]
        val  dialog = TimePickerDialog(requireContext(), listener, hour, minute, true
        )
        dialog.show()
       // getButton returns null until the dialog is shown, so the button labels can only be set
       // after show().
       dialog.getButton(DialogInterface.BUTTON_POSITIVE).text = "ثبت"
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text = "لغو"
    }
}
