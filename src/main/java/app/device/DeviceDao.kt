/*
 * Device persistence contract that also inherits every DeviceStatusRepository command, so one DAO
 * object serves both device rows and their status rows.
 */
package app.device

import androidx.lifecycle.LiveData
import com.example.cityguard.device.Device

/**
 * Delete and insert complete later; getAll returns observable data. The status updates the SMS
 * receiver runs are reached through this DAO too.
 */
interface DeviceDao : DeviceStatusRepository {
    suspend fun delete(device: Device?): Int

    fun getAll(): LiveData<List<Device>>

    suspend fun insert(device: Device): Long
}
