/*
 * Wraps an onboarding item binding and exposes its image view.
 */
package com.belrebex.wehealthnew.adapter.holders

import com.belrebex.wehealthnew.databinding.ItemOnboardingBinding

class OnBoardingItem(val binding: ItemOnboardingBinding) {
    val image = binding.onbImage
}
