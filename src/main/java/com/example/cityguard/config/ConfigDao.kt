/*
 * Suspending DAO; ConfigDao_Impl supplies the SQL for each call.
 */
package com.example.cityguard.config

/**
 * Reads and writes the app's config row (login password and user name).
 */
interface ConfigDao {
    /**
     * Returns the id of the row written.
     */
    suspend fun insertConfig(config: Config): Long

    /**
     * Null when the table has no row.
     */
    suspend fun getConfig(): Config?

    suspend fun getConfigByPassword(password: String): Config?

    suspend fun getPassword(): String?

    suspend fun savePassword(password: String)

    /** Writes the first config row unless one is there already. */
    suspend fun ensureSeeded()
}
