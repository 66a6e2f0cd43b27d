/*
 * Reads the stored password on the caller's dispatcher, then posts to savedResult on the main
 * thread whether it is non-empty.
 */
package app.settings.tasks

import com.example.cityguard.settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkPasswordSet(viewModel: SettingsViewModel) {
    val saved = viewModel.configDao.getPassword() != ""
    withContext(Dispatchers.Main) { viewModel.savedResult.value = saved }
}
