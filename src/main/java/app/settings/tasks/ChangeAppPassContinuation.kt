/*
 * Validates a new app password against its confirmation, then saves it. The outcome is reported
 * through the view model's passwordResult on the main thread. The first failed check posts an
 * error and stops, so nothing is saved.
 */
package app.settings.tasks

import com.example.cityguard.db.LoadState
import com.example.cityguard.settings.SettingsViewModel
import com.example.cityguard.db.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun changeAppPass(viewModel: SettingsViewModel, password: String, confirmPassword: String) {
    // The results are set on the main thread, as LiveData requires.
    withContext(Dispatchers.Main) {
    // Length counts UTF-16 characters, so 6 or more passes.
    if (password.length < 6) {
        viewModel.passwordResult.value = Resource(LoadState.ERROR, null, "طول رمز عبور حداقل 6 کاراکتر باشد")
        return@withContext
    }
    if (password != confirmPassword) {
        viewModel.passwordResult.value = Resource(LoadState.ERROR, null, "رمزهای عبور یکسان نیستند")
        return@withContext
    }
    // This save sits inside the main-thread block, so configDao.savePassword runs on the main
    // thread.
    viewModel.configDao.savePassword(password)
    viewModel.passwordResult.value = Resource(LoadState.SUCCESS, true, null)
    }
}
