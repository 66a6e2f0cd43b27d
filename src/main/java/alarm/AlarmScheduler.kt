/*
 * Schedules a one-shot exact wake-up alarm that broadcasts to AlarmReceiver, carrying the device
 * id, SIM number, order code and SIM slot as extras. The request code is derived from the order
 * and the device id. A new alarm for the same device and order therefore replaces the earlier one
 * rather than adding a second one.
 */
package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.example.cityguard.AlarmReceiver
import com.example.cityguard.timer.Order
import java.util.Calendar

class AlarmScheduler(val context: Context) {

    fun scheduleAlarm(
        deviceId:Long,
        simNumber: String,
        command: Int,
        simSlot: Int,
        time: Calendar
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("ID", deviceId)
            putExtra("NUMBER", simNumber)
            putExtra("ORDER", command)
            putExtra("SIM_ID", simSlot)
        }

        // Request code built from the order type and the device id; a longer id wraps to an Int
        val initialCode = if (command == Order.OFF.ordinal) "100" else "10000"
        // Example: OFF with deviceId 7 gives "1007", which becomes 1007. Any other order with
        // deviceId 7 gives "100007", which becomes 100007.
        val alarmId = (initialCode+deviceId).toLong().toInt()

        // FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent that has the same
        // request code.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            time.timeInMillis,
            pendingIntent
        )
    }
}
