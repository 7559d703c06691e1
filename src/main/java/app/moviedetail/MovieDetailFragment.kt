/*
 * Shows one movie's detail screen, using the Movie, City and id passed in the fragment arguments,
 * and lists the theaters showing it. onCreate reads the arguments, and onCreateView swaps the
 * activity toolbar's contents and wires the cast and synopsis expand toggles. onActivityCreated
 * fills the title, info, genre, poster, trailer, cast and synopsis views, then shows a status
 * message, sends a schedule request or redraws rows from theaters. showTheaterSchedules turns
 * theaters into nested rows, and the small listener classes mostly branch on an int kind to decide
 * what a click does. A trailer's controls are attached only once the YouTube player reports it is
 * ready.
 */
package app.moviedetail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meltevex.mymovie.MainActivity
import com.meltevex.mymovie.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import app.resources.ui.player.controls.ControlHost
import app.resources.ui.player.controls.fade.FadeController
import app.resources.ui.player.playback.PlaybackController
import unnamed.ClickRouter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.item_theater_movie_detail.view.*
import kotlinx.android.synthetic.main.item_theater_movie_detail_class.view.*
import kotlinx.android.synthetic.main.item_youtube_video.view.*
import kotlinx.android.synthetic.main.movie_detail_fragment.*
import kotlinx.android.synthetic.main.movie_detail_fragment.view.*
import kotlinx.android.synthetic.main.movie_detail_fragment_toolbar.view.*
import java.net.URLEncoder
import java.text.NumberFormat
import java.util.Collections

/**
 * movieId, currentCity and initialMovie are set in onCreate from the arguments bundle, so
 * lifecycle methods after onCreate can read them safely.
 */
class MovieDetailFragment : Fragment() {
    /**
     * Stays 0 until onCreate reads the "movieId" argument; it becomes the last path segment of the
     * detail request URL.
     */
    var movieId : Int = 0
    lateinit var currentCity: City
    lateinit var initialMovie: Movie
    lateinit var movieDetail: MovieDetail
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @JvmField var theaters = arrayListOf<MovieDetailCityTheaterLocation>()
    /**
     * Kept on the fragment rather than the view, so it survives a view rebuild while the fragment
     * instance lives.
     */
    var isFirstLoad = true

    /**
     * kind picks the action. 0 pops the back stack and 1 opens search (showHome), and both need
     * target to be the fragment. 2 and 3 toggle cast or synopsis lines, and target must be the
     * inflated root view. Any other target type throws ClassCastException.
     */
    class ToolbarClickListener(private val kind:Int, private val target: Any) : View.OnClickListener {
        /**
         * Kinds 0 and 1 cast target to the fragment, and kinds 2 and 3 cast it to the root view. A
         * kind outside 0 to 3 does nothing.
         */
        override fun onClick (v:View){
            when (kind) {
                // fragmentManager!! throws if the fragment is no longer attached when the button
                // is tapped.
                0 -> (target as MovieDetailFragment).fragmentManager!!.popBackStack()
                1 -> ((target as MovieDetailFragment).activity as MainActivity).showHome()
                2 -> {
                    val view = target as View
                    // Any value other than 1 collapses to 1, so casts that start at 500 lines
                    // (upcoming movies) collapse on the first tap, and the next tap expands them
                    // to 500.
                    if (view.movieDetailCasts.maxLines == 1)
                        view.movieDetailCasts.maxLines = 500
                    else view.movieDetailCasts.maxLines = 1
                }
                3 -> {
                    val view = target as View
                    // Works like the cast toggle but between 5 and 500 lines. For an upcoming
                    // movie the synopsis starts at 500, so the first tap shrinks it to 5.
                    if (view.movieDetailSynopsis.maxLines == 5)
                        view.movieDetailSynopsis.maxLines = 500
                    else view.movieDetailSynopsis.maxLines = 5
                }
            }
        }
    }

