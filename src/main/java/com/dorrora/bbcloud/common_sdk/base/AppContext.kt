package com.dorrora.bbcloud.common_sdk.base

import android.app.Application

/**
 * The running Application, set first thing in the Application's onCreate.
 */
lateinit var appContext: Application
