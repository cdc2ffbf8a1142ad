/*
 * Names for the screenshot category, the screen-capture request code and the PIP broadcast actions
 * that CallFragment writes as literals.
 */
package com.belrebex.wehealthnew.views.call

private const val SCREENSHOT_DOCUMENTS_NAME = "Screenshots"
private const val SCREEN_CAPTURE_REQUEST_CODE = 100

private const val PIP_ACTION_MIC = "pip_action_mic"
private const val PIP_ACTION_VIDEO = "pip_action_video"
