package com.dorrora.bbcloud.module_shop.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.Object;
import java.lang.Override;

/**
 * Fills the @Autowired fields of ChangePhoneInfoActivity from its intent, in the shape arouter-compiler gives it
 * (no annotation processor runs in this build).
 */
public class ChangePhoneInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePhoneInfoActivity substitute = (ChangePhoneInfoActivity)target;
    substitute.currentPhone = substitute.getIntent().getParcelableExtra("currentPhone");
  }
}
