package com.dorrora.bbcloud.module_integral;

/** @noinspection ALL */
public final class R$layout {
  /**
   * Only the five activity_ and five fragment_ layouts here have entries in DataBinderMapperImpl.
   * Item, popup, dialog, footer and layout_ entries get null from getDataBinder.
   */
  public static int activity_exchange_record = 2131492914;

  public static int activity_invite = 2131492918;

  public static int activity_invite_exchange = 2131492919;

  public static int activity_invite_record = 2131492920;

  public static int activity_reward_record = 2131492928;

  public static int dialog_integral_reward_layout = 2131492983;

  public static int exchange_phone_foot_layout = 2131492998;

  public static int fragment_exchange_phone = 2131493007;

  public static int fragment_exchange_phone_time = 2131493008;

  public static int fragment_integral = 2131493012;

  public static int fragment_invite_reward = 2131493013;

  /**
   * The field name must match the "layout/fragment_invite_uesr_0" tag in the mapper letter for
   * letter.
   */
  public static int fragment_invite_uesr = 2131493014;

  public static int item_ad_task = 2131493026;

  public static int item_check_in = 2131493033;

  public static int item_integral_change_phone = 2131493041;

  public static int item_integral_game_task = 2131493042;

  public static int item_integral_shop_game = 2131493043;

  public static int item_invite_package = 2131493047;

  public static int item_invite_reward = 2131493048;

  public static int item_plus = 2131493056;

  public static int item_reward_record = 2131493059;

  public static int item_user_record = 2131493066;

  public static int layout_invite_currency_rule = 2131493072;

  public static int layout_invite_game_rule = 2131493073;

  public static int layout_invite_rule = 2131493074;

  public static int layout_plus_enabled_pop = 2131493075;

  public static int layout_plus_pop = 2131493076;

  public static int popup_change_phone = 2131493194;

  public static int popup_invite_share = 2131493196;

  public static int popup_window_game = 2131493200;

  private R$layout() {
  }
}
