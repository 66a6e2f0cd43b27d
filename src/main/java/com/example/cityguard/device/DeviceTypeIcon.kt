package com.example.cityguard.device

/** One device-type icon of the add or edit screen: its type, the button's tag and the drawable. */
data class DeviceTypeIcon(val type: Int, val tag: String, val icon: Int)
