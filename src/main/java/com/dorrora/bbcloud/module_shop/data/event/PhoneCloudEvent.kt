/*
 * LiveEvent payload carrying a phone's id, name and cloud host and port.
 */
package com.dorrora.bbcloud.module_shop.data.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class PhoneCloudEvent(
    var phoneId: Int,
    var phoneName: String,
    var cloudIp: String,
    var cloudPort: Int
): LiveEvent {

}
