/*
 * Hosts the movie app's screens. onCreate loads the data for the stored city, either from JSON
 * cached in the "moviePref" preferences or by downloading it, and registers a receiver that
 * rechecks the server's last-update time whenever the network connects. buildMovieLists splits
 * that data on a background thread into now-playing, upcoming and per-city lists and shows
 * MainFragment with them. The show* methods then swap in detail or search fragments, handing each
 * one slices of the same shared state. initialData must be set before buildMovieLists or any show*
 * method runs, and currentCityData is set only by buildMovieLists.
 */
package com.meltevex.mymovie

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import app.connectivity.ConnectivityReceiver
import app.moviedetail.City
import app.moviedetail.CityList
import app.moviedetail.InitialData
import app.moviedetail.InitialDataCallback
import app.moviedetail.MainFragment
import app.moviedetail.Movie
import app.moviedetail.MovieDetailFragment
import app.moviedetail.OfflineCallback
import app.moviedetail.ViewIds as ResourceIds
import app.moviedetail.SearchFragment
import app.moviedetail.TheaterLocationFragment
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.toolbox.Volley
import androidx.fragment.app.FragmentManager
import org.json.JSONObject
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in loadCityData from the cached JSON and read by buildMovieLists and the show* methods,
     * which throw if it is still unset.
     */
    lateinit var initialData: InitialData
    /**
     * Assigned in buildMovieLists to the city whose id matches the requested one; if no city
     * matches, it keeps its previous value or stays unset.
     */
    lateinit var currentCityData: City
    /**
     * Allows only one last-update request in flight: checkForDataUpdate sets it before sending,
     * and both listeners clear it.
     */
    var cacheUpdateChecked = false
    /**
     * When true, onBackPressed restores the trailer player's size and portrait orientation instead
     * of leaving the screen.
     */
    var youtubeFullscreen = false
    /**
     * Set by showImageZoom and cleared by onBackPressed, which hides the zoom overlay once the
     * drawer and fullscreen player are closed.
     */
    var imageZoomVisible = false

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // Runs the data update check whenever the network comes back.
    val connectivityReceiver = ConnectivityReceiver().apply { onConnected = { checkForDataUpdate() } }

    /**
     * Per-city summaries rebuilt by buildMovieLists and passed to the search and main screens.
     */
    var cityList = ArrayList<CityList>()
    /**
     * Every theater branch as a map with id, name, address, picture, city_name and theater_name
     * keys, current city first; rebuilt by buildMovieLists.
     */
    var theaterBranches = ArrayList<Map<*, *>>()
    // One queue for the app's requests, so its dispatcher threads start once.
    val requestQueue by lazy { Volley.newRequestQueue(this) }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        println("halo")

        // Only the rate item acts: it opens the store page in whatever app handles ACTION_VIEW for
        // that address. Every selection then closes the drawer.
        if (item.itemId == R.id.nav_rate) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.meltevex.mymovie")
            )
            this.startActivity(intent)
        }

        findViewById<DrawerLayout>(ResourceIds.drawer_layout).closeDrawer(GravityCompat.START)
        // Returning true marks the item as handled, so the navigation view shows it as selected.
        return true
    }

    /**
     * Opens MovieDetailFragment for idMovie with the current city and the matching Movie from
     * initialData; first() throws NoSuchElementException when no movie has that id.
     */
    fun showMovieDetail(idMovie: Int) {
        val ft = supportFragmentManager.beginTransaction()
        val mFragment = MovieDetailFragment()
        var args = Bundle()
        args.putInt("movieId", idMovie)
        args.putSerializable("currentCityData", this@MainActivity.currentCityData)
        val initialMovie: ArrayList<Movie> = ArrayList()
        for (dt in this@MainActivity.initialData.movies) {
            if (dt.id == idMovie) {
                initialMovie.add(dt)
            }
        }
        args.putSerializable("initialMovieDetail", initialMovie.first())
        mFragment.arguments = args

        ft.replace(R.id.mainLayoutFrames, mFragment)
        // Added to the back stack so Back returns to the previous screen; buildMovieLists pops the
        // whole stack when it shows the main screen.
        ft.addToBackStack(null)
        ft.commit()
    }

    /**
     * Opens TheaterLocationFragment for locationId with the full movie list and the branch map
     * whose id matches; first() throws when no branch matches.
     */
    fun showTheaterDetail(locationId: Int) {
        val ft = supportFragmentManager.beginTransaction()
        val mFragment = TheaterLocationFragment()
        var args = Bundle()
        args.putInt("locationId", locationId)
        args.putSerializable("currentCityData", this@MainActivity.currentCityData)

        args.putSerializable("movieList", this@MainActivity.initialData.movies)

        val initialTL: ArrayList<Map<*, *>> = ArrayList()
        for (dt in this@MainActivity.theaterBranches) {
            // The id is compared through its text, so a number stored as a Double still matches:
            // "3.0" becomes 3.0f and then 3.
            if ((dt["id"].toString().toFloat().toInt()) == locationId) {
                initialTL.add(dt)
            }
        }
        args.putSerializable("initialTheaterLocation", initialTL.first() as Serializable)
        mFragment.arguments = args

        ft.replace(R.id.mainLayoutFrames, mFragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    /**
     * Asks the server for its last data update time. When that time is newer than the one stored
     * in preferences, or none is stored, it saves the new time, empties the cached initial data
     * and reloads the current city from the network. cacheUpdateChecked keeps repeated calls, such
     * as several reconnects, from sending overlapping requests.
     */
    fun checkForDataUpdate() {
        val sharedPref = getSharedPreferences("moviePref", Context.MODE_PRIVATE)

        if (!this.cacheUpdateChecked) {
            this.cacheUpdateChecked = true
            val queue = requestQueue

            // Both the stored time and the server time are parsed with this one pattern, so they
            // compare as Dates.
            val sqlSubF = "yyyy-MM-dd HH:mm:ss"
            val lastCacheUpdate = sharedPref.getString("lastCacheUpdate", "")

            var lastUpdateDate: Date? = null
            // An empty stored value means no update time was ever saved; lastUpdateDate then stays
            // null.
            if (lastCacheUpdate != "") {
                val sdf = SimpleDateFormat(sqlSubF)
                lastUpdateDate = sdf.parse(lastCacheUpdate)
            }

            // Ask the server when the data was last updated.
            val stringRequest = JsonObjectRequest(
                Request.Method.GET, apiUrl("https://movies.example/api/setting/dataLastUpdate"), null,
                Response.Listener<JSONObject> { response ->
                    val gson = Gson()
                    // Gson reads the body into a plain map, and only its "value" entry, the time
                    // text, is used.
                    val mapType = Map::class.java as Class<Map<String, Any>>
                    var serverLastUpdate = gson.fromJson<Map<String, Any>>(response.toString(), mapType)
                    val lastUpdateStr = serverLastUpdate["value"].toString()

                    val sdf = SimpleDateFormat(sqlSubF)
                    val lastUpdateSince = sdf.parse(lastUpdateStr)

                    // The empty check comes first, so compareTo is not reached with the null date;
                    // a server time later than the stored one triggers the reload.
                    if (lastCacheUpdate == "" || lastUpdateSince.compareTo(lastUpdateDate) > 0) {
                        sharedPref.edit().putString("lastCacheUpdate", lastUpdateStr).commit()
                        // Emptying the cache makes loadCityData download fresh data instead of
                        // reading the old JSON.
                        sharedPref.edit().putString("initialData", "").commit()
                        // Reloads the city last saved by loadCityData, or id 16 when none is
                        // stored, the same default onCreate uses.
                        loadCityData(sharedPref.getInt("currentCityId", 16), true)

                    }

                    // Cleared only after the response is handled, so a reconnect during the
                    // request does not start a second one.
                    this.cacheUpdateChecked = false
                },
                Response.ErrorListener {
                    Log.w("myApp", it.toString())
                    Toast.makeText(
                        this@MainActivity,
                        "Internet/sistem offline",
                        Toast.LENGTH_SHORT
                    ).show()

                    this.cacheUpdateChecked = false
                })
            // Timeout 30000 ms, up to two retries, backoff multiplier 1; Volley grows the timeout
            // by timeout × multiplier on each retry, giving 30 s, then 60 s, then 120 s.
            stringRequest.retryPolicy =
                DefaultRetryPolicy(
                    (30000),
                    (2),
                    (1f)
                )
            queue.add(stringRequest)
        }
    }

    /**
     * Logs a home page view, builds the layout and then loads the stored city's data before the
     * connectivity receiver is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPref = getSharedPreferences("moviePref", Context.MODE_PRIVATE)
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this@MainActivity)
        val eventParam = Bundle()
        eventParam.putString(FirebaseAnalytics.Param.ITEM_ID, "home")
        eventParam.putString(FirebaseAnalytics.Param.ITEM_NAME, "home")
        eventParam.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "page_view")
        this@MainActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, eventParam)
        // Asks for dark status bar icons so they stay visible over a light bar.
        this.window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)


        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar)
        setSupportActionBar(toolbar)

        val navigationView = findViewById<NavigationView>(ResourceIds.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        var currentCityId = sharedPref.getInt("currentCityId", 16)
        // Must follow setContentView, because an empty cache makes loadCityData show the loader
        // views by id.
        this.loadCityData(currentCityId, true)
        // From here on, each CONNECTIVITY_ACTION broadcast that finds a connected network runs
        // checkForDataUpdate, until onDestroy unregisters the receiver.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))


    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; a receiver still registered when the activity
        // is destroyed is reported as leaked.
        unregisterReceiver(connectivityReceiver)
        super.onDestroy()
    }

    /**
     * The API address for url: as written, or with its scheme and host replaced by the "apiBaseUrl"
     * preference when that is set (for example "http://127.0.0.1:8080").
     */
    fun apiUrl(url: String): String {
        val base = getSharedPreferences("moviePref", Context.MODE_PRIVATE).getString("apiBaseUrl", "")
        return if (base.isNullOrEmpty()) url else base + Uri.parse(url).path
    }

    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        // The bundle is cleared after the superclass has written to it, so nothing, fragments
        // included, is restored on recreation; onCreate reloads from preferences instead.
        oldInstanceState.clear()
    }

    /**
     * Shows SearchFragment with the city, branch and movie lists; initialData must already be set.
     */
    fun showHome() {
        val ft = supportFragmentManager.beginTransaction()
        val mFragment = SearchFragment()
        var args = Bundle()
        args.putSerializable("cityList", this@MainActivity.cityList)
        args.putSerializable("theaterBranches", this@MainActivity.theaterBranches)
        args.putSerializable("movieList", this@MainActivity.initialData.movies)
        mFragment.arguments = args
        ft.replace(R.id.mainLayoutFrames, mFragment)
        ft.addToBackStack(null)
        ft.commit()

    }

    /**
     * Saves currentCityId, then builds the lists from initialData. With loadInitialData true, it
     * first fills initialData from the cached JSON. If the cache is empty, it instead hides the
     * app bar and content, shows the loader and downloads the data, returning without building.
     * With false, the data already in memory is reused.
     */
    fun loadCityData(currentCityId: Int, loadInitialData: Boolean) {
        val sharedPref = getSharedPreferences("moviePref", Context.MODE_PRIVATE)
        // commit() writes synchronously, so checkForDataUpdate and onCreate read this id at once.
        sharedPref.edit().putInt("currentCityId", currentCityId).commit()

        if (loadInitialData) {
            val initialData = sharedPref.getString("initialData", "")

            if (initialData != "") {
                this.initialData = Gson().fromJson<InitialData>(
                    initialData,
                    InitialData::class.java
                )
            } else {
                // show the loader while the initial data is downloaded
                findViewById<LinearLayout>(ResourceIds.mainLoader).visibility = View.VISIBLE
                findViewById<AppBarLayout>(ResourceIds.appbar).visibility = View.GONE
                findViewById<FrameLayout>(ResourceIds.mainLayoutFrames).visibility = View.GONE
                val queue = requestQueue
                val stringRequest = JsonObjectRequest(
                    Request.Method.GET, apiUrl("https://movies.example/api/initial"), null,
                    InitialDataCallback(this, Ref.ObjectRef<SharedPreferences>().apply { element = sharedPref }, currentCityId),
                    OfflineCallback(this)
                    )

                stringRequest.retryPolicy =
                    DefaultRetryPolicy(
                        (30000),
                        (2),
                        (1f)
                    )
                queue.add(stringRequest)
                // Returning skips buildMovieLists, which would otherwise read initialData before
                // it is set.
                return
            }
        }

        this.buildMovieLists(currentCityId)
    }

    /**
     * Shows the zoom overlay and loads imageUrl into its PhotoView with Picasso; the flag lets
     * Back hide the overlay again.
     */
    fun showImageZoom(imageUrl: String) {
        this.imageZoomVisible = true
        val wrapper = findViewById<LinearLayout>(ResourceIds.imageZoomWrapper)
        wrapper.visibility = View.VISIBLE
        val img = findViewById<PhotoView>(ResourceIds.imageZoom)
        Picasso.with(this@MainActivity)
            .load(imageUrl)
            .into(img, null)
    }

    /**
     * Derives the lists from initialData on a new thread and updates cityList, theaterBranches,
     * currentCityData, each movie's playingAtCity and the movie order. It then clears the back
     * stack on the UI thread and shows MainFragment with the lists.
     */
    fun buildMovieLists(currentCityId: Int) {
        // The lists are fields of this runnable, so each call starts from its own empty lists.
        val runnable = object : Runnable {
            lateinit var movieNowPlaying : ArrayList<Movie>
            lateinit var movieUpcoming : ArrayList<Movie>

            lateinit var theaterBranchesCurrentCity: ArrayList<Map<*, *>>
            lateinit var theaterBranchesOtherCity: ArrayList<Map<*, *>>
            lateinit var movieNowPlayingCity: ArrayList<Movie>

            init {
                movieNowPlaying = ArrayList()
                movieUpcoming = ArrayList()

                theaterBranchesCurrentCity = ArrayList()
                theaterBranchesOtherCity = ArrayList()
                movieNowPlayingCity = ArrayList()
            }

            override fun run() {
                // The city and branch lists are built anew and then replace the activity's, so a
                // screen or another rebuild still reading the old ones never sees them change.
                val cityList = ArrayList<CityList>()
                // location counts branches across all of a city's theaters; for example, theaters
                // with 2 and 3 branches give 5.
                for (dt in this@MainActivity.initialData.cities) {
                    val theater = ArrayList<String>()
                    var location = 0;
                    for (th in dt.theaters!!) {
                        theater.add(th.name)
                        for (br in th.branches) {
                            location++
                        }
                    }
                    cityList.add(CityList(dt.id, dt.name, location, theater))
                }
                this@MainActivity.cityList = cityList

                for (dt in this@MainActivity.initialData.movies) {
                    // Only isUpcoming 0 goes to now playing; any other value goes to upcoming.
                    if (dt.isUpcoming == 0) {
                        movieNowPlaying.add(dt)
                    } else {
                        movieUpcoming.add(dt)
                    }
                }

                for (city in this@MainActivity.initialData.cities) {
                    val theater = ArrayList<String>()
                    if (city.id == currentCityId) {
                        this@MainActivity.currentCityData = city
                    }

                    for (th in city.theaters!!) {
                        theater.add(th.name)
                        for (br in th.branches) {
                            // Each branch becomes a flat map tagged with its city and theater
                            // names, the shape showTheaterDetail matches on by "id".
                            var location = mapOf(
                                "id" to br["id"],
                                "name" to br["name"],
                                "address" to br["address"],
                                "picture" to br["picture"],
                                "city_name" to city.name,
                                "theater_name" to th.name
                            )
                            if (city.id == currentCityId) {
                                theaterBranchesCurrentCity.add(location)
                            } else {
                                theaterBranchesOtherCity.add(location)
                            }
                        }

                    }
                }

                // rebuild theater branches..
                // untuk dipakai di pencarian
                val theaterBranches = ArrayList<Map<*, *>>()
                // Current-city branches come first, then all the others, each group in data order.
                for (tbx in theaterBranchesCurrentCity) {
                    theaterBranches.add(tbx)
                }
                for (tby in theaterBranchesOtherCity) {
                    theaterBranches.add(tby)
                }
                this@MainActivity.theaterBranches = theaterBranches

                // load data now playing untuk kota ini
                for (dt in this@MainActivity.initialData.movies) {
                    if (dt.isUpcoming == 0) {
                        // Reset because every rebuild reuses the same Movie objects; without it,
                        // counts would add up across rebuilds. It ends as the number of locations
                        // in the current city, for example 3 for two theaters with 1 and 2
                        // locations.
                        dt.playingAtCity = 0 // reset playing a city count
                        for (ct in dt.playingAt) {
                            if (ct.cityId == this@MainActivity.currentCityData.id) {
                                movieNowPlayingCity.add(dt);

                                for (tc in ct.theaters)
                                    for (tl in tc.locations){
                                        dt.playingAtCity++
                                    }
                            }
                        }
                    }
                }

                // order movies
                this@MainActivity.initialData.movies = ArrayList(
                    this@MainActivity.initialData.movies.sortedWith(
                        ItemOrderComparator(1)
                    )
                )

                // sortedWith is stable, so this sort by playingAtCity, highest first, keeps the
                // isUpcoming order among ties. For movies with counts and isUpcoming of (3, 0),
                // (0, 1) and (0, 0), the result is the 3 first, then the now-playing 0, then the
                // upcoming 0.
                this@MainActivity.initialData.movies = ArrayList(
                    this@MainActivity.initialData.movies.sortedWith(
                        ItemOrderComparator(2)
                    )
                )

                // The transaction is built here on the worker thread but committed on the UI
                // thread below.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.abc_grow_fade_in_from_bottom,
                    R.anim.abc_shrink_fade_out_from_bottom,
                    0, 0)
                val mFragment = MainFragment()
                val args = Bundle()
                args.putSerializable("currentCityData", this@MainActivity.currentCityData)
                args.putSerializable("movieNowPlaying", movieNowPlaying)
                args.putSerializable("movieNowPlayingCity", movieNowPlayingCity)
                args.putSerializable("movieUpcoming", movieUpcoming)
                args.putSerializable("cityList", this@MainActivity.cityList)
                // The list built above, with current-city branches first.
                args.putSerializable("theaterBranches", theaterBranches)
                args.putSerializable("movieList", this@MainActivity.initialData.movies)
                mFragment.arguments = args

                runOnUiThread {
                    // Popping the whole back stack leaves MainFragment as the only screen, so Back
                    // from it leaves the activity.
                    this@MainActivity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                    transaction.replace(R.id.mainLayoutFrames, mFragment)
                    transaction.commit()
                }

            }

        }

        // Nothing waits for this thread, so callers return before the lists and fields change.
        val thread = Thread(runnable)
        thread.start()
    }

    override fun onBackPressed() {
        // Back closes, in this order, the drawer, the fullscreen player and the image zoom; only
        // when none of them is open does the default handling run.
        if (this.findViewById<DrawerLayout>(ResourceIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            this.findViewById<DrawerLayout>(ResourceIds.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (this.youtubeFullscreen) {
            val playerWrapper = findViewById<LinearLayout>(ResourceIds.youtubePlayerWrapper)
            // Restores the player to 240 by 165 dp, converted to pixels for this screen's density.
            playerWrapper.layoutParams.width =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 240F,
                    this.getResources().getDisplayMetrics()
                )
                    .toInt()
            playerWrapper.layoutParams.height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 165F,
                    this.getResources().getDisplayMetrics()
                )
                    .toInt()
            val controllYoutube = findViewById<LinearLayout>(ResourceIds.youtubePlayerControl)
            controllYoutube.visibility = View.VISIBLE

            this.youtubeFullscreen = false
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (this.imageZoomVisible) {
            val wrapper = findViewById<LinearLayout>((ResourceIds.imageZoomWrapper))
            wrapper.visibility = View.GONE
            this.imageZoomVisible = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order 1 sorts by isUpcoming, lowest first; any other order sorts by playingAtCity, highest
     * first, by swapping the arguments. Both casts throw ClassCastException for anything but a
     * Movie.
     */
    private class ItemOrderComparator(private val order: Int) :
        Comparator<Any> {
        override fun compare(e1: Any?, e2: Any?): Int {
            if (this.order == 1) {
                return compareValues((e1 as Movie).isUpcoming, (e2 as Movie).isUpcoming)
            }
            return compareValues((e2 as Movie).playingAtCity, (e1 as Movie).playingAtCity)
        }
    }
}
