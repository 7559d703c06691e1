/*
 * Shows one theater branch: onCreate reads its id, a movie list and the branch map from the
 * arguments, onCreateView puts back and search buttons in the activity's shared toolbar, and
 * onActivityCreated fills the header from the map. On the first view it sends a GET for the
 * branch's schedule through RequestRetryTask on a new thread, leaving the answer to
 * LocationDetailCallback and ErrorCallback. Later views, as after a return through the back stack,
 * redraw from showtimes. populateSchedule turns showtimes into one block per movie, holding a row
 * per class.
 */
package app.moviedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.item_theater_location_movie.view.*
import kotlinx.android.synthetic.main.item_theater_location_movie_class.view.*
import kotlinx.android.synthetic.main.theater_location_fragment.*
import kotlinx.android.synthetic.main.theater_location_fragment_toolbar.view.*
import java.text.NumberFormat

/**
 * A theater branch made by MainActivity.showTheaterDetail: its header from the branch map, and its
 * schedule, which LocationDetailTask groups into showtimes, listed by populateSchedule.
 */
class TheaterLocationFragment : Fragment() {
    /**
     * getInt gives 0 when the key is absent; the id goes into the schedule request's path.
     */
    var locationId: Int = 0
    lateinit var movieList: ArrayList<Movie>
    lateinit var initialTheaterLocation: Map<*, *>
    lateinit var locationDetail: LocationDetail
    @JvmField var showtimes = ArrayList<MovieClasses>()
    /**
     * Lives on the fragment, which outlives its view on the back stack, so each instance sends one
     * request.
     */
    var isFirstLoad = true

    // index 0: toolbar back button, index 1: toolbar search button
    class ToolbarClickListener(private val index: Int, private val fragment: TheaterLocationFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> fragment.fragmentManager!!.popBackStack()
                1 -> (fragment.activity as MainActivity).showHome()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(arguments!!) {
            locationId = getInt("locationId")
            movieList = getSerializable("movieList") as ArrayList<Movie>
            initialTheaterLocation = getSerializable("initialTheaterLocation") as Map<*, *>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity's toolbar container is shared between screens, so it is cleared first.
        activity!!.toolbar_item_container.removeAllViews()
        activity!!.toolbar_item_container.addView(layoutInflater.inflate(R.layout.theater_location_fragment_toolbar, activity!!.toolbar_item_container, false))
        activity!!.toolbar_item_container.theaterLocationToolbarBack.setOnClickListener(ToolbarClickListener(0, this))
        activity!!.toolbar_item_container.theaterLocationToolbarSearch.setOnClickListener(ToolbarClickListener(1, this))
        return inflater.inflate(R.layout.theater_location_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing key shows the text "null", since toString of null gives it.
        theaterLocationName.text = initialTheaterLocation["name"].toString()
        theaterLocationFranchise.text = initialTheaterLocation["theater_name"].toString()
        theaterLocationAddress.text = initialTheaterLocation["address"].toString()
        // A null or empty picture falls back to the bundled default image; otherwise Picasso loads
        // it in the background.
        if (initialTheaterLocation["picture"] != null && initialTheaterLocation["picture"].toString() != "") {
            Picasso.with(context).load(initialTheaterLocation["picture"].toString()).into(theaterLocationImage, null)
        } else {
            theaterLocationImage.setImageDrawable(AppCompatResources.getDrawable(activity!!, R.drawable.default_image))
        }

        // As in MovieDetailFragment, the schedule is asked for once; a rebuilt view lists what
        // showtimes already holds.
        if (isFirstLoad) {
            theaterLocationProgress.visibility = ProgressBar.VISIBLE
            val jsonObjectRequest = JsonObjectRequest(
                    Request.Method.GET,
                    (activity as MainActivity).apiUrl("https://cinema-api.example/api/location/$locationId"),
                    null,
                    LocationDetailCallback(this@TheaterLocationFragment),
                    ErrorCallback(this@TheaterLocationFragment)
            )
            // Handed to RequestRetryTask on its own thread with MainActivity's queue, so this
            // method returns before any answer.
            Thread(RequestRetryTask(jsonObjectRequest, (activity as MainActivity).requestQueue)).start()
            // Cleared at once, so a view rebuilt before the answer draws the current showtimes
            // instead of asking again.
            isFirstLoad = false
        } else {
            populateSchedule()
        }
    }

    fun populateSchedule() {
        // Cleared first, so a repeated call replaces the schedule instead of adding to it.
        theaterLocationScheduleWrapper.removeAllViews()
        for (movieClasses in showtimes) {
            val movieLayout = layoutInflater.inflate(R.layout.item_theater_location_movie, null, false)
            val movie = movieClasses.movie
            movieLayout.theaterLocationMovieName.text = movie.title
            var movieInfo = ""
            // A length of "0" and an empty rating are left out, with " | " only between two parts:
            // "181" and "R13+" give "181 Menit | R13+", while "0" and "R13+" give "R13+".
            if (movie.timeLong != "0") movieInfo += "${movie.timeLong} Menit"
            if (movie.ageRating != "") {
                if (movieInfo != "") movieInfo += " | "
                movieInfo += movie.ageRating
            }
            movieLayout.theaterLocationMovieInfo.text = movieInfo

            // Rows keep the order of movieClasses.classes and go into the block's root, which must
            // be a ViewGroup.
            for (movieClass in movieClasses.classes) {
                val classLayout = layoutInflater.inflate(R.layout.item_theater_location_movie_class, null, false)
                var className = movieClass.className
                // "Regular" with "2D" becomes "Regular 2D"; an empty screen type adds nothing.
                if (movieClass.screenType != "") className += " ${movieClass.screenType}"
                classLayout.theaterLocationClassName.text = className
                // A price of 0 shows nothing; others are grouped by the default locale, so 55000
                // shows as "Rp 55,000" where that locale uses commas. Every timing below must have
                // at least five characters, as "12:30:00" does, or substring throws.
                classLayout.theaterLocationClassPrice.text =
                        if (movieClass.price != 0) "Rp ${NumberFormat.getIntegerInstance().format(movieClass.price)}" else ""
                // Times as "HH:mm", joined with eight spaces
                classLayout.theaterLocationClassTiming.text =
                        movieClass.timings.joinToString("        ") { it.time.substring(0, 5) }
                (movieLayout as ViewGroup).addView(classLayout)
            }

            theaterLocationScheduleWrapper.addView(movieLayout)
        }
    }
}
