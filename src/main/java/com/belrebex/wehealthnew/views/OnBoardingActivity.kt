/*
 * Shows a paged onboarding screen with a dots indicator, plus buttons leading to login and
 * sign-up. Selecting a page swaps the title and subtitle for the string resources at that page's
 * index. The app's version name is shown at the bottom.
 */
package com.belrebex.wehealthnew.views

import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.OnBoardingAdapter
import com.belrebex.wehealthnew.databinding.ActivityOnboardingBinding
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.Navigation
import com.belrebex.wehealthnew.utils.getInflater

class OnBoardingActivity : BaseActivity() {

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Indexed by page position in parallel with subtitleTexts; entry 1 holds the texts for the
     * second page.
     */
    private val titleTexts = arrayOf(
        R.string.o_title_0,
        R.string.o_title_1,
        R.string.o_title_2
    )

    private val subtitleTexts = arrayOf(
        R.string.o_text_0,
        R.string.o_text_1,
        R.string.o_text_2
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(getInflater(this), null, false)
        setContentView(binding.root)
        binding.loginButton.let {
            // OR-ing in the flag underlines the text while keeping the paint flags already set.
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            it.setOnClickListener {
                Navigation.toLogin(this)
            }
        }
        binding.singUpButton.setOnClickListener {
            Navigation.toSignUp(this, null)
        }
        binding.viewPager.adapter = OnBoardingAdapter()
        binding.dotsIndicator.setViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTexts(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // onPageSelected is not called for the page shown initially, so the first page's texts are
        // set here.
        updateTexts(0)
        setAppVersion()
    }

    /**
     * Positions outside the arrays leave the current text unchanged; for example, position 3
     * matches neither array.
     */
    private fun updateTexts(position: Int) {
        if (position in titleTexts.indices) binding.titleTextView.text =
            getString(titleTexts[position])
        if (position in subtitleTexts.indices) binding.subtitleTextView.text =
            getString(subtitleTexts[position])
    }

    private fun setAppVersion() {
        // Falls back to "version unknown" when the package info cannot be found.
        try {
            binding.versionText.text = "version ${
                packageManager.getPackageInfo(packageName,0).versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            binding.versionText.text = "version unknown"
        }
    }
}
