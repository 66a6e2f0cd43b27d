/*
 * Rewrites the JSON copy of the config in preferences from the DAO, and leaves it untouched when
 * getConfig returns null.
 */
package app.login.tasks

import com.example.cityguard.login.LoginViewModel
import com.google.gson.Gson

suspend fun updateConfigTask(viewModel: LoginViewModel) {
    val config = viewModel.configDao.getConfig()
    config?.let {
        viewModel.prefManager.putString("Config", Gson().toJson(config))
    }
}
