/*
 * Integer ids for binding variables; 0 (_all) means every property.
 */
package com.dorrora.bbcloud.common_res;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewModel = 2;
}
