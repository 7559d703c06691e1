/*
 * Filters three in-memory lists (cities, theater branches and movies), received as fragment
 * arguments, by the text typed into a search field placed in the activity's toolbar. onCreate
 * reads and orders the lists, onCreateView swaps the toolbar contents for the search toolbar, and
 * onActivityCreated wires the tab buttons, the text watcher and the reset and back buttons, then
 * shows the last chosen tab. The chosen tab lives both in searchType and in the "moviePref"
 * preferences, and the current query lives in the shared searchText. Each filter method highlights
 * its tab, does the matching on a new background thread and posts the count and a new adapter back
 * to the main thread. Results for a tab that is no longer chosen are dropped.
 */
package app.moviedetail

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltevex.mymovie.R
import com.google.android.material.appbar.AppBarLayout
import app.moviedetail.Constants.searchText

class SearchFragment : Fragment() {

    /**
     * Set in onCreate from the "cityList" argument, already reordered. The tab listener and the
     * text watcher read it, so it must be set before onActivityCreated runs.
     */
    lateinit var cities: ArrayList<CityList>
    /**
     * Each entry is read by the keys name, city_name, address and theater_name in
     * filterTheaterBranches.
     */
    lateinit var theaterBranches: ArrayList<Map<*, *>>
    lateinit var movies: ArrayList<Movie>

    /**
     * Holds "city", "theaterBranch" or "movie". Every filter's result callback compares against
     * it, so a result for a tab left in the meantime is thrown away. Any other stored value leaves
     * all three filters unrun when the screen opens.
     */
    var searchType: String? = ""
    /**
     * True only until the first onActivityCreated of this instance finishes. A view rebuilt later
     * for the same instance does not request focus or the keyboard again.
     */
    var focusPending = true
    /** Runs the typing delay's filter; what it still holds is dropped when the view is destroyed. */
    val typingHandler = Handler()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The default "city" makes a first visit open the city tab.
        val moviePref = requireActivity().getSharedPreferences("moviePref", AppCompatActivity.MODE_PRIVATE)
        searchType = moviePref.getString("searchType", "city")

