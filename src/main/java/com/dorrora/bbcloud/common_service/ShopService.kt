package com.dorrora.bbcloud.common_service

import com.alibaba.android.arouter.facade.template.IProvider

/** The shop module's service, found through ARouter at /shop/service/service. */
interface ShopService : IProvider
