// Stand-in for CarouselView (you.thiago.carouselview, not served by any registry): a swipeable row of pageCount
// images; the image listener fills each page's ImageView, the click listener gets the tapped page.
package you.thiago.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface ImageListener { fun setImageForPosition(position: Int, imageView: ImageView) }
    fun interface ImageClickListener { fun onClick(position: Int) }

    private var imageListener: ImageListener? = null
    private var imageClickListener: ImageClickListener? = null
    private val pager = ViewPager(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var pageCount = 0
        set(value) { field = value; refresh() }

    fun setImageListener(listener: ImageListener?) { imageListener = listener; refresh() }
    fun setImageClickListener(listener: ImageClickListener?) { imageClickListener = listener }

    private fun refresh() {
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pageCount
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                imageListener?.setImageForPosition(position, image)
                image.setOnClickListener { imageClickListener?.onClick(position) }
                container.addView(image)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }
}