        // Each tab listener filters first and stores the type afterwards. This order is safe
        // because the filter's result is posted to the main thread from another thread, so it runs
        // only after this listener returns, when searchType already names the new tab.
        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuCity).setOnClickListener {
            // Passing searchText instead of "" keeps the query typed so far when switching tabs.
            filterCities(cities, searchText)

            // commit writes the choice before returning. The stored value picks the tab the next
            // time this screen opens.
            moviePref.edit().putString(
                "searchType",
                "city"
            ).commit()
            searchType = "city"
        }

        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuBioskop)
            .setOnClickListener {
                filterTheaterBranches(theaterBranches, searchText)

                moviePref.edit().putString(
                    "searchType",
                    "theaterBranch"
                ).commit()
                searchType = "theaterBranch"
            }

        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuMovie)
            .setOnClickListener {
                filterMovies(movies, searchText)

                moviePref.edit().putString(
                    "searchType",
                    "movie"
                ).commit()
                searchType = "movie"
            }

        // The opening filter uses an empty query, which every entry contains, so the full list
        // shows.
        if (searchType == "city") {
            filterCities(cities, "")
        }

        if (searchType == "theaterBranch") {
            filterTheaterBranches(theaterBranches, "")
        }

        if (searchType == "movie") {
            filterMovies(movies, "")
        }

        // The field lives in the activity's toolbar, added in onCreateView, not in this fragment's
        // view, which is why it is looked up through requireActivity.
        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .findViewById<EditText>(R.id.searchFragmentText).addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(c: Editable?) {
                        // Stored at once, so a delayed check can tell whether newer text has
                        // arrived since it was posted.
                        searchText = c.toString()

                        // Only filter when the text has not changed again during the delay
                        typingHandler.postDelayed({
                            // Example: typing "a" then "b" 100 ms apart posts two checks. The
                            // first runs when searchText is already "ab", fails this test and does
                            // nothing. Only the second one filters, 200 ms after the last key.
                            if (searchText == c.toString()) {
                                if (searchType == "city") {
                                    filterCities(
                                        cities,
                                        c.toString()
                                    )
                                }

                                if (searchType == "theaterBranch") {
                                    filterTheaterBranches(
                                        theaterBranches,
                                        c.toString()
                                    )
                                }

                                if (searchType == "movie") {
                                    filterMovies(
                                        movies,
                                        c.toString()
                                    )
                                }
                            }
                        }, 200)

                        // The reset icon is shown only while the field holds text.
                        this@SearchFragment.requireActivity()
                            .findViewById<ConstraintLayout>(R.id.toolbar_item_container)
                            .findViewById<ImageView>(R.id.movieListToolbarSearchReset).visibility =
                            if (c.toString() == "") View.GONE else View.VISIBLE
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                }
            )

        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .findViewById<ImageView>(R.id.movieListToolbarSearchReset)
            .setOnClickListener {
                // Clearing the text fires afterTextChanged with an empty value, which hides the
                // reset icon and, after the delay, shows the whole list again.
                this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
                    .findViewById<EditText>(R.id.searchFragmentText).text.clear()
            }

        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .findViewById<ImageView>(R.id.searchFragmentToolbarBack).setOnClickListener {
            // The keyboard is hidden through the toolbar container's window token before the
            // screen is left.
            val imm =
                requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
                    .windowToken,
                0
            )

            // Returns to the previous screen by popping the back stack.
            fragmentManager!!.popBackStack()
        }

        // Focus and the soft keyboard are requested only while focusPending is still true, so only
        // when this instance first builds its view.
        if (this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
                .findViewById<EditText>(R.id.searchFragmentText) != null && focusPending) {
            this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
                .findViewById<EditText>(R.id.searchFragmentText).requestFocus()

            val imm =
                requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
                    .findViewById<EditText>(R.id.searchFragmentText),
                InputMethodManager.SHOW_IMPLICIT
            )
        }

        // Cleared here, so later rebuilds of the view skip the block above.
        focusPending = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The activity's toolbar container is emptied and given the search toolbar before this
        // fragment's view exists. onActivityCreated and onResume rely on finding
        // searchFragmentText inside it. attachToRoot is false, so addView does the attaching.
        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .removeAllViews()
        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .addView(
                layoutInflater.inflate(
                    R.layout.search_fragment_toolbar,
                    this@SearchFragment.requireActivity()
                        .findViewById<ConstraintLayout>(R.id.toolbar_item_container), false
                )
            )

        return inflater.inflate(R.layout.search_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold the three lists under these keys with these types, or the
        // non-null assertion or the casts throw.
        val args = arguments!!
        var cityList = args["cityList"] as ArrayList<CityList>
        // The five cities with the most locations come first, the rest follow by name
        cityList = ArrayList(
            cityList.sortedByDescending {
                it.locationCount
            }.take(5)
                + cityList.sortedByDescending {
                it.locationCount
            }.filterIndexed { index, _ -> index > 4 }.sortedBy {
                it.name
            }
        )
        cities = cityList
        theaterBranches = args["theaterBranches"] as ArrayList<Map<*, *>>
        movies = args["movieList"] as ArrayList<Movie>
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops delayed filters still queued, so none of them run after the view is gone.
        typingHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The stored query follows the field each time the screen resumes: empty in a toolbar
        // built anew, the typed text after a pause.
        searchText = requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .findViewById<EditText>(R.id.searchFragmentText).text.toString()
        // Expands the app bar without animation each time the screen comes back.
        this.requireActivity().findViewById<AppBarLayout>(R.id.appbar)
            .setExpanded(true, false)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Puts all three tabs in the inactive look. Each filter method calls this first and then marks
     * its own tab active, so exactly one tab looks chosen.
     */
    fun resetOptionMenus() {
        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuCity)
            .setBackgroundResource(R.drawable.rounded_corner_option_button)
        this.requireView().findViewById<TextView>(R.id.searchOptionMenuCityText)
            .setTextColor(Color.parseColor("#777676"))

        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuBioskop)
            .setBackgroundResource(R.drawable.rounded_corner_option_button)
        this.requireView().findViewById<TextView>(R.id.searchOptionMenuBioskopText)
            .setTextColor(Color.parseColor("#777676"))

        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuMovie)
            .setBackgroundResource(R.drawable.rounded_corner_option_button)
        this.requireView().findViewById<TextView>(R.id.searchOptionMenuMovieText)
            .setTextColor(Color.parseColor("#777676"))
    }

    fun filterCities(cList: ArrayList<CityList>, input: String) {
        this.resetOptionMenus()

        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuCity)
            .setBackgroundResource(R.drawable.rounded_corner_option_button_active)
        this.requireView().findViewById<TextView>(R.id.searchOptionMenuCityText)
            .setTextColor(Color.parseColor("#F4511E"))

        // The hint text follows the chosen tab.
        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .findViewById<EditText>(R.id.searchFragmentText).hint = "Cari Kota/Franchise"

        // Matching runs off the main thread. Views are touched only inside runOnUiThread, and only
        // while the view is there and this tab is still the chosen one.
        val t = Thread {
            var cityList = ArrayList<CityList>()

            // A city matches on its own name or, failing that, on any of its theater names,
            // ignoring case. The break stops at the first theater hit, so a city is added only
            // once. Example: input "mall" keeps a city whose name lacks it when one of its
            // theaters is named "Grand Mall".
            for (c in cList) {
                if (c.name.contains(input, true)) {
                    cityList.add(c)
                } else {
                    for (theaterName in c.theaters) {
                        if (theaterName.contains(input, true)) {
                            cityList.add(c)
                            break
                        }
                    }
                }
            }

            // activity is null once the fragment is detached, and then nothing is posted.
            this.activity?.runOnUiThread {
                // Skips the update if the view has been destroyed or another tab was chosen while
                // the matching ran.
                if (this.view == null || searchType != "city") return@runOnUiThread
                this.requireView().findViewById<TextView>(R.id.optionMenuCount).text =
                    cityList.size.toString() + " Kota"

                // A new adapter and a new layout manager are set for each result, and the query is
                // handed to the adapter along with the list.
                var adapter = SearchCityAdapter(
                    cityList,
                    input
                )

                this.requireView().findViewById<RecyclerView>(R.id.searchFragmentRecycler).layoutManager =
                    LinearLayoutManager(requireActivity())
                this.requireView().findViewById<RecyclerView>(R.id.searchFragmentRecycler).adapter =
                    adapter

                // Expands the app bar, animated, after each result.
                requireActivity().findViewById<AppBarLayout>(R.id.appbar)
                    .setExpanded(true, true)
            }
        }
        t.start()
    }

    fun filterMovies(mList: ArrayList<Movie>, input: String) {
        this.resetOptionMenus()

        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuMovie)
            .setBackgroundResource(R.drawable.rounded_corner_option_button_active)
        this.requireView().findViewById<TextView>(R.id.searchOptionMenuMovieText)
            .setTextColor(Color.parseColor("#F4511E"))

        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .findViewById<EditText>(R.id.searchFragmentText).hint =
            "Cari Film/Genre/Pemeran"

        val t = Thread {
            var movieList = ArrayList<Movie>()

            // Only the first three genres and casts of a movie are searched
            for (m in mList) {
                // The casts assume genres and casts are lists of string maps, and only their
                // "name" values are compared. The conditions are joined with or, so a movie
                // matching in its title, a genre and a cast member is still added once.
                if (m.title.contains(
                        input,
                        true
                    ) || (m.genres as ArrayList<Map<String, String>>).take(3)
                        .any { it["name"].toString().contains(input, true) }
                    || (m.casts as ArrayList<Map<String, String>>).take(3)
                        .any { it["name"].toString().contains(input, true) }
                ) {
                    movieList.add(m)
                }
            }

            this.activity?.runOnUiThread {
                // Same guard as for cities, keyed on "movie".
                if (this.view == null || searchType != "movie") return@runOnUiThread
                this.requireView().findViewById<TextView>(R.id.optionMenuCount).text =
                    movieList.size.toString() + " Film"

                var adapter = MovieAdapter(
                    movieList,
                    input
                )

                this.requireView().findViewById<RecyclerView>(R.id.searchFragmentRecycler).layoutManager =
                    LinearLayoutManager(requireActivity())
                this.requireView().findViewById<RecyclerView>(R.id.searchFragmentRecycler).adapter =
                    adapter

                requireActivity().findViewById<AppBarLayout>(R.id.appbar)
                    .setExpanded(true, true)
            }
        }
        t.start()
    }

    fun filterTheaterBranches(
        tList: ArrayList<Map<*, *>>,
        input: String
    ) {
        this.resetOptionMenus()

        this.requireView().findViewById<LinearLayout>(R.id.searchOptionMenuBioskop)
            .setBackgroundResource(R.drawable.rounded_corner_option_button_active)
        this.requireView().findViewById<TextView>(R.id.searchOptionMenuBioskopText)
            .setTextColor(Color.parseColor("#F4511E"))

        this.requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_item_container)
            .findViewById<EditText>(R.id.searchFragmentText).hint =
            "Cari Kota/Bioskop/Alamat"

        val t = Thread {
            var tempList = ArrayList<Map<*, *>>()

            for (m in tList) {

                // A branch matches when any of these four values contains the input, ignoring
                // case. Each value goes through toString, so values that are not strings are
                // compared by their text form.
                if (m["name"].toString().contains(input, true)
                    || m["city_name"].toString().contains(input, true)
                    || m["address"].toString()
                        .contains(input, true)
                    || m["theater_name"].toString().contains(input, true)
                ) {
                    tempList.add(m)
                }
            }

            this.activity?.runOnUiThread {
                // Same guard as the other tabs, keyed on "theaterBranch".
                if (this.view == null || searchType != "theaterBranch") return@runOnUiThread
                this.requireView().findViewById<TextView>(R.id.optionMenuCount).text =
                    tempList.size.toString() + " Bioskop"

                var adapter = TheaterSearchAdapter(
                    tempList,
                    input
                )

                this.requireView().findViewById<RecyclerView>(R.id.searchFragmentRecycler).layoutManager =
                    LinearLayoutManager(requireActivity())
                this.requireView().findViewById<RecyclerView>(R.id.searchFragmentRecycler).adapter =
                    adapter

                requireActivity().findViewById<AppBarLayout>(R.id.appbar)
                    .setExpanded(true, true)
            }
        }
        // Returns at once, and the list updates later on the main thread.
        t.start()
    }
}
