package app.settings.tasks

import com.example.cityguard.db.LoadState
import com.example.cityguard.settings.SettingsViewModel
import common.Resource

suspend fun changeAppPass(viewModel: SettingsViewModel, password: String, confirmPassword: String) {
    if (password.length < 6) {
        viewModel.passwordResult.value = Resource(LoadState.ERROR, null, "طول رمز عبور حداقل 6 کاراکتر باشد")
        return
    }
    if (password != confirmPassword) {
        viewModel.passwordResult.value = Resource(LoadState.ERROR, null, "رمزهای عبور یکسان نیستند")
        return
    }
    viewModel.configDao.savePassword(password)
    viewModel.passwordResult.value = Resource(LoadState.SUCCESS, true, null)
}
