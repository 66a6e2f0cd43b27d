/*
 * Pauses the selected device's status and then deletes that device.
 */
package app.device

import com.example.cityguard.device.DeviceViewModel

suspend fun deleteDevice(model: DeviceViewModel){
    model.statusDao.pause(model.selectedDevice?.id)
    model.deviceDao.delete(model.selectedDevice)
}
