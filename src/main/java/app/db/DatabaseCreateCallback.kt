/*
 * Seeds the database on its first creation by launching an IO coroutine that inserts one default
 * Config row with id 1.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.cityguard.config.Config
import com.example.cityguard.config.ConfigDao
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DatabaseCreateCallback(
    private val repository: Provider<ConfigDao>
) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        //数据库首次创建时写入默认配置
        CoroutineScope(Dispatchers.IO).launch {
            // The DAO is taken from the Provider only here, when the insert actually runs.
            repository.get().insertConfig(Config(1L, "", "user"))
        }
    }
}
