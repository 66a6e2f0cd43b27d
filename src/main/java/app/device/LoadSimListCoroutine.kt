/*
 * Builds the list of selectable SIM cards from the active subscriptions and publishes it to the
 * view model's simList on the main thread.
 */
package app.device

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import com.example.cityguard.device.PhoneSim
import com.example.cityguard.device.UpdateDeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadSimList(model: UpdateDeviceViewModel){
    val list = mutableListOf<PhoneSim>()
    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1) {
        val subscriptionManager = model.application.applicationContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // A null subscription list gives an empty SIM list. Slots are numbered from 1 in list
        // order, and each entry keeps its subscription id.
        val subscriptionIds = subscriptionManager.activeSubscriptionInfoList.orEmpty().map { it.subscriptionId }
        subscriptionIds.forEachIndexed { index, subscriptionId ->
            list.add(PhoneSim(index+1,"\u0633\u06cc\u0645\u06a9\u0627\u0631\u062a ${index+1}",subscriptionId))
        }
    }else{
        // Before API 22 there is no subscription API, so one SIM with subscription id 0 is listed.
        list.add(PhoneSim(1,"\u0633\u06cc\u0645\u06a9\u0627\u0631\u062a 1",0))
    }
    withContext(Dispatchers.Main) { model.simList.value = list }
}
