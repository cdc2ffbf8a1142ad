/*
 * Feeds a ViewPager three onboarding pages, each an inflated layout showing one drawable from the
 * fixed list. instantiateItem adds the page's root view to the container and returns that same
 * view as the page key. isViewFromObject compares views by equality, and destroyItem removes the
 * view.
 */
package com.belrebex.wehealthnew.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.holders.OnBoardingItem
import com.belrebex.wehealthnew.databinding.ItemOnboardingBinding
import com.belrebex.wehealthnew.utils.getInflater

class OnBoardingAdapter : PagerAdapter() {

    private val list = listOf(
        R.drawable.o_picture_0,
        R.drawable.o_picture_1,
        R.drawable.o_picture_2,
    )

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = list.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        OnBoardingItem(ItemOnboardingBinding.inflate(container.getInflater(), container, false))
            .run {
                image.setImageResource(list[position])
                // The pager does not attach pages itself, so the view must be added here before it
                // is returned.
                container.addView(binding.root)
                binding.root
            }

    /**
     * Tells the pager that every page is gone whenever notifyDataSetChanged is called, so all
     * pages are recreated.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