    /**
     * Holds one theater location, and a click opens that theater via its locationId. The
     * fragment's context must be a MainActivity or the cast throws.
     */
    class TheaterClickListener(private val location: MovieDetailCityTheaterLocation, private val fragment: MovieDetailFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            (fragment.context as MainActivity).showTheaterDetail(location.locationId)
        }
    }

    /**
     * All three share buttons get the same Intent instance, so each branch sets or clears its
     * package before starting. Without setPackage(null) in kind 0, a Facebook or WhatsApp tap made
     * earlier would leave the chooser pinned to that app.
     */
    class ShareClickListener(private val kind: Int, private val target: MovieDetailFragment, private val intent:Intent, private val subject: String) :
            View.OnClickListener {

        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    intent.setPackage(null)
                    target.startActivity(Intent.createChooser(intent, subject))
                }
                1 -> {
                    val packageManager = (target.context as MainActivity).packageManager
                    // getLaunchIntentForPackage returns null when the app isn't installed (or
                    // isn't visible to this app), and the code then falls back to the chooser.
                    if (packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
                        intent.setPackage("com.facebook.katana")
                        target.startActivity(intent)
                    } else {
                        intent.setPackage(null)
                        target.startActivity(Intent.createChooser(intent, subject))
                    }
                }
                2 -> {
                    val packageManager = (target.context as MainActivity).packageManager
                    if (packageManager.getLaunchIntentForPackage("com.whatsapp") != null){
                        intent.setPackage("com.whatsapp")
                        target.startActivity(intent)
                    } else {
                        intent.setPackage(null)
                        target.startActivity(Intent.createChooser(intent, subject))
                    }
                }
            }
        }
    }

    /**
     * arguments!! throws when the fragment was created without arguments, and a missing or
     * mistyped key fails the casts below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments!!

        currentCity = bundle.getSerializable("currentCityData") as City
        initialMovie = bundle.getSerializable("initialMovieDetail") as Movie
        movieId = bundle.getInt("movieId")
    }

    override fun onResume() {
        super.onResume()

        // Expands the activity's app bar with no animation each time the screen resumes.
        activity!!.appbar.setExpanded(true, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears whatever the previous screen put in the shared toolbar container before adding
        // this screen's back and search buttons.
        activity!!.toolbar_item_container.removeAllViews()
        activity!!.toolbar_item_container.addView(layoutInflater.inflate(R.layout.movie_detail_fragment_toolbar, activity!!.toolbar_item_container, false))
        activity!!.toolbar_item_container.movieDetailToolbarBack.setOnClickListener(ToolbarClickListener(0, this))
        activity!!.toolbar_item_container.movieDetailToolbarSearch.setOnClickListener(ToolbarClickListener(1, this))
        // The inflated root is the target for kinds 2 and 3, because those listeners find the cast
        // and synopsis views through it.
        val view = inflater.inflate(R.layout.movie_detail_fragment, container, false)
        view.movieDetailCasts.setOnClickListener(ToolbarClickListener(2, view))
        view.movieDetailSynopsis.setOnClickListener(ToolbarClickListener(3, view))
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read by the change-city click below, which writes the search type the home screen will
        // use.
        val preferences = activity!!.getSharedPreferences("moviePref", Context.MODE_PRIVATE)

        movieDetailTitle.text = initialMovie.title

        if (initialMovie.isUpcoming == 1) {
            movieDetailSynopsis.maxLines = 500
            movieDetailCasts.maxLines = 500
        }

        // For example, timeLong "120" and ageRating "R" give "120 Menit | R". With "0" and "" the
        // text stays empty and the view keeps its layout visibility.
        var movieInfo = ""

        if (initialMovie.timeLong != "0") {
            movieInfo += "${initialMovie.timeLong} Menit"
        }

        if (initialMovie.ageRating != "") {
            if (movieInfo != "") movieInfo += " | "
            movieInfo += initialMovie.ageRating
        }

        if (movieInfo != "") {
            movieDetailInfo.visibility = TextView.VISIBLE
            movieDetailInfo.text = movieInfo
        }

        var movieGenre = ""

        // The break at i > 2 keeps at most three genres. ["Action","Drama","Horror","Comedy"]
        // gives "Action, Drama, Horror".
        for (i in 0 until initialMovie.genres.size) {
            if (i > 2) break
            if (movieGenre != "") movieGenre += ", "
            movieGenre += initialMovie.genres[i]["name"].toString()
        }

        if (movieGenre == "") movieDetailGenre.visibility = TextView.GONE
        else movieDetailGenre.visibility = TextView.VISIBLE

        movieDetailGenre.text = movieGenre

        // Both the empty and the null picture fall through to the placeholder drawable.
        if (initialMovie.picture != "" && initialMovie.picture != null) {
            // Load the poster into the header image
            val imageRequest = com.squareup.picasso.Picasso.with(context).load(initialMovie.picture)
            imageRequest.noFade()
            // Picasso skips the memory cache lookup for this load, so the poster is fetched again
            // rather than taken from memory.
            imageRequest.skipMemoryCache()
            imageRequest.into(movieDetailImage, null)
            // The zoom hint and the tap-to-zoom handler are set only when a poster URL exists.
            movieDetailImageZoom.visibility = ImageView.VISIBLE
            movieDetailImageWrapper.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    (this@MovieDetailFragment.activity as MainActivity).showImageZoom(
                            initialMovie.picture
                    )
                }
            })
        } else {
            movieDetailImage.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity!!.applicationContext, R.drawable.placeholder_photo))
        }

        if (initialMovie.trailer != "" && initialMovie.trailer != null) {
            run {
                playTrailer.visibility = TextView.VISIBLE
                // This takes the text between the first and second "=", or for a link without
                // one the text after its last "/". For example, "...watch?v=abc" and
                // "https://youtu.be/abc" give "abc".
                val trailerId = initialMovie.trailer!!.split("=").getOrElse(1) { initialMovie.trailer!!.substringAfterLast("/") }
                playTrailer.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Each tap inflates a fresh player layout. removeAllViews keeps at most
                        // one player in the wrapper even after several play and close cycles.
                        playTrailer.visibility = TextView.GONE
                        closeTrailer.visibility = TextView.VISIBLE
                        youtubeViewWrapper.visibility = LinearLayout.VISIBLE
                        val youtubeLayout = layoutInflater.inflate(
                                R.layout.item_youtube_video,
                                null,
                                false
                        )
                        youtubeViewWrapper.removeAllViews()
                        youtubeViewWrapper.addView(youtubeLayout)
                        // loadVideo and the custom controls need a ready player, so both wait for
                        // onReady. The video starts at second 0.
                        youtubeLayout.youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                youTubePlayer.loadVideo(trailerId, 0f)
                                attachPlayerControls(youtubeLayout, youTubePlayer)
                            }
                        })
                        closeTrailer.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                playTrailer.visibility = TextView.VISIBLE
                                closeTrailer.visibility = TextView.GONE
                                youtubeViewWrapper.visibility = LinearLayout.GONE
                                // Releases this player. The next play tap inflates and wires a new
                                // one rather than reusing it.
                                youtubeLayout.youtubePlayer.release()
                            }
                        })
                    }
                })
            }
        }

        val castList = arrayListOf<Map<String, String>>()
        for (key in initialMovie.casts) {
            // Each run of spaces becomes one.
            castList.add(Collections.singletonMap("name", key["name"].toString().replace(Regex(" +"), " ")))
        }
        // distinctBy keeps the first occurrence. It compares the names case aside, as the case
        // normalization below shows them, so of "JOHN DOE" and "John Doe" only the first stays.
        val uniqueCastList = ArrayList(castList.distinctBy { it["name"]!!.toLowerCase() })
        var casts = ""
        for (cast in uniqueCastList) {
            if (casts != "") casts += ", "
            // Each word is lowercased and then capitalized, so "JOHN DOE" becomes "John Doe".
            // Names are joined with ", ".
            casts += cast["name"]!!.split(" ").joinToString(" ") { it.toLowerCase().capitalize() }
        }
        movieDetailCasts.text = casts

        // trim drops leading and trailing whitespace from the API text before display.
        movieDetailSynopsis.text = initialMovie.sinopsis.trim()


        movieDetailChangeCity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // commit() writes synchronously, so the search screen reads "city" immediately.
                preferences.edit().putString("searchType", "city").commit()
                (this@MovieDetailFragment.activity as MainActivity).showHome()
            }
        })

        // isFirstLoad lives on the fragment, not the view. When the view is rebuilt (for example
        // on return from the back stack), an upcoming or not-in-the-city movie shows its message
        // again; for the others no request is sent and rows are rebuilt from whatever theaters
        // already holds.
        if (isFirstLoad || initialMovie.isUpcoming == 1 || initialMovie.playingAtCity == 0) {
            // An upcoming movie has no schedule to pick a city for, so the change-city button is
            // hidden.
            if (initialMovie.isUpcoming == 1) {
                movieDetailFragmentPlayingAt.text = "Film Akan Segera Ditayangkan"
                movieDetailChangeCity.visibility = TextView.GONE
            } else if (initialMovie.playingAtCity == 0) {
                movieDetailFragmentPlayingAt.text = "Tidak/Belum Tayang di ${currentCity.name.toLowerCase().capitalize()}"
            } else {
                // The progress bar is shown before the request is sent. The request's callback and
                // error listener both receive this fragment.
                movieDetailProgress.visibility = ProgressBar.VISIBLE
                val queue = (activity as MainActivity).requestQueue
                val jsonObjectRequest = JsonObjectRequest(
                        Request.Method.GET,
                        (activity as MainActivity).apiUrl("https://cinema-api.example/api/movie/${movieId.toString()}"),
                        null,
                        MovieDetailCallback(this@MovieDetailFragment),
                        OfflineErrorListener(this@MovieDetailFragment)
                )
                // The request and queue go to RequestRetryTask on its own thread instead of being
                // queued on the main thread here.
                Thread(
                        RequestRetryTask(jsonObjectRequest, queue)
                ).start()
            }
            // Cleared in all three branches. The message branches still run on every rebuild
            // because the condition also checks isUpcoming and playingAtCity.
            isFirstLoad = false
        }else{
            // Rows are rebuilt from theaters on the new view, and no new request is sent.
            showTheaterSchedules()
        }

        // Built once here and shared by the three share buttons. The text link URL-encodes the
        // lowercased city and title, so "Jakarta" and "Star Wars" give
        // ".../jakarta/film/star+wars".
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val shareSubject = "Share Film ${initialMovie.title}"
        shareIntent.putExtra(
                Intent.EXTRA_SUBJECT, shareSubject
        )
        shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://showtimes.example/${URLEncoder.encode(currentCity.name.toLowerCase(), "utf-8")}/film/${URLEncoder.encode(initialMovie.title.toLowerCase(), "utf-8")}"
        )
        shareResult.setOnClickListener(MovieDetailFragment.ShareClickListener(0, this, shareIntent, shareSubject))
        shareResultFB.setOnClickListener(MovieDetailFragment.ShareClickListener(1, this, shareIntent, shareSubject))
        shareResultWA.setOnClickListener(MovieDetailFragment.ShareClickListener(2, this, shareIntent, shareSubject))

        // Logs a VIEW_ITEM event with the movie title each time the view is created, not only on
        // first load.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.context as MainActivity)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "movie")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, initialMovie.title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "page_view")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    /**
     * Puts the player's own controls on the trailer and routes them, and the full screen and close
     * buttons, through one ControlHost.
     */
    fun attachPlayerControls(youtubeLayout: View, youTubePlayer: YouTubePlayer) {
        // Wraps the player view in the library's default UI controller, and that controller's
        // rootView replaces the player's built-in UI.
        val playerUi = DefaultPlayerUiController(youtubeLayout.youtubePlayer, youTubePlayer)
        youtubeLayout.youtubePlayer.setCustomPlayerUi(playerUi.rootView)
        val host = ControlHost(
                FadeController(playerUi.rootView.findViewById(R.id.controls_container)),
                PlaybackController(youTubePlayer),
                FullscreenClickListener(this, youtubeLayout), youtubeLayout.youtubePlayerFulscreen,
                View.OnClickListener { closeTrailer.performClick() }, youtubeLayout.youtubePlayerClose
        )
        // Registered as a player listener so the host receives the player's events as well as the
        // routed clicks.
        youTubePlayer.addListener(host)
        // The panel, play/pause, full-screen and close views each get a ClickRouter for the same
        // host with a distinct index from 0 to 3.
        playerUi.rootView.findViewById<View>(R.id.panel).setOnClickListener(ClickRouter(0, host))
        playerUi.rootView.findViewById<View>(R.id.play_pause_button).setOnClickListener(ClickRouter(1, host))
        youtubeLayout.youtubePlayerFulscreen.setOnClickListener(ClickRouter(2, host))
        youtubeLayout.youtubePlayerClose.setOnClickListener(ClickRouter(3, host))
    }

    /**
     * Puts the trailer player full screen; MainActivity.onBackPressed undoes each step.
     */
    class FullscreenClickListener(private val fragment: MovieDetailFragment, private val youtubeLayout: View) : View.OnClickListener {
        /**
         * Sets activity.youtubeFullscreen, grows the player wrapper to fill its parent, hides the
         * control row, forces landscape and sets the window's full-screen flag.
         */
        override fun onClick(v: View) {
            val activity = fragment.activity as MainActivity
            activity.youtubeFullscreen = true
            youtubeLayout.youtubePlayerWrapper.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            youtubeLayout.youtubePlayerWrapper.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The layoutParams fields were changed in place, which does not schedule a layout pass
            // by itself, so requestLayout applies the new size.
            youtubeLayout.youtubePlayerWrapper.requestLayout()
            youtubeLayout.youtubePlayerControl.visibility = View.GONE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Adds rows to movieDetailScheduleWrapper without removing existing children. It is called on
     * a freshly created view in onActivityCreated, so it runs there against an empty wrapper.
     */
    fun showTheaterSchedules() {
        // The header count is theaters.size, so it is 0 when theaters is empty, and in that case
        // no rows are added.
        movieDetailFragmentPlayingAt.text = "Tayang di ${theaters.size} Bioskop di ${currentCity.name.toLowerCase().capitalize()}"
        for (theater in theaters) {
            val scheduleOuterLayout = layoutInflater.inflate(
                    R.layout.item_theater_movie_detail,
                    null,
                    false
            )

            scheduleOuterLayout.theaterMovieDetail.setOnClickListener(
                    TheaterClickListener(
                            theater,
                            this
                    )
            )

            scheduleOuterLayout.movieDetailBranch.text = theater.location
            scheduleOuterLayout.movieDetailFranchise.text = theater.theater

            for (jadwal in theater.classes) {
                val scheduleInnerLayout = layoutInflater.inflate(
                        R.layout.item_theater_movie_detail_class,
                        null,
                        false
                )

                // The screen type is appended only when non-empty, so "Regular" with "2D" gives
                // "Regular 2D".
                var theaterClass = jadwal.className

                if (jadwal.screenType != "") {
                    theaterClass += " ${jadwal.screenType}"
                }

                scheduleInnerLayout.movieDetailClass.text = theaterClass

                // A price of 0 shows a blank label. Otherwise NumberFormat groups digits by the
                // default locale, so 45000 shows as "Rp 45,000" in English or "Rp 45.000" in
                // Indonesian.
                if (jadwal.price != 0)
                    scheduleInnerLayout.movieDetailClassPrice.text = "Rp ${
                        NumberFormat.getIntegerInstance().format(
                                jadwal.price
                        )
                    }"
                else
                    scheduleInnerLayout.movieDetailClassPrice.text = ""

                var timings = ""
                for (timing in jadwal.timings) {
                    if (timings != "") timings += "        "
                    // Keeps the first five characters, so "13:45:00" shows as "13:45". A time
                    // shorter than five characters throws StringIndexOutOfBoundsException. Times
                    // are separated by eight spaces.
                    timings += timing.time.substring(0, 5)
                }
                scheduleInnerLayout.movieDetailTiming.text = timings

                // Class rows go inside theaterMovieDetail, the same view whose click opens the
                // theater, so a tap anywhere in the block opens it.
                scheduleOuterLayout.theaterMovieDetail.addView(scheduleInnerLayout)
            }

            movieDetailScheduleWrapper.addView(scheduleOuterLayout)
        }
    }
}
