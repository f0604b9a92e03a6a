package settings

import android.content.SharedPreferences

/**
 * Where text typed for the cloud phone is kept (the screen's "input_history" preferences).
 */
class InputHistoryStore(private val preferences: SharedPreferences)
