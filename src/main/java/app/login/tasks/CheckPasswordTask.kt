/*
 * Checks a login password against the stored configs and posts the result to configLiveData on the
 * main thread. An empty or unmatched password gives an error Resource with a localized message. A
 * match gives success with the matching Config, which is also saved to preferences as JSON under
 * Config.
 */
package app.login.tasks

import com.example.cityguard.R
import com.example.cityguard.db.LoadState
import com.example.cityguard.db.Resource
import com.example.cityguard.login.LoginViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkPasswordTask(viewModel: LoginViewModel,password:String) {
    viewModel.configDao.ensureSeeded()

    // The value is set on the main thread, as LiveData requires; the queries suspend off it.
    withContext(Dispatchers.Main) { viewModel.configLiveData.run {
        if(password.isEmpty()){
            value= Resource(LoadState.ERROR,null,viewModel.application.applicationContext.getString(R.string.enter_password))
            // This leaves only the run block, so an empty password never reaches the query.
            return@run
        }

        val config = viewModel.configDao.getConfigByPassword(password)

        if(config!=null) {
            viewModel.prefManager.putString("Config", Gson().toJson(config))
            value=Resource(LoadState.SUCCESS,config,null)
        } else{
            value=Resource(LoadState.ERROR,null,viewModel.application.applicationContext.getString(R.string.wrong_password)) }
    }
    }
}
