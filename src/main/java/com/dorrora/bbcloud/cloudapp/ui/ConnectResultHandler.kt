package com.dorrora.bbcloud.cloudapp.ui

import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.module_login.data.bean.ConnectPhoneBean

/**
 * 检查结果成功时按镜像版本选择连接方式
 */
class ConnectResultHandler(private val owner: CasCloudPhoneActivity) {

    fun handleConnectResult(bean: ConnectPhoneBean) {
        logi("PhoneImageVersion:${bean.imageVersion}")
        // Image version 2 and above connect with the returned bean; older images use defaults.
        // Both use the stored connectIp and connectPort.
        if (bean.imageVersion >= 2) {
            owner.connectWithBean(CasCloudPhoneActivity.connectIp, CasCloudPhoneActivity.connectPort, bean, false)
        } else {
            owner.connectTestSession(CasCloudPhoneActivity.connectIp, CasCloudPhoneActivity.connectPort, false)
        }
    }
}
