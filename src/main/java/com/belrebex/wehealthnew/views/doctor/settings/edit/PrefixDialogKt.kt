package com.belrebex.wehealthnew.views.doctor.settings.edit

/**----------------------------------------- Prefixes keys ---------------------------------------**/

const val PREFIX_RESULT = "com.belrebex.wehealthnew.views.doctor.settings.edit.PrefixDialog.prefix"
