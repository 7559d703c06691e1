/*
 * Builds the home screen from what its arguments carry: onCreate reads the city and four movie
 * lists, onCreateView swaps this screen's buttons into the activity's shared toolbar and inflates
 * the layout, and onActivityCreated fills three recyclers and wires the links. Each button gets a
 * MenuClickListener whose index picks the action. Two indices call showMovieList, which replaces
 * this screen with a MovieListFragment on the back stack. Two call showSearch, which records a
 * search type in the moviePref preferences before calling MainActivity.showHome. The fields live
 * on the fragment instance, so a view rebuilt on return is filled from the same lists.
 */
package app.moviedetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.main_fragment.*
import kotlinx.android.synthetic.main.main_fragment_toolbar.view.*

/**
 * Home screen made by MainActivity.buildMovieLists: the city's now-playing movies, the upcoming movies and
 * the city's theater branches, each with a link to its full list.
 */
class MainFragment : Fragment() {
    // All five are set only in onCreate from the arguments. A missing key makes its cast throw,
    // because getSerializable then returns null and none of these types accepts null.
    lateinit var currentCityData: City
    lateinit var movieNowPlaying: ArrayList<Movie>
    lateinit var movieNowPlayingCity: ArrayList<Movie>
    lateinit var movieUpcoming: ArrayList<Movie>
    // Gives the order of the now-playing row; movieNowPlayingCity only decides which of its movies
    // appear there.
    lateinit var movieList: ArrayList<Movie>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws when the fragment was created without arguments.
        with(arguments!!) {
            currentCityData = getSerializable("currentCityData") as City
            movieNowPlaying = getSerializable("movieNowPlaying") as ArrayList<Movie>
            movieNowPlayingCity = getSerializable("movieNowPlayingCity") as ArrayList<Movie>
            movieUpcoming = getSerializable("movieUpcoming") as ArrayList<Movie>
            movieList = getSerializable("movieList") as ArrayList<Movie>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity's toolbar container is shared between screens, so it is cleared first.
        activity!!.toolbar_item_container.removeAllViews()
        // The row is inflated without attaching and then added, so the container holds exactly
        // this toolbar row. The three lookups below find their views only after this addView.
        activity!!.toolbar_item_container.addView(layoutInflater.inflate(R.layout.main_fragment_toolbar, activity!!.toolbar_item_container, false))
        activity!!.toolbar_item_container.mainFragmentMenuHamburger.setOnClickListener(MenuClickListener(0, this))
        activity!!.toolbar_item_container.mainFragmentMenuSearch.setOnClickListener(MenuClickListener(1, this))
        activity!!.toolbar_item_container.mainFragmentMenuSearchText.setOnClickListener(MenuClickListener(1, this))
        // The recyclers in this layout are filled in onActivityCreated, once the view exists.
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Now-playing movies of the city, in the order buildMovieLists sorted movieList
        val cityMovieIds = movieNowPlayingCity.map { it.id }
        now_playing_main_recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Keeps movieList's order and only its movies: with movieList A, B, C, D and city ids C,
        // A, the row shows A then C. A city movie missing from movieList is not shown, and each id
        // check scans the whole city id list.
        now_playing_main_recycler.adapter = MovieBasicAdapter(ArrayList(movieList.filter { it.id in cityMovieIds }))

        upcoming_main_recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Shown as given, with no filtering by city.
        upcoming_main_recycler.adapter = MovieBasicAdapter(movieUpcoming)

        // The city's branches, with the keys TheaterAdapter and LocationClickListener read
        val branches = ArrayList<Map<*, *>>()
        // The !! throws when the city has no theater list; an empty list leaves the branch
        // recycler empty.
        for (theater in currentCityData.theaters!!) {
            for (branch in theater.branches) {
                // One row per branch: theaters in list order, each followed by its branches. A key
                // absent from a branch map gives null for its entry.
                branches.add(mapOf(
                    "branch" to branch["name"],
                    "theater" to theater.name,
                    "picture" to branch["picture"],
                    "location_id" to branch["id"]
                ))
            }
        }
        // Vertical, the default orientation of LinearLayoutManager.
        theater_main_recycler.layoutManager = LinearLayoutManager(activity)
        theater_main_recycler.adapter = TheaterAdapter(branches)

        nowPlayingMore.setOnClickListener(MenuClickListener(2, this))
        upcomingMore.setOnClickListener(MenuClickListener(3, this))
        theaterLocationsMore.setOnClickListener(MenuClickListener(4, this))
        changeCity.setOnClickListener(MenuClickListener(5, this))
    }

    // listMode is "currentCity" or "upcoming", as MenuClickListener passes it. movieList is not
    // passed on, only the three other lists and the city's name.
    fun showMovieList(listMode: String) {
        val args = Bundle()
        args.putString("listMode", listMode)
        args.putString("cityName", currentCityData.name)
        args.putSerializable("movieNowPlaying", movieNowPlaying)
        args.putSerializable("movieNowPlayingCity", movieNowPlayingCity)
        args.putSerializable("movieUpcoming", movieUpcoming)
        val mFragment = MovieListFragment()
        mFragment.arguments = args
        val ft = activity!!.supportFragmentManager.beginTransaction()
        ft.replace(R.id.mainLayoutFrames, mFragment)
        // On the back stack, so back returns to this fragment, whose view is then rebuilt from the
        // kept fields.
        ft.addToBackStack(null)
        // commit is asynchronous; the new screen appears once the fragment manager runs its
        // pending transactions.
        ft.commit()
    }

    fun showSearch(searchType: String) {
        // commit writes the preference before showHome runs, so whatever reads searchType next
        // sees "theaterBranch" or "city".
        activity!!.getSharedPreferences("moviePref", Context.MODE_PRIVATE).edit().putString("searchType", searchType).commit()
        (activity as MainActivity).showHome()
    }

    // index 0: hamburger, 1: search box, 2: more now playing, 3: more upcoming, 4: more theaters,
    // 5: change city
    class MenuClickListener(private val index: Int, private val fragment: MainFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any other index does nothing.
            when (index) {
                // Finds the drawer through the activity on every tap, so the activity must have a
                // drawer_layout.
                0 -> fragment.activity!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                1 -> (fragment.activity as MainActivity).showHome()
                2 -> fragment.showMovieList("currentCity")
                3 -> fragment.showMovieList("upcoming")
                4 -> fragment.showSearch("theaterBranch")
                5 -> fragment.showSearch("city")
            }
        }
    }
}
