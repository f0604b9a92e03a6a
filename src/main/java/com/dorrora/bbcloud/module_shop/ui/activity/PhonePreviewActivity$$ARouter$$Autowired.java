package com.dorrora.bbcloud.module_shop.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.Object;
import java.lang.Override;

/**
 * Fills the @Autowired fields of PhonePreviewActivity from its intent, in the shape arouter-compiler gives it
 * (no annotation processor runs in this build).
 */
public class PhonePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhonePreviewActivity substitute = (PhonePreviewActivity)target;
    substitute.videoType = substitute.getIntent().getIntExtra("videoType", substitute.videoType);
  }
}
