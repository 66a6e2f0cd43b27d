/*
 * Tracks which of a fixed set of SMS and phone permissions a fragment lacks, and asks the system
 * to grant them. hasPermissions must run first, because it refills deniedPermissions.
 * requestPermissions then sends that list with a fresh code taken from a counter shared by every
 * instance.
 */
package app.di

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionRequester(
    val fragment: Fragment,
    @JvmField val callback: LifecycleCallbacks,
    @JvmField val requestAgain: Boolean
) {
    companion object {
        @JvmField var REQUEST_CODE = 1000
        @JvmField val PERMISSIONS = arrayOf(
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
        )
    }

    val deniedPermissions = ArrayList<String>()

    fun requestPermissions() {
        val array = deniedPermissions.toTypedArray()
        // Because of the pre-increment, the first request uses 1001. The counter is static, so
        // every request from any instance gets a distinct code.
        val requestCode = ++REQUEST_CODE

        // throws IllegalStateException when the fragment is not attached to an activity
        fragment.requestPermissions(array, requestCode)
    }

    fun hasPermissions(required: Array<String>): Boolean {
        // Clearing first stops denials from an earlier check from being requested again. An empty
        // required array returns true.
        deniedPermissions.clear()
        var allOk = true
        required.forEach {
            // requireContext throws if the fragment has no context.
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                deniedPermissions += it
                allOk = false
            }
        }
        return allOk
    }


}
