/*
 * Checks and saves a device, then reports the outcome through the view model's submitResult:
 * loading, success with the saved id, or error with a message. A device with no id counts as new
 * and also gets a fresh Status row. A device that already has an id counts as an edit.
 */
package app.device

import com.example.cityguard.db.LoadState
import com.example.cityguard.device.Device
import com.example.cityguard.device.Status
import com.example.cityguard.device.UpdateDeviceViewModel
import com.example.cityguard.utils.G
import com.example.cityguard.db.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs on the main thread, as LiveData requires; the DAO calls suspend off it.
suspend fun addEditDevice(device: Device, model: UpdateDeviceViewModel) = withContext(Dispatchers.Main) {
    try {
        // Name and SIM number must both be non-empty. Otherwise an error is published and nothing
        // is written.
        if(device.name.isEmpty() || device.simNumber.isEmpty()){
            model.submitResult.value = Resource(LoadState.ERROR, null, "\u0644\u0637\u0641\u0627\u064c \u0645\u0642\u0627\u062f\u06cc\u0631 \u0644\u0627\u0632\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
            return@withContext
        }
        model.submitResult.value = Resource(LoadState.LOADING, null, null)
        // This must be read before the id is overwritten below. Otherwise every save would look
        // like an edit.
        model.isEdit = device.id != null
        // The returned row id is written back to the device, so the saved-device callback and the
        // new Status row both see it.
        val resultId = model.deviceDao.insert(device)
        device.id = resultId
        G.instance.onDeviceSaved(device)
        if (!model.isEdit){
            model.statusDao.saveStatus(Status(device.id))
        }
        model.submitResult.value = Resource(LoadState.SUCCESS, resultId, null)
    }catch (e: Exception){
        model.submitResult.value = Resource(LoadState.ERROR, null, e.message)
    }
}
