/*
 * Shows a four-column grid of movies whose content depends on a list mode passed in the fragment
 * arguments: "upcoming" shows the upcoming list, while "currentCity" and "allCity" show
 * now-playing movies for one city or for all cities, switchable by two option buttons. onCreate
 * reads the mode, the city name and the matching serialized lists; onCreateView replaces the
 * activity's shared toolbar content with this fragment's toolbar; onActivityCreated fills the
 * header and the grid. The nested listeners read and write the fragment's listMode and views
 * directly, so listMode is the shared state that decides which switch a tap may perform.
 */
package app.moviedetail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.movie_list_fragment.*
import kotlinx.android.synthetic.main.movie_list_fragment_toolbar.view.*

class MovieListFragment : Fragment() {
    // Only the lists that match listMode are set in onCreate; reading any other one throws
    // UninitializedPropertyAccessException because they are lateinit.
    lateinit var movieNowPlaying: ArrayList<Movie>
    lateinit var movieNowPlayingCity: ArrayList<Movie>
    lateinit var movieUpcoming: ArrayList<Movie>
    // Expected to be "currentCity", "allCity" or "upcoming"; any other value leaves the grid
    // without an adapter.
    var listMode: String? = ""
    var cityName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must be set before creation and must hold a non-null "cityName", or the !!
        // assertions throw.
        with(arguments!!) {
            listMode = getString("listMode")
            // Normalizes the name for the header, e.g. "JAKARTA" becomes "Jakarta".
            cityName = getString("cityName")!!.toLowerCase().capitalize()

            // Both now-playing lists are loaded in either city mode because the options switch
            // between them without reloading.
            if (listMode == "currentCity" || listMode == "allCity") {
                movieNowPlaying = getSerializable("movieNowPlaying") as ArrayList<Movie>
                movieNowPlayingCity = getSerializable("movieNowPlayingCity") as ArrayList<Movie>
            }

            if (listMode == "upcoming") {
                movieUpcoming = getSerializable("movieUpcoming") as ArrayList<Movie>
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container belongs to the activity, so earlier toolbar views are cleared first;
        // inflating with attachToRoot false and then calling addView adds the toolbar exactly
        // once.
        activity!!.findViewById<ConstraintLayout>(R.id.toolbar_item_container).removeAllViews()
        activity!!.findViewById<ConstraintLayout>(R.id.toolbar_item_container).addView(layoutInflater.inflate(R.layout.movie_list_fragment_toolbar, activity!!.findViewById<ConstraintLayout>(R.id.toolbar_item_container), false))

        // Listeners go on the freshly added toolbar views, found through the container by
        // synthetic accessors.
        activity!!.findViewById<ConstraintLayout>(R.id.toolbar_item_container).movieListToolbarBack.setOnClickListener(ToolbarClickListener(0, this))
        activity!!.findViewById<ConstraintLayout>(R.id.toolbar_item_container).movieListToolbarSearch.setOnClickListener(ToolbarClickListener(1, this))

        return inflater.inflate(R.layout.movie_list_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fragment views are reached here rather than in onCreateView because the synthetic
        // accessors resolve through the fragment's view, which exists only after onCreateView
        // returns.
        optionMenuCurrentCityText.text = StringBuilder().append("Di ").append(cityName).toString()

        // Upcoming mode has no city switch, so the option menu is hidden and the toolbar title is
        // replaced.
        if (listMode == "upcoming") {
            movieListOptionMenu.visibility = View.GONE
            activity!!.findViewById<ConstraintLayout>(R.id.toolbar_item_container).movieListToolbarText.text = "Film Segera Tayang"
        }

        when (listMode) {
            "currentCity", "allCity" -> {
                // The count reflects the city list, e.g. 12 movies gives "12 Film Ditemukan".
                optionMenuCount.text = StringBuilder().append(movieNowPlayingCity.size.toString()).append(" Film Ditemukan").toString()

                var adapter = MovieGridAdapter(movieNowPlayingCity)
                var recycler = movieListRecycler
                        recycler.layoutManager = GridLayoutManager(activity, 4)
                        recycler.adapter = adapter

                // Both listeners share this adapter and recycler; each swaps in a new adapter
                // built from its own list.
                optionMenuCurrentCity.setOnClickListener(CityOptionClickListener(0, this, adapter, recycler))
                optionMenuAllCity.setOnClickListener(CityOptionClickListener(1, this, adapter, recycler))
                // The view is built for the current city above, so an "allCity" mode (kept when the
                // view is rebuilt on return from the back stack) is applied as its option's tap.
                if (listMode == "allCity") { listMode = "currentCity"; optionMenuAllCity.performClick() }
            }
            "upcoming" -> {
                var adapter = MovieGridAdapter(movieUpcoming)
                var recycler = movieListRecycler
                recycler.layoutManager = GridLayoutManager(activity, 4)
                recycler.adapter = adapter
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Expands the activity's app bar without animation each time the fragment starts.
        activity!!.findViewById<AppBarLayout>(R.id.appbar).setExpanded(true, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // index 0: "current city" option, index 1: "all cities" option
    class CityOptionClickListener(private val index: Int, private val fragment: MovieListFragment, private var adapter: MovieGridAdapter, private val recycler: RecyclerView): View.OnClickListener {
        /**
         * Each option acts only when the other mode is active, so tapping the option that is
         * already active does nothing.
         */
        override fun onClick(v: View?) {
            when (index) {
                0 -> if (fragment.listMode == "allCity") {
                    fragment.optionMenuCount.text = StringBuilder().append(fragment.movieNowPlayingCity.size.toString()).append(" Film Ditemukan").toString()
                    adapter = MovieGridAdapter(fragment.movieNowPlayingCity)
                    // Passing true makes the recycler remove and recycle the views of the old
                    // adapter.
                    recycler.swapAdapter(adapter, true)
                    // listMode must change here so that the opposite option becomes the one that
                    // responds next.
                    fragment.listMode = "currentCity"
                    // Both buttons are first styled as inactive, then only the chosen one is
                    // marked active.
                    resetCityOptions(fragment)
                    fragment.optionMenuCurrentCity.setBackgroundResource(R.drawable.rounded_corner_option_button_active)
                    fragment.optionMenuCurrentCityText.setTextColor(Color.parseColor("#F4511E"))
                }
                1 -> if (fragment.listMode == "currentCity") {
                    fragment.optionMenuCount.text = StringBuilder().append(fragment.movieNowPlaying.size.toString()).append(" Film Ditemukan").toString()
                    adapter = MovieGridAdapter(fragment.movieNowPlaying)
                    recycler.swapAdapter(adapter, true)
                    fragment.listMode = "allCity"
                    resetCityOptions(fragment)
                    fragment.optionMenuAllCity.setBackgroundResource(R.drawable.rounded_corner_option_button_active)
                    fragment.optionMenuAllCityText.setTextColor(Color.parseColor("#F4511E"))
                }
            }
        }

        companion object {
            /**
             * Restores the inactive background and text color on both options.
             */
            private fun resetCityOptions(fragment: MovieListFragment) {
                with (fragment) {
                    optionMenuAllCity.setBackgroundResource(R.drawable.rounded_corner_option_button)
                    optionMenuAllCityText.setTextColor(Color.parseColor("#777676"))

                    optionMenuCurrentCity.setBackgroundResource(R.drawable.rounded_corner_option_button)
                    optionMenuCurrentCityText.setTextColor(Color.parseColor("#777676"))
                }
            }
        }
    }

    // index 0: toolbar back button, index 1: toolbar search button
    class ToolbarClickListener(private val index: Int, private val fragment: MovieListFragment): View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                // The fragment must still be attached, since fragmentManager is asserted non-null.
                0 -> fragment.fragmentManager!!.popBackStack()
                1 -> {
                    // The cast requires the host activity to be MainActivity; any other host
                    // throws ClassCastException.
                    var activity = fragment.activity as MainActivity
                        activity.showHome()
                }
            }
        }
    }
}
