/*
 * Sets the layout, registers smsReceiver for SMS_RECEIVED broadcasts, then picks the start screen.
 * On a restore the graph is set at once; otherwise the stored password is read in a coroutine and
 * the graph is set when it arrives. onDestroy unregisters the receiver that onCreate registered,
 * so the two calls stay paired.
 */
package com.example.cityguard

import alarm.HiltMainActivityBase
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Telephony
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.cityguard.config.ConfigDao
import kotlinx.coroutines.launch

/**
 * The single activity: hosts the navigation graph and listens for SMS while it lives.
 */
class MainActivity : HiltMainActivityBase() {
    /**
     * Both lateinit: they must be assigned before onCreate uses them, or the first access throws.
     */
    lateinit var smsReceiver: SmsReceiver
    lateinit var configDao: ConfigDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ContextCompat.registerReceiver(this, smsReceiver,
            IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), ContextCompat.RECEIVER_EXPORTED)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        if (savedInstanceState != null) {
            // The restored back stack decides the screen.
            setGraph(navController, R.id.login)
            return
        }
        // Until an app password is set there is nothing to log in with: start at the device list.
        lifecycleScope.launch {
            // Suspends until Room returns; no graph is set on the controller before that.
            val password = configDao.getPassword()
            setGraph(navController, if (password.isNullOrEmpty()) R.id.device else R.id.login)
        }
    }

    /**
     * A fresh graph is inflated so its start destination can be set before the controller receives
     * it.
     */
    private fun setGraph(navController: NavController, startDestination: Int) {
        val graph = navController.navInflater.inflate(R.xml.nav_graph)
        graph.setStartDestination(startDestination)
        navController.graph = graph
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate, before super.onDestroy runs.
        unregisterReceiver(smsReceiver)
        super.onDestroy()
    }
}
