/*
 * Immutable record of one message: sender, body text and Long date.
 */
package com.example.cityguard.messages

import androidx.annotation.Keep

@Keep
data class Message(
  val sender: String,
  val body: String,
  val date: Long
)
