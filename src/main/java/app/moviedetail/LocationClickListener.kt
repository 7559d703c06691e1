/*
 * Opens the theater detail screen for a row when that row is clicked.
 */
package app.moviedetail

import android.view.View
import com.meltevex.mymovie.MainActivity

class LocationClickListener (private val adapter: TheaterAdapter,private val holder : TheaterAdapter.TheaterViewHolder,private val position: Int) : View.OnClickListener {
    /**
     * The id is parsed through Float, so text such as "12.0" becomes 12.
     */
    override fun onClick(view: View?) {
        (holder.theaterItemWrapper.context as MainActivity).showTheaterDetail(adapter.theaters[position]["location_id"].toString().toFloat().toInt())
    }
}
