package app.settings.tasks

import com.example.cityguard.settings.SettingsViewModel

suspend fun checkPasswordSet(viewModel: SettingsViewModel) {
    viewModel.savedResult.value = (viewModel.configDao.getPassword()!="")
}
