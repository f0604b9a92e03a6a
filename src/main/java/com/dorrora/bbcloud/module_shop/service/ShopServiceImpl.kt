/*
 * Registers a ShopService implementation under its router path, and its init hook takes the
 * context but does nothing with it.
 */
package com.dorrora.bbcloud.module_shop.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_service.ShopService

@Route(path = "/shop/service/service", name = "商城模块数据提供")
class ShopServiceImpl:ShopService{
    override fun init(context: Context?) {

    }
}
