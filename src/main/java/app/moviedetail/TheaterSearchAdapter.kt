/*
 * Lists theater branch search results from maps of name, theater_name, city_name, address and
 * picture, and marks the current search term in orange with HTML font tags. Binding turns that
 * markup into spannable text and loads the picture with Picasso or a default drawable. It also
 * gives the row a touch listener built on a fresh GestureDetector and TapListener.
 */
package app.moviedetail

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

class TheaterSearchAdapter(private val branches: ArrayList<Map<*,*>>, private val currentSearchTerm: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class BranchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val branchNameView = itemView.findViewById<TextView>(R.id.branchname)
        val cityView = itemView.findViewById<TextView>(R.id.cityTheater)
        val addressView = itemView.findViewById<TextView>(R.id.address)
        val theaterImage = itemView.findViewById<RoundedImageView>(R.id.theaterImage)
        val searchFragmentTheaterLocationItem = itemView.findViewById<LinearLayout>(R.id.searchFragmentTheaterLocationItem)
    }

    /**
     * Every row inflates the same layout and viewType is ignored, so the cast in onBindViewHolder
     * holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BranchViewHolder(inflater.inflate(R.layout.item_theater_location_search_fragment,parent,false))
    }

    override fun getItemCount(): Int {
        return branches.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val branchViewHolder = holder as BranchViewHolder
        val branch = branches[position]
        // Any?.toString() turns an absent key into the text "null", which is then shown.
        var branchName = branch["name"].toString()
        var cityName = branch["theater_name"].toString() + " | " + branch["city_name"].toString()
        var address = branch["address"].toString()

        // Highlight search str match
        branchName = branchName.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>" + currentSearchTerm.toUpperCase() + "</font>")
        // Name and city matching is case-sensitive against the uppercased term, so "mall" becomes
        // "MALL" and misses "Mall". The bar is colored after the term is marked, so its tag wraps
        // only the separator.
        cityName = cityName.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>" + currentSearchTerm.toUpperCase() + "</font>").replace("|", "<font color='#3d3b3b'>|</font>")
        // The address match ignores case and inserts the term as typed, then the whole string is
        // uppercased, tags included. "main" in "Main St" ends up as a highlighted "MAIN".
        address = address.replace(currentSearchTerm, "<font color='#FF8000'>$currentSearchTerm</font>",true).toUpperCase()

        branchViewHolder.branchNameView?.setText(HtmlCompat.fromHtml(branchName, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        branchViewHolder.cityView?.setText(HtmlCompat.fromHtml(cityName, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        branchViewHolder.addressView?.setText(HtmlCompat.fromHtml(address, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)

        // Setting the default image explicitly stops a recycled row from keeping the previous
        // branch's picture. An absent or null picture takes it too.
        if (branch["picture"] != null && branch["picture"].toString() != ""){
            // noFade skips the fade-in and skipMemoryCache bypasses Picasso's memory cache for
            // this load.
            Picasso.with(branchViewHolder.theaterImage.context).load(branch["picture"].toString()).noFade().skipMemoryCache().into(branchViewHolder.theaterImage)
        }else{
            branchViewHolder.theaterImage.setImageDrawable(AppCompatResources.getDrawable(branchViewHolder.theaterImage.context, R.drawable.default_image))
        }

        // Touch Listener
        val gestureDetector = Ref.ObjectRef<GestureDetector>()
        val tapListener = TapListener()
        // The row's context must be a MainActivity or this cast throws. A new detector per bind
        // carries no gesture state between branches.
        gestureDetector.element = GestureDetector(branchViewHolder.searchFragmentTheaterLocationItem.context as MainActivity,tapListener)

        // The listener captures this branch, so rebinding a recycled row replaces it with the new
        // one.
        branchViewHolder.searchFragmentTheaterLocationItem.setOnTouchListener(TheaterTouchListener(gestureDetector,branchViewHolder,branch))
    }
}
