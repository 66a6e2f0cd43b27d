/*
 * Status commands that each act on one device's row. Every id is nullable; the Room implementation
 * binds a null id as NULL, which matches no row.
 */
package app.device

import androidx.lifecycle.LiveData
import com.example.cityguard.device.Status

/**
 * Each command takes a device id and updates that device's status row. saveStatus yields the
 * new row's id.
 */
interface DeviceStatusRepository {
    /**
     * setActive, setInactive and setSemiActive each store a different DeviceStatus value in the
     * same type column.
     */
    suspend fun setActive(deviceId: Long?)

    suspend fun setInactive(deviceId: Long?)

    suspend fun setSemiActive(deviceId: Long?)

    /**
     * Gives one device's status as observable data.
     */
    fun getDeviceStatus(deviceId: Long?): LiveData<Status>

    /** Removes the device's status row. */
    suspend fun pause(deviceId: Long?)

    suspend fun setPowerCut(deviceId: Long?)

    suspend fun setReportOn(deviceId: Long?)

    suspend fun setPowerConnected(deviceId: Long?)

    /**
     * In the Room implementation the insert replaces an existing row with the same id.
     */
    suspend fun saveStatus(status: Status): Long

    suspend fun setRelayOff(deviceId: Long?)

    suspend fun setRelayOn(deviceId: Long?)

    suspend fun setReportOff(deviceId: Long?)
}
