package com.belrebex.wehealthnew.views.registration.test

import com.belrebex.wehealthnew.utils.BaseActivity

/**
 * Opened by Navigation.toTestActivity; nothing says what it shows, so it is an empty screen.
 */
class TestActivity : BaseActivity()
