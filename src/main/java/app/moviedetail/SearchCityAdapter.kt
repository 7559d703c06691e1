/*
 * Fills a RecyclerView with city search results. Each bind joins the city's theaters into one line
 * and highlights the upper-cased search term in the name and theater texts. It shows the location
 * count and gives the row a CityTouchListener with a new gesture detector.
 */
package app.moviedetail

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import kotlin.jvm.internal.Ref

class SearchCityAdapter (
        private val cities: ArrayList<CityList>,
        private val currentSearchTerm:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cityName = itemView.findViewById<TextView>(ViewIds.cityName)

        val theaters = itemView.findViewById<TextView>(ViewIds.theaters)

        val branchCount = itemView.findViewById<TextView>(ViewIds.theaterBranchCount)
        val itemLayout = itemView.findViewById<LinearLayout>(ViewIds.searchFragmentCityItem)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_city, parent, false)

        return CityViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hld : CityViewHolder= holder as CityViewHolder
        val obj : CityList = cities[position]

        val nameResult:String = obj.name

        var theatersStr = ""

        // Theaters are joined with " | ", so ["A", "B"] gives "A | B" and an empty list gives "".
        for(theater in obj.theaters){
            if(theatersStr != ""){
                theatersStr += " | "
            }
            theatersStr += "${theater}"
        }


        val nameString: String = nameResult.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>${currentSearchTerm.toUpperCase()}</font>")

        // Greying runs after highlighting and touches every "|", including any that appears inside
        // a theater name.
        val theatersString: String = theatersStr.replace(currentSearchTerm.toUpperCase(), "<font color='#FF8000'>${currentSearchTerm.toUpperCase()}</font>").replace("|", "<font color='#3d3b3b'>|</font>")

        // show the texts with the search term highlighted
        hld.cityName?.setText(HtmlCompat.fromHtml(nameString, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        hld.theaters?.setText(HtmlCompat.fromHtml(theatersString, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)

        // The count is truncated through toFloat and toInt before display, so 3.0 shows as "3".
        hld.branchCount?.setText(obj.locationCount.toFloat().toInt().toString())

        // A fresh detector for each bind; the new CityTouchListener replaces the one a recycled
        // row carried before.
        val gestureDetector = Ref.ObjectRef<GestureDetector>().apply {
            element = GestureDetector(hld.itemLayout.context as MainActivity, TapListener())
        }

        with(hld.itemLayout) {
            setOnTouchListener(CityTouchListener(gestureDetector, hld, obj))
        }

    }


}
