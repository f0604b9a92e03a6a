/*
 * Headless fragment that launches an Intent for a result and passes the returned data to a
 * callback. init must run before the fragment is attached, because onAttach starts the activity
 * with the stored intent and requestCode. The callback receives data only on RESULT_OK and null
 * otherwise, and onDetach drops both references.
 */
package com.dorrora.bbcloud.common_sdk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

class GhostFragment: Fragment() {
  private var requestCode: Int = -1
  private var intent: Intent? = null
  private var callback: ((Intent?) -> Unit)? = null

  fun init(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
    this.requestCode = requestCode
    this.intent = intent
    this.callback = callback
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results for any other request code are ignored.
    if (requestCode == this.requestCode) {
      callback?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    intent?.let { startActivityForResult(it, requestCode) }
  }

  override fun onDetach() {
    super.onDetach()
    intent = null
    callback = null
  }
}
