/*
 * Accepts the Boolean result and ignores it; invoking it does nothing.
 */
package com.dorrora.bbcloud.cloudapp.ui

object StopCloudPhoneAndFinishCallback : ((Boolean) -> Unit) {
    override fun invoke(switchedOff: Boolean) {}
}
